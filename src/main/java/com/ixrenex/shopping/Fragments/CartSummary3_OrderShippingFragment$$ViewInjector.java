/*
 * Binds the four views of the order summary screen to the fields of its fragment and clears them
 * again. `inject` runs when `ButterKnife.inject(this, rootView)` is called in `onCreateView`, and
 * `reset` runs from `ButterKnife.reset(this)` in `onDestroyView`.
 */
package com.ixrenex.shopping.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class CartSummary3_OrderShippingFragment$$ViewInjector<T extends CartSummary3_OrderShippingFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is first looked up as required, then cast to the field's type. The quoted
        // description names the field in the error ButterKnife raises if the id is missing from
        // the layout or holds another view type.
        view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
        target.mImgBigCLogo = finder.<ImageView>castView(view, R.id.imgBigCLogo, "field 'mImgBigCLogo'");
        view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'mTxtHederTitle'");
        target.mTxtHederTitle = finder.<TextView>castView(view, R.id.txtHederTitle, "field 'mTxtHederTitle'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.<ListView>castView(view, R.id.listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.<ImageView>castView(view, R.id.btnBack, "field 'btnBack'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.mImgBigCLogo = null;
        target.mTxtHederTitle = null;
        target.mListview = null;
        target.btnBack = null;
    }
}
