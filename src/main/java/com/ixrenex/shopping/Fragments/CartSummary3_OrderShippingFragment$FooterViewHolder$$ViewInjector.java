/*
 * Fills the footer holder's fields from the separately inflated summary footer layout, and nulls
 * them on reset. The holder's constructor triggers `inject`, with the footer root as the source.
 * After that, the fragment writes the totals into these text fields and wires the two image
 * buttons. Each lookup is required, so a footer layout that lacks any of the nine ids fails at
 * injection time rather than later with a null field.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartSummary3_OrderShippingFragment$FooterViewHolder$$ViewInjector<T extends CartSummary3_OrderShippingFragment.FooterViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error message when this id is absent or its
        // view is not the requested type.
        view = finder.findRequiredView(source, R.id.txtSubTotal, "field 'mTxtSubTotal'");
        target.mTxtSubTotal = finder.<TextView>castView(view, R.id.txtSubTotal, "field 'mTxtSubTotal'");
        view = finder.findRequiredView(source, R.id.txtSaved, "field 'mTxtSaved'");
        target.mTxtSaved = finder.<TextView>castView(view, R.id.txtSaved, "field 'mTxtSaved'");
        view = finder.findRequiredView(source, R.id.txtDiscount, "field 'mTxtDiscount'");
        target.mTxtDiscount = finder.<TextView>castView(view, R.id.txtDiscount, "field 'mTxtDiscount'");
        view = finder.findRequiredView(source, R.id.txtDiscountCode, "field 'mTxtDiscountCode'");
        target.mTxtDiscountCode = finder.<TextView>castView(view, R.id.txtDiscountCode, "field 'mTxtDiscountCode'");
        view = finder.findRequiredView(source, R.id.txtShippingRate, "field 'mTxtShippingRate'");
        target.mTxtShippingRate = finder.<TextView>castView(view, R.id.txtShippingRate, "field 'mTxtShippingRate'");
        view = finder.findRequiredView(source, R.id.txtGrandTotal, "field 'mTxtGrandTotal'");
        target.mTxtGrandTotal = finder.<TextView>castView(view, R.id.txtGrandTotal, "field 'mTxtGrandTotal'");
        // The create-order and go-to-main-page buttons are bound here as `ImageView`. Their
        // visibility is swapped once the order succeeds.
        view = finder.findRequiredView(source, R.id.btnCreateOrder, "field 'mBtnCreateOrder'");
        target.mBtnCreateOrder = finder.<ImageView>castView(view, R.id.btnCreateOrder, "field 'mBtnCreateOrder'");
        // `mViewSummaryFooter` is the container that the fragment adds to the list as its footer,
        // so it must be the footer layout's outer block.
        view = finder.findRequiredView(source, R.id.viewSummaryFooter, "field 'mViewSummaryFooter'");
        target.mViewSummaryFooter = finder.<LinearLayout>castView(view, R.id.viewSummaryFooter, "field 'mViewSummaryFooter'");
        view = finder.findRequiredView(source, R.id.btnGoToMainPage, "field 'mBtnGoToMainPage'");
        target.mBtnGoToMainPage = finder.<ImageView>castView(view, R.id.btnGoToMainPage, "field 'mBtnGoToMainPage'");
    }

    @Override
    public void reset(T target) {
        // Clears every bound footer field in the same order as `inject` assigns them.
        target.mTxtSubTotal = null;
        target.mTxtSaved = null;
        target.mTxtDiscount = null;
        target.mTxtDiscountCode = null;
        target.mTxtShippingRate = null;
        target.mTxtGrandTotal = null;
        target.mBtnCreateOrder = null;
        target.mViewSummaryFooter = null;
        target.mBtnGoToMainPage = null;
    }
}
