/*
 * Binds the fourteen views of the shipping-information layout to the fields of
 * CartSummary1_OrderShippingInformationFragment, and clears them again. ButterKnife.inject in the
 * fragment's onCreateView runs inject with the inflated view as source, and ButterKnife.reset in
 * onDestroyView runs reset. Each field is found by resource id and cast to its declared type, so
 * the layout must provide every id with a compatible view.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartSummary1_OrderShippingInformationFragment$$ViewInjector<T extends com.ixrenex.shopping.Fragments.CartSummary1_OrderShippingInformationFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent. castView fails
   * the same way when the view's type does not match the field; for example, radioGroupGetTax must
   * be a RadioGroup in the layout. The quoted field descriptions serve only those messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    target.mImgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'mTxtHederTitle'");
    target.mTxtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'mTxtHederTitle'");
    view = finder.findRequiredView(source, R.id.txtShippingAddress, "field 'mTxtShippingAddress'");
    target.mTxtShippingAddress = finder.castView(view, R.id.txtShippingAddress, "field 'mTxtShippingAddress'");
    view = finder.findRequiredView(source, R.id.viewAddress, "field 'mViewAddress'");
    target.mViewAddress = finder.castView(view, R.id.viewAddress, "field 'mViewAddress'");
    view = finder.findRequiredView(source, R.id.txtMobile, "field 'mTxtMobile'");
    target.mTxtMobile = finder.castView(view, R.id.txtMobile, "field 'mTxtMobile'");
    view = finder.findRequiredView(source, R.id.txtShippingDate, "field 'mTxtShippingDate'");
    target.mTxtShippingDate = finder.castView(view, R.id.txtShippingDate, "field 'mTxtShippingDate'");
    view = finder.findRequiredView(source, R.id.viewShippingDate, "field 'mViewShippingDate'");
    target.mViewShippingDate = finder.castView(view, R.id.viewShippingDate, "field 'mViewShippingDate'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'mBtnEdit'");
    target.mBtnEdit = finder.castView(view, R.id.btnEdit, "field 'mBtnEdit'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btnNext, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.txtShippingType, "field 'txtShippingType'");
    target.txtShippingType = finder.castView(view, R.id.txtShippingType, "field 'txtShippingType'");
    view = finder.findRequiredView(source, R.id.txtShippingDateAlert, "field 'txtShippingDateAlert'");
    target.txtShippingDateAlert = finder.castView(view, R.id.txtShippingDateAlert, "field 'txtShippingDateAlert'");
    view = finder.findRequiredView(source, R.id.radioButtonYes, "field 'radioButtonYes'");
    target.radioButtonYes = finder.castView(view, R.id.radioButtonYes, "field 'radioButtonYes'");
    view = finder.findRequiredView(source, R.id.radioButtonNO, "field 'radioButtonNO'");
    target.radioButtonNO = finder.castView(view, R.id.radioButtonNO, "field 'radioButtonNO'");
    // radioGroupGetTax is read in the fragment's onClick to choose between the billing-address
    // screen and the summary screen.
    view = finder.findRequiredView(source, R.id.radioGroupGetTax, "field 'radioGroupGetTax'");
    target.radioGroupGetTax = finder.castView(view, R.id.radioGroupGetTax, "field 'radioGroupGetTax'");
  }

  /**
   * Nulls the same fourteen fields that inject sets, so after onDestroyView the fragment holds no
   * views. A field added to inject needs a line here too.
   */
  @Override public void reset(T target) {
    target.mImgBigCLogo = null;
    target.mTxtHederTitle = null;
    target.mTxtShippingAddress = null;
    target.mViewAddress = null;
    target.mTxtMobile = null;
    target.mTxtShippingDate = null;
    target.mViewShippingDate = null;
    target.mBtnEdit = null;
    target.mBtnNext = null;
    target.txtShippingType = null;
    target.txtShippingDateAlert = null;
    target.radioButtonYes = null;
    target.radioButtonNO = null;
    target.radioGroupGetTax = null;
  }
}
