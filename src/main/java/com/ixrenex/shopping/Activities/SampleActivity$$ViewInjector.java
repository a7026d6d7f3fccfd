/*
 * Binds the fifteen views that SampleActivity marks for injection: thirteen text fields for the
 * payment form, the Go button and the web view. inject looks each one up by resource ID in the
 * source and casts it into the field of the same name. reset nulls every one of them, so the
 * activity stops holding its views.
 */
package com.ixrenex.shopping.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import as.EditText;

import butterknife.ButterKnife;

import com.ixrenex.shopping.R;

/**
 * T is bounded by SampleActivity so the fields can be assigned directly, which works only while
 * those fields stay visible to this package.
 */
public class SampleActivity$$ViewInjector<T extends com.ixrenex.shopping.Activities.SampleActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the root that the Finder searches, and finder decides how each lookup is done on it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field description if its ID is missing from the layout.
    // castView fails the same way if the view's class doesn't fit the field type, so the first
    // mismatch in this order stops the binding.
    view = finder.findRequiredView(source, R.id.txtUrl, "field 'mTxtUrl'");
    target.mTxtUrl = finder.castView(view, R.id.txtUrl, "field 'mTxtUrl'");
    view = finder.findRequiredView(source, R.id.txtMerchantId, "field 'mTxtMerchantId'");
    target.mTxtMerchantId = finder.castView(view, R.id.txtMerchantId, "field 'mTxtMerchantId'");
    view = finder.findRequiredView(source, R.id.txtOrderRef, "field 'mTxtOrderRef'");
    target.mTxtOrderRef = finder.castView(view, R.id.txtOrderRef, "field 'mTxtOrderRef'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'mTxtAmount'");
    target.mTxtAmount = finder.castView(view, R.id.txtAmount, "field 'mTxtAmount'");
    view = finder.findRequiredView(source, R.id.txtCurrCode, "field 'mTxtCurrCode'");
    target.mTxtCurrCode = finder.castView(view, R.id.txtCurrCode, "field 'mTxtCurrCode'");
    view = finder.findRequiredView(source, R.id.txtSuccessUrl, "field 'mTxtSuccessUrl'");
    target.mTxtSuccessUrl = finder.castView(view, R.id.txtSuccessUrl, "field 'mTxtSuccessUrl'");
    view = finder.findRequiredView(source, R.id.txtFailUrl, "field 'mTxtFailUrl'");
    target.mTxtFailUrl = finder.castView(view, R.id.txtFailUrl, "field 'mTxtFailUrl'");
    view = finder.findRequiredView(source, R.id.txtCancelUrl, "field 'mTxtCancelUrl'");
    target.mTxtCancelUrl = finder.castView(view, R.id.txtCancelUrl, "field 'mTxtCancelUrl'");
    view = finder.findRequiredView(source, R.id.txtPayType, "field 'mTxtPayType'");
    target.mTxtPayType = finder.castView(view, R.id.txtPayType, "field 'mTxtPayType'");
    view = finder.findRequiredView(source, R.id.txtPayMethod, "field 'mTxtPayMethod'");
    target.mTxtPayMethod = finder.castView(view, R.id.txtPayMethod, "field 'mTxtPayMethod'");
    view = finder.findRequiredView(source, R.id.txtLang, "field 'mTxtLang'");
    target.mTxtLang = finder.castView(view, R.id.txtLang, "field 'mTxtLang'");
    view = finder.findRequiredView(source, R.id.txtRemark, "field 'mTxtRemark'");
    target.mTxtRemark = finder.castView(view, R.id.txtRemark, "field 'mTxtRemark'");
    view = finder.findRequiredView(source, R.id.txtDeviceMode, "field 'mTxtDeviceMode'");
    target.mTxtDeviceMode = finder.castView(view, R.id.txtDeviceMode, "field 'mTxtDeviceMode'");
    view = finder.findRequiredView(source, R.id.btnGo, "field 'mBtnGo'");
    target.mBtnGo = finder.castView(view, R.id.btnGo, "field 'mBtnGo'");
    // The web view is bound last, so a layout without it fails only after every form field has
    // been assigned.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
  }

  /**
   * This list must null the same fields that inject sets, so a field added to one method needs
   * adding to the other.
   */
  @Override public void reset(T target) {
    target.mTxtUrl = null;
    target.mTxtMerchantId = null;
    target.mTxtOrderRef = null;
    target.mTxtAmount = null;
    target.mTxtCurrCode = null;
    target.mTxtSuccessUrl = null;
    target.mTxtFailUrl = null;
    target.mTxtCancelUrl = null;
    target.mTxtPayType = null;
    target.mTxtPayMethod = null;
    target.mTxtLang = null;
    target.mTxtRemark = null;
    target.mTxtDeviceMode = null;
    target.mBtnGo = null;
    target.mWebview = null;
  }
}
