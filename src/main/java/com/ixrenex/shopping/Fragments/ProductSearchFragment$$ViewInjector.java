/*
 * Binds the five views of the search layout (the grid, the back and cart images, the search field
 * and the search button) to the matching fields of ProductSearchFragment. findRequiredView is used
 * for each one, so every view must be present in the inflated layout. All five fields are set back
 * to null on reset.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;
import com.etsy.android.grid.StaggeredGridView;

public class ProductSearchFragment$$ViewInjector<T extends ProductSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    // Both btnBack and btnCart are cast to ImageView, the type their fields declare.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btnCart, "field 'btnCart'");
    target.btnCart = finder.castView(view, R.id.btnCart, "field 'btnCart'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
  }

  /**
   * The fragment calls reset from both onDestroyView and onDetach; each call just nulls the same
   * five fields.
   */
  @Override public void reset(T target) {
    target.mGridView = null;
    target.btnBack = null;
    target.btnCart = null;
    target.edtSearch = null;
    target.btnSearch = null;
  }
}
