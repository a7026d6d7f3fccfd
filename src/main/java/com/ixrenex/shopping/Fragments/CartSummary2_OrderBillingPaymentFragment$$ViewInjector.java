/*
 * Binds the payment fragment's seven widgets by resource id and clears them again. inject fills
 * the fields that the fragment reads in onViewCreated and in its click and loader callbacks. reset
 * sets the same fields back to null, so the fragment no longer holds the old views.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartSummary2_OrderBillingPaymentFragment$$ViewInjector<T extends com.ixrenex.shopping.Fragments.CartSummary2_OrderBillingPaymentFragment> implements ButterKnife.Injector<T> {
    /**
     * Each widget is found with findRequiredView and then cast to its field's declared type, so a
     * missing id or a widget of the wrong type fails at this point. The quoted field name is
     * passed along so such a failure names the field. The lookups are independent of each other,
     * so their order does not change the result.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
        target.mImgBigCLogo = finder.castView(view, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
        view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'mTxtHederTitle'");
        target.mTxtHederTitle = finder.castView(view, R.id.txtHederTitle, "field 'mTxtHederTitle'");
        view = finder.findRequiredView(source, R.id.btnNext, "field 'mBtnNext'");
        target.mBtnNext = finder.castView(view, R.id.btnNext, "field 'mBtnNext'");
        view = finder.findRequiredView(source, R.id.rbtn1, "field 'mRbtn1'");
        target.mRbtn1 = finder.castView(view, R.id.rbtn1, "field 'mRbtn1'");
        view = finder.findRequiredView(source, R.id.rbtn2, "field 'mRbtn2'");
        target.mRbtn2 = finder.castView(view, R.id.rbtn2, "field 'mRbtn2'");
        view = finder.findRequiredView(source, R.id.rbtn3, "field 'mRbtn3'");
        target.mRbtn3 = finder.castView(view, R.id.rbtn3, "field 'mRbtn3'");
        view = finder.findRequiredView(source, R.id.rdg, "field 'mRdg'");
        target.mRdg = finder.castView(view, R.id.rdg, "field 'mRdg'");
    }

    /**
     * Clears exactly the seven fields that inject assigns and nothing more; after this the
     * fragment must not touch them until inject runs again.
     */
    @Override public void reset(T target) {
        target.mImgBigCLogo = null;
        target.mTxtHederTitle = null;
        target.mBtnNext = null;
        target.mRbtn1 = null;
        target.mRbtn2 = null;
        target.mRbtn3 = null;
        target.mRdg = null;
    }
}
