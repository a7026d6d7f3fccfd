/*
 * Binds the eleven views from the CartMenuFragment layout to the fragment's matching fields, and
 * clears them again. ButterKnife.inject runs inject with the inflated view as source. Each field
 * is looked up by resource id and then cast to the field's declared type. reset sets the same
 * eleven fields back to null.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartMenuFragment$$ViewInjector<T extends com.ixrenex.shopping.Fragments.CartMenuFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required. A missing id, or a view of the wrong type, stops injection with an
   * error naming the field in the quoted description, so the layout must contain every id listed
   * here. The single view local is reused for each find-and-cast pair.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnDiscountCode, "field 'mBtnDiscountCode'");
    target.mBtnDiscountCode = finder.castView(view, R.id.btnDiscountCode, "field 'mBtnDiscountCode'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.btnReload, "field 'mBtnReload'");
    target.mBtnReload = finder.castView(view, R.id.btnReload, "field 'mBtnReload'");
    view = finder.findRequiredView(source, R.id.txtSubTotal, "field 'mTxtSubTotal'");
    target.mTxtSubTotal = finder.castView(view, R.id.txtSubTotal, "field 'mTxtSubTotal'");
    view = finder.findRequiredView(source, R.id.txtSaved, "field 'mTxtSaved'");
    target.mTxtSaved = finder.castView(view, R.id.txtSaved, "field 'mTxtSaved'");
    view = finder.findRequiredView(source, R.id.txtDiscount, "field 'mTxtDiscount'");
    target.mTxtDiscount = finder.castView(view, R.id.txtDiscount, "field 'mTxtDiscount'");
    view = finder.findRequiredView(source, R.id.txtDiscountCode, "field 'mTxtDiscountCode'");
    target.mTxtDiscountCode = finder.castView(view, R.id.txtDiscountCode, "field 'mTxtDiscountCode'");
    view = finder.findRequiredView(source, R.id.txtShippingRate, "field 'mTxtShippingRate'");
    target.mTxtShippingRate = finder.castView(view, R.id.txtShippingRate, "field 'mTxtShippingRate'");
    view = finder.findRequiredView(source, R.id.txtGrandTotal, "field 'mTxtGrandTotal'");
    target.mTxtGrandTotal = finder.castView(view, R.id.txtGrandTotal, "field 'mTxtGrandTotal'");
    view = finder.findRequiredView(source, R.id.btnCreateOrder, "field 'mBtnCreateOrder'");
    target.mBtnCreateOrder = finder.castView(view, R.id.btnCreateOrder, "field 'mBtnCreateOrder'");
    view = finder.findRequiredView(source, R.id.menu_frame_two, "field 'mMenuFrameTwo'");
    target.mMenuFrameTwo = finder.castView(view, R.id.menu_frame_two, "field 'mMenuFrameTwo'");
  }

  /**
   * Nulls exactly the fields that inject sets; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mBtnDiscountCode = null;
    target.mListview = null;
    target.mBtnReload = null;
    target.mTxtSubTotal = null;
    target.mTxtSaved = null;
    target.mTxtDiscount = null;
    target.mTxtDiscountCode = null;
    target.mTxtShippingRate = null;
    target.mTxtGrandTotal = null;
    target.mBtnCreateOrder = null;
    target.mMenuFrameTwo = null;
  }
}
