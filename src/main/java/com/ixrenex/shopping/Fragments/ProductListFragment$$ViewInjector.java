/*
 * Binds the grid view of the product list layout to the fragment's mGridView field when inject
 * runs. It sets that field back to null on reset, so the fragment stops holding the view.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;
import com.etsy.android.grid.StaggeredGridView;

public class ProductListFragment$$ViewInjector<T extends ProductListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
  }

  @Override public void reset(T target) {
    target.mGridView = null;
  }
}
