/*
 * Binds the sixteen view fields of ProductDetailActivity to views in its content layout and clears
 * them again. inject resolves each id in source through the finder, which fails with the quoted
 * field description when a required id is missing. It then casts the view to the field's declared
 * type, so a view of another class fails at that cast. reset sets the same sixteen fields back to
 * null, so the activity no longer references those views.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class ProductDetailActivity$$ViewInjector<T extends ProductDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Header views: the logo, the title that onLoadDataSuccess sets to the product name, and
        // img, which receives the product image.
        view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
        target.imgBigCLogo = (ImageView) finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
        view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
        target.txtHederTitle = (TextView) finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
        // imgBanner is bound here even though the activity only hides it after loading.
        view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
        target.imgBanner = (ImageView) finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
        // Price block: txtPrice holds the list price. txtSpecDetail and txtDiscount are filled
        // together with the viewSpecPrice and viewDiscount panels, which the activity shows only
        // when a special price parses.
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
        target.txtPrice = (TextView) finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.txtSpecDetail, "field 'txtSpecDetail'");
        target.txtSpecDetail = (TextView) finder.castView(view, R.id.txtSpecDetail, "field 'txtSpecDetail'");
        view = finder.findRequiredView(source, R.id.viewSpecPrice, "field 'viewSpecPrice'");
        target.viewSpecPrice = (LinearLayout) finder.castView(view, R.id.viewSpecPrice, "field 'viewSpecPrice'");
        view = finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'");
        target.txtDiscount = (TextView) finder.castView(view, R.id.txtDiscount, "field 'txtDiscount'");
        view = finder.findRequiredView(source, R.id.viewDiscount, "field 'viewDiscount'");
        target.viewDiscount = (LinearLayout) finder.castView(view, R.id.viewDiscount, "field 'viewDiscount'");
        view = finder.findRequiredView(source, R.id.viewMainProduct, "field 'viewMainProduct'");
        target.viewMainProduct = (LinearLayout) finder.castView(view, R.id.viewMainProduct, "field 'viewMainProduct'");
        // Quantity controls: btnIncrement and btnMinus change the count shown in txtQty, and
        // btnAddProduct submits it. The activity attaches their click listeners after this
        // injection, so these fields must be set first.
        view = finder.findRequiredView(source, R.id.btnIncrement, "field 'btnIncrement'");
        target.btnIncrement = (ImageButton) finder.castView(view, R.id.btnIncrement, "field 'btnIncrement'");
        view = finder.findRequiredView(source, R.id.txtQty, "field 'txtQty'");
        target.txtQty = (TextView) finder.castView(view, R.id.txtQty, "field 'txtQty'");
        view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
        target.btnMinus = (ImageButton) finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
        view = finder.findRequiredView(source, R.id.btnAddProduct, "field 'btnAddProduct'");
        target.btnAddProduct = (ImageButton) finder.castView(view, R.id.btnAddProduct, "field 'btnAddProduct'");
        // webDetail receives the product description as HTML.
        view = finder.findRequiredView(source, R.id.webDetail, "field 'webDetail'");
        target.webDetail = (WebView) finder.castView(view, R.id.webDetail, "field 'webDetail'");
    }

    /**
     * Only the field references are cleared; listeners set by the activity stay on the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.imgBigCLogo = null;
        target.txtHederTitle = null;
        target.img = null;
        target.imgBanner = null;
        target.txtTitle = null;
        target.txtPrice = null;
        target.txtSpecDetail = null;
        target.viewSpecPrice = null;
        target.txtDiscount = null;
        target.viewDiscount = null;
        target.viewMainProduct = null;
        target.btnIncrement = null;
        target.txtQty = null;
        target.btnMinus = null;
        target.btnAddProduct = null;
        target.webDetail = null;
    }
}
