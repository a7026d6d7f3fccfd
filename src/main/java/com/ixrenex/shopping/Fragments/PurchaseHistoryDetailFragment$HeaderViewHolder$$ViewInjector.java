/*
 * Binds the seven order-header views of PurchaseHistoryDetailFragment.HeaderViewHolder and clears
 * them, as ButterKnife's injector for that holder. The holder's constructor calls
 * ButterKnife.inject with the header view inflated in the fragment's onCreateView. The source here
 * is therefore that separate header layout, not the fragment's page.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class PurchaseHistoryDetailFragment$HeaderViewHolder$$ViewInjector<T extends PurchaseHistoryDetailFragment.HeaderViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up inside the header layout and cast to the field's type. An absent or
   * wrongly typed view fails while the holder is being built, before the fragment's own views are
   * injected.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtOrderId, "field 'txtOrderId'");
    target.txtOrderId = (TextView) finder.castView(view, R.id.txtOrderId, "field 'txtOrderId'");
    view = (View) finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = (TextView) finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = (View) finder.findRequiredView(source, R.id.txtShippingType, "field 'txtShippingType'");
    target.txtShippingType = (TextView) finder.castView(view, R.id.txtShippingType, "field 'txtShippingType'");
    view = (View) finder.findRequiredView(source, R.id.txtShippingAddress, "field 'txtShippingAddress'");
    target.txtShippingAddress = (TextView) finder.castView(view, R.id.txtShippingAddress, "field 'txtShippingAddress'");
    view = (View) finder.findRequiredView(source, R.id.txtShippingDate, "field 'txtShippingDate'");
    target.txtShippingDate = (TextView) finder.castView(view, R.id.txtShippingDate, "field 'txtShippingDate'");
    view = (View) finder.findRequiredView(source, R.id.txtPaymentType, "field 'txtPaymentType'");
    target.txtPaymentType = (TextView) finder.castView(view, R.id.txtPaymentType, "field 'txtPaymentType'");
    view = (View) finder.findRequiredView(source, R.id.viewSummaryHeader, "field 'viewSummaryHeader'");
    target.viewSummaryHeader = (LinearLayout) finder.castView(view, R.id.viewSummaryHeader, "field 'viewSummaryHeader'");
  }

  /**
   * Nulls all seven header fields. The fragment's own ButterKnife.reset does not call this,
   * because it resets the fragment rather than the holder.
   */
  @Override public void reset(T target) {
    target.txtOrderId = null;
    target.txtStatus = null;
    target.txtShippingType = null;
    target.txtShippingAddress = null;
    target.txtShippingDate = null;
    target.txtPaymentType = null;
    target.viewSummaryHeader = null;
  }
}
