/*
 * Binds the nine views of one cart row layout into the matching fields of a
 * CartMenuItemAdapter.ViewHolder, and can clear them again. inject looks up each view by its
 * resource id in the given source and casts it to the field's type, so the holder is usable only
 * after inject has run. reset nulls the same fields so the holder no longer keeps the row's views.
 */
package com.ixrenex.shopping.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartMenuItemAdapter$ViewHolder$$ViewInjector<T extends CartMenuItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails here
   * with the quoted field name in the message, rather than leaving a null field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtSubTitle, "field 'mTxtSubTitle'");
    target.mTxtSubTitle = finder.castView(view, R.id.txtSubTitle, "field 'mTxtSubTitle'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btnAdd, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'mBtnMinus'");
    target.mBtnMinus = finder.castView(view, R.id.btnMinus, "field 'mBtnMinus'");
    view = finder.findRequiredView(source, R.id.viewAddition, "field 'mViewAddition'");
    target.mViewAddition = finder.castView(view, R.id.viewAddition, "field 'mViewAddition'");
    view = finder.findRequiredView(source, R.id.btnRemove, "field 'mBtnRemove'");
    target.mBtnRemove = finder.castView(view, R.id.btnRemove, "field 'mBtnRemove'");
    view = finder.findRequiredView(source, R.id.txtQty, "field 'mTxtQty'");
    target.mTxtQty = finder.castView(view, R.id.txtQty, "field 'mTxtQty'");
    view = finder.findRequiredView(source, R.id.txtTotalPrice, "field 'txtTotalPrice'");
    target.txtTotalPrice = finder.castView(view, R.id.txtTotalPrice, "field 'txtTotalPrice'");
  }

  /**
   * Sets every field that inject assigned back to null, in the same order.
   */
  @Override public void reset(T target) {
    target.mImg = null;
    target.mTxtTitle = null;
    target.mTxtSubTitle = null;
    target.mBtnAdd = null;
    target.mBtnMinus = null;
    target.mViewAddition = null;
    target.mBtnRemove = null;
    target.mTxtQty = null;
    target.txtTotalPrice = null;
  }
}
