/*
 * Binds the list page's three views to a ListDistrictFragment and unbinds them. The fragment calls
 * ButterKnife.inject right after inflating, so these fields are usable from then on.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class ListDistrictFragment$$ViewInjector<T extends ListDistrictFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws, quoting the field description, when the id is missing
    // from the inflated view, so no later field gets set.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    target.mImgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'mTxtHederTitle'");
    target.mTxtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'mTxtHederTitle'");
  }

  /**
   * Nulls exactly the three fields that inject set.
   */
  @Override public void reset(T target) {
    target.mListview = null;
    target.mImgBigCLogo = null;
    target.mTxtHederTitle = null;
  }
}
