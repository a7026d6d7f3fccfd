/*
 * Binds the purchase list view from an inflated layout into PurchaseHistoryFragment and clears it
 * again; inject looks up R.id.listview, failing if it is absent, and reset nulls the field.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class PurchaseHistoryFragment$$ViewInjector<T extends PurchaseHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.listview, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
