package com.ixrenex.shopping.Helper;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

public class BigCWebViewClient extends WebViewClient {

    private OnbigcWebviewListener onbigcWebviewListener;

    public BigCWebViewClient(OnbigcWebviewListener onbigcWebviewListener) {
        this.onbigcWebviewListener = onbigcWebviewListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        LOG.d("BigCWebViewClient", "+++ shouldOverrideUrlLoading : " + url);

        if (url.startsWith("bigc://")) {
            String url_pattern = "";
            try {
                url_pattern = URLDecoder.decode(url, "UTF-8");
                url_pattern = url_pattern.substring("bigc://".length(), url_pattern.length());
            } catch (Exception e) {
            }
            if (url_pattern.equals("success")) {
                callbackListener("success", "");
            } else {
                callbackListener("fail", url_pattern);
            }
            // Returning true stops the WebView from loading the bigc URL itself.
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    private void callbackListener(String retCode, String message) {
        if (onbigcWebviewListener != null) {
            onbigcWebviewListener.onBigCProtocol(retCode, message);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is stopped and the listener is not told about it.
        handler.cancel(); // Refuse pages with invalid SSL certificates
    }

    public void setOnbigcWebviewListener(OnbigcWebviewListener onbigcWebviewListener) {
        this.onbigcWebviewListener = onbigcWebviewListener;
    }

    public interface OnbigcWebviewListener {
        public void onBigCProtocol(String retCode, String message);

        public void onPageStarted(String url);

        public void onPageFinished(String url);

        public void onReceivedError(String url, int errorCode, String description);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (onbigcWebviewListener != null) {
            onbigcWebviewListener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (onbigcWebviewListener != null) {
            onbigcWebviewListener.onPageFinished(url);
        }
    }

    /**
     * The failing URL is passed to the listener first, an order that differs from this override's
     * parameters.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (onbigcWebviewListener != null) {
            onbigcWebviewListener.onReceivedError(failingUrl, errorCode, description);
        }

    }
}
