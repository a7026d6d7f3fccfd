/*
 * Binds PurchaseHistoryDetailFragment's back button, logo, title and list view from the inflated
 * page and clears them again, as ButterKnife's injector for that fragment. inject runs from the
 * fragment's onCreateView and reset from its onDestroyView.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class PurchaseHistoryDetailFragment$$ViewInjector<T extends PurchaseHistoryDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    target.imgBigCLogo = (ImageView) finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
    view = (View) finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
    target.txtHederTitle = (TextView) finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
    // The layout id is listview while the field is mListview. The message names the field, so a
    // missing or mistyped view is reported under the Java field's name.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.listview, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.btnBack = null;
    target.imgBigCLogo = null;
    target.txtHederTitle = null;
    target.mListview = null;
  }
}
