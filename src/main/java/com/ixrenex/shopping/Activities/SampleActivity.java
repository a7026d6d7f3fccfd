/*
 * Posts payment parameters typed into a form to a URL the user also types, and shows the HTML that
 * comes back in an embedded web view. Tapping Go validates the parameter fields, shows a loading
 * indicator and calls loadPage. loadPage queues a Volley POST whose callbacks either render the
 * response or report the error, and both callbacks dismiss the indicator. The web view's
 * navigation is watched, so three custom-scheme URLs end in a success, cancel or fail dialog
 * instead of being loaded.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import as.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.R;

import java.util.HashMap;
import java.util.Map;

public class SampleActivity extends CoreActivity {

    @InjectView(R.id.txtUrl)
    EditText mTxtUrl;
    @InjectView(R.id.txtMerchantId)
    EditText mTxtMerchantId;
    @InjectView(R.id.txtOrderRef)
    EditText mTxtOrderRef;
    @InjectView(R.id.txtAmount)
    EditText mTxtAmount;
    @InjectView(R.id.txtCurrCode)
    EditText mTxtCurrCode;
    @InjectView(R.id.txtSuccessUrl)
    EditText mTxtSuccessUrl;
    @InjectView(R.id.txtFailUrl)
    EditText mTxtFailUrl;
    @InjectView(R.id.txtCancelUrl)
    EditText mTxtCancelUrl;
    @InjectView(R.id.txtPayType)
    EditText mTxtPayType;
    @InjectView(R.id.txtPayMethod)
    EditText mTxtPayMethod;
    @InjectView(R.id.txtLang)
    EditText mTxtLang;
    @InjectView(R.id.txtRemark)
    EditText mTxtRemark;
    @InjectView(R.id.txtDeviceMode)
    EditText mTxtDeviceMode;
    @InjectView(R.id.btnGo)
    Button mBtnGo;
    @InjectView(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_webview);

        ButterKnife.inject(this);

        final WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged here; no dialog is shown and the loading indicator
                // is not touched.
                LOG.e("strReq", "onReceivedError : " + description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LOG.d("strReq", "shouldOverrideUrlLoading : " + url);
                // Returning true stops the web view from loading the URL, which is what happens
                // for the three matched scheme URLs.
                boolean result = true;

                // Matching is exact apart from case, so an upper-case spelling of this URL takes
                // this branch, while the same URL with a query string added falls through to the
                // default.
                if(url.equalsIgnoreCase("bigc://success")){
                    showAlertDialogMessage("success");
                }else if(url.equalsIgnoreCase("bigc://cancelUrl")){
                    showAlertDialogMessage("cancel");
                }else if(url.equalsIgnoreCase("bigc://fail")){
                    showAlertDialogMessage("fail");
                }else{
                    // The default WebViewClient answer is false, so the web view loads every other
                    // URL itself.
                    result = super.shouldOverrideUrlLoading(view, url);
                }

                return result;

            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
        });



        mBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The twelve parameter fields are checked in this order, and the chain stops at
                // the first one that fails, so later fields go untested; the URL field is not
                // among them.
                if( mTxtMerchantId.testValidity() &&
                        mTxtOrderRef.testValidity() &&
                        mTxtAmount.testValidity() &&
                        mTxtCurrCode.testValidity() &&
                        mTxtSuccessUrl.testValidity() &&
                        mTxtFailUrl.testValidity() &&
                        mTxtCancelUrl.testValidity() &&
                        mTxtPayType.testValidity() &&
                        mTxtPayMethod.testValidity() &&
                        mTxtLang.testValidity() &&
                        mTxtRemark.testValidity() &&
                        mTxtDeviceMode.testValidity()){

                    // dismissLoading is called from onResponse and onErrorResponse.
                    showLoading();
                    loadPage();

                }


            }
        });


    }

    public void loadPage(){

        // The target is read from the URL field at call time, so an edited URL takes effect on the
        // next tap.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                mTxtUrl.getText().toString(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The response body is rendered as an HTML document, and any custom-scheme
                // navigation it triggers is caught by the client set in onCreate.
                mWebview.loadData(response, "text/html", "UTF-8");

                LOG.d("strReq", "response : " + response);
                dismissLoading();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LOG.e("strReq","Error: " + error.getMessage());
                dismissLoading();

                // A server reply such as status 500 produces "Error : 500"; otherwise the Volley
                // message text is shown.
                NetworkResponse response = error.networkResponse;
                // No network response on timeouts or connection failures
                if (response != null) {
                    showAlertDialogMessage("Error : " + response.statusCode);
                } else {
                    showAlertDialogMessage("Error : " + error.getMessage());
                }
            }
        }) {
            // Volley calls this when it builds the POST body, so the form is read at send time.
            // Each value goes under a fixed key, and empty fields are sent as empty strings.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting payment parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("merchantId", mTxtMerchantId.getText().toString());
                params.put("orderRef", mTxtOrderRef.getText().toString());
                params.put("amount", mTxtAmount.getText().toString());
                params.put("currCode", mTxtCurrCode.getText().toString());
                params.put("successUrl", mTxtSuccessUrl.getText().toString());
                params.put("failUrl", mTxtFailUrl.getText().toString());
                params.put("cancelUrl", mTxtCancelUrl.getText().toString());
                params.put("payType", mTxtPayType.getText().toString());
                params.put("payMethod", mTxtPayMethod.getText().toString());
                params.put("lang", mTxtLang.getText().toString());
                params.put("remark", mTxtRemark.getText().toString());
                params.put("deviceMode", mTxtDeviceMode.getText().toString());

                return params;
            }

        };

        // Enqueues the request through the app-wide controller; the callbacks above run later,
        // after loadPage has returned.
        AppController.getInstance().addToRequestQueue(strReq);

    }
}
