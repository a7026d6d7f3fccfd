/*
 * Binds each view field of the coupon screen to the view with the matching id, and clears them
 * again on request. inject runs one lookup-and-cast pair per field in a fixed order. reset nulls
 * the same six fields so the activity stops holding its views.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CouponcodeActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.CouponcodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.edtCode, "field 'mEdtCode'");
    target.mEdtCode = finder.castView(view, R.id.edtCode, "field 'mEdtCode'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'mBtnClose'");
    target.mBtnClose = finder.castView(view, R.id.btnClose, "field 'mBtnClose'");
    view = finder.findRequiredView(source, R.id.txtLable, "field 'mTxtLable'");
    target.mTxtLable = finder.castView(view, R.id.txtLable, "field 'mTxtLable'");
    view = finder.findRequiredView(source, R.id.txtCode, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txtCode, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.viewCoupon, "field 'viewCoupon'");
    target.viewCoupon = finder.castView(view, R.id.viewCoupon, "field 'viewCoupon'");
  }

  @Override public void reset(T target) {
    target.mEdtCode = null;
    target.mBtnOk = null;
    target.mBtnClose = null;
    target.mTxtLable = null;
    target.txtCode = null;
    target.viewCoupon = null;
  }
}
