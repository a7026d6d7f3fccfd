/*
 * Binds MessageDetailActivity's five view fields to their layout views and clears them again.
 * inject looks up each id in source through the finder, which fails with the quoted field
 * description when the id is absent, then casts the view to the field's declared type. reset nulls
 * the same five fields so the activity no longer references those views. The field names must
 * match the annotated fields in MessageDetailActivity, since inject writes them directly.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import as.TextView;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

public class MessageDetailActivity$$ViewInjector<T extends MessageDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.imgBigCLogo, "field 'imgBigCLogo'");
        target.imgBigCLogo = (ImageView) finder.castView(view, R.id.imgBigCLogo, "field 'imgBigCLogo'");
        view = finder.findRequiredView(source, R.id.txtHederTitle, "field 'txtHederTitle'");
        target.txtHederTitle = (TextView) finder.castView(view, R.id.txtHederTitle, "field 'txtHederTitle'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override public void reset(T target) {
        target.btnBack = null;
        target.imgBigCLogo = null;
        target.txtHederTitle = null;
        target.img = null;
        target.webview = null;
    }
}
