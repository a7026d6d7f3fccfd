/*
 * Fills the header holder's fields from the summary header layout, and nulls them on reset. Most
 * text fields are cast to `android.widget.TextView`, but the order label and the billing address
 * label are cast to `as.TextView`. Each cast must match the class declared in the header layout,
 * or injection throws. The fragment later writes shipping, billing and order details into these
 * views and toggles the visibility of the order id, status and payment blocks.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartSummary3_OrderShippingFragment$HeaderViewHolder$$ViewInjector<T extends CartSummary3_OrderShippingFragment.HeaderViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the header layout must contain all thirteen ids.
        view = finder.findRequiredView(source, R.id.txtOrderId, "field 'mTxtOrderId'");
        target.mTxtOrderId = finder.<TextView>castView(view, R.id.txtOrderId, "field 'mTxtOrderId'");
        view = finder.findRequiredView(source, R.id.viewOrderId, "field 'mViewOrderId'");
        // The order id, status and payment-type blocks are bound as `LinearLayout` containers, so
        // the fragment can show them as a whole after an order succeeds.
        target.mViewOrderId = finder.<LinearLayout>castView(view, R.id.viewOrderId, "field 'mViewOrderId'");
        view = finder.findRequiredView(source, R.id.viewOrderStatus, "field 'mViewOrderStatus'");
        target.mViewOrderStatus = finder.<LinearLayout>castView(view, R.id.viewOrderStatus, "field 'mViewOrderStatus'");
        view = finder.findRequiredView(source, R.id.txtShippingType, "field 'mTxtShippingType'");
        target.mTxtShippingType = finder.<TextView>castView(view, R.id.txtShippingType, "field 'mTxtShippingType'");
        view = finder.findRequiredView(source, R.id.txtShippingAddress, "field 'mTxtShippingAddress'");
        target.mTxtShippingAddress = finder.<TextView>castView(view, R.id.txtShippingAddress, "field 'mTxtShippingAddress'");
        view = finder.findRequiredView(source, R.id.txtMobile, "field 'mTxtMobile'");
        target.mTxtMobile = finder.<TextView>castView(view, R.id.txtMobile, "field 'mTxtMobile'");
        view = finder.findRequiredView(source, R.id.txtShippingDate, "field 'mTxtShippingDate'");
        target.mTxtShippingDate = finder.<TextView>castView(view, R.id.txtShippingDate, "field 'mTxtShippingDate'");
        view = finder.findRequiredView(source, R.id.txtBillAddress, "field 'mTxtBillAddress'");
        target.mTxtBillAddress = finder.<TextView>castView(view, R.id.txtBillAddress, "field 'mTxtBillAddress'");
        view = finder.findRequiredView(source, R.id.txtPaymentType, "field 'mTxtPaymentType'");
        target.mTxtPaymentType = finder.<TextView>castView(view, R.id.txtPaymentType, "field 'mTxtPaymentType'");
        view = finder.findRequiredView(source, R.id.viewPaymentType, "field 'mViewPaymentType'");
        target.mViewPaymentType = finder.<LinearLayout>castView(view, R.id.viewPaymentType, "field 'mViewPaymentType'");
        // `mViewSummaryHeader` is the container the fragment passes to `ListView.addHeaderView`.
        view = finder.findRequiredView(source, R.id.viewSummaryHeader, "field 'mViewSummaryHeader'");
        target.mViewSummaryHeader = finder.<LinearLayout>castView(view, R.id.viewSummaryHeader, "field 'mViewSummaryHeader'");
        view = finder.findRequiredView(source, R.id.txtLableOrder, "field 'mTxtLableOrder'");
        // Unlike the text fields above, this label uses `as.TextView`, matching the field type
        // declared in `HeaderViewHolder`.
        target.mTxtLableOrder = finder.<as.TextView>castView(view, R.id.txtLableOrder, "field 'mTxtLableOrder'");
        view = finder.findRequiredView(source, R.id.txtBillAddressLabel, "field 'txtBillAddressLabel'");
        // The billing address label is shown or hidden together with `mTxtBillAddress`, depending
        // on the invoice flag.
        target.txtBillAddressLabel = finder.<as.TextView>castView(view, R.id.txtBillAddressLabel, "field 'txtBillAddressLabel'");
    }

    @Override
    public void reset(T target) {
        // Clears all thirteen header fields in the same order as `inject` sets them.
        target.mTxtOrderId = null;
        target.mViewOrderId = null;
        target.mViewOrderStatus = null;
        target.mTxtShippingType = null;
        target.mTxtShippingAddress = null;
        target.mTxtMobile = null;
        target.mTxtShippingDate = null;
        target.mTxtBillAddress = null;
        target.mTxtPaymentType = null;
        target.mViewPaymentType = null;
        target.mViewSummaryHeader = null;
        target.mTxtLableOrder = null;
        target.txtBillAddressLabel = null;
    }
}
