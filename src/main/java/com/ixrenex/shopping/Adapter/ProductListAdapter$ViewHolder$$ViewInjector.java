/*
 * Binds the nine views of one product list row into the matching fields of a
 * ProductListAdapter.ViewHolder, and reset clears them. inject finds each view by resource id
 * within the source and casts it to the declared field type, the text fields being the TextView
 * imported here. reset sets the same fields to null.
 */
package com.ixrenex.shopping.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class ProductListAdapter$ViewHolder$$ViewInjector<T extends ProductListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails at once, naming the field in its message, when the inflated layout
   * lacks one of these ids, so ProductListAdapter never works with a partly bound holder.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'");
    target.txtDiscount = finder.castView(view, R.id.txtDiscount, "field 'txtDiscount'");
    view = finder.findRequiredView(source, R.id.viewDiscount, "field 'viewDiscount'");
    target.viewDiscount = finder.castView(view, R.id.viewDiscount, "field 'viewDiscount'");
    view = finder.findRequiredView(source, R.id.txtDetail, "field 'txtDetail'");
    target.txtDetail = finder.castView(view, R.id.txtDetail, "field 'txtDetail'");
    view = finder.findRequiredView(source, R.id.txtSpecDetail, "field 'txtSpecDetail'");
    target.txtSpecDetail = finder.castView(view, R.id.txtSpecDetail, "field 'txtSpecDetail'");
    view = finder.findRequiredView(source, R.id.viewSpecPrice, "field 'viewSpecPrice'");
    target.viewSpecPrice = finder.castView(view, R.id.viewSpecPrice, "field 'viewSpecPrice'");
    view = finder.findRequiredView(source, R.id.viewMainProduct, "field 'viewMainProduct'");
    target.viewMainProduct = finder.castView(view, R.id.viewMainProduct, "field 'viewMainProduct'");
  }

  /**
   * Clears each field that inject assigned, so a reset holder no longer keeps its row's views.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.imgBanner = null;
    target.txtTitle = null;
    target.txtDiscount = null;
    target.viewDiscount = null;
    target.txtDetail = null;
    target.txtSpecDetail = null;
    target.viewSpecPrice = null;
    target.viewMainProduct = null;
  }
}
