/*
 * Binds the branch list page's three views to a PickupBranchFragment and clears them again. inject
 * looks up each view by id in the source, casts it to the field's type and stores it. reset nulls
 * the same fields once the view is gone.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class PickupBranchFragment$$ViewInjector<T extends com.ixrenex.shopping.Fragments.PickupBranchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // missing any of these views cannot be injected.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    target.mImgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
    view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'mTxtHederTitle'");
    target.mTxtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'mTxtHederTitle'");
  }

  /**
   * Nulls the fields so the fragment keeps no references to a destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.mListview = null;
    target.mImgBigCLogo = null;
    target.mTxtHederTitle = null;
  }
}
