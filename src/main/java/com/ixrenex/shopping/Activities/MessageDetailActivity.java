/*
 * Shows one inbox message as HTML in a web view, with an optional image. onCreate binds the views
 * and then takes one of two paths. With a msg_id extra it fetches the message through
 * GetMessageDetailLoader, whose callback onLoadDataSuccess passes the result on. Without one it
 * renders the desc and img extras directly. Both paths end in renderWebview, which hides the
 * loading indicator shown for the fetch.
 */
package com.ixrenex.shopping.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.InboxMsg;
import com.ixrenex.shopping.ModelsLoader.GetMessageDetailLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;

public class MessageDetailActivity extends CoreActivity implements ModelStatusListener {

    @InjectView(R.id.btnBack)
    ImageView btnBack;
    @InjectView(R.id.imgBigCLogo)
    ImageView imgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView txtHederTitle;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.inject(this);
        // Missing extras make getExtras return null, so the first call here throws and the catch
        // closes the screen instead of showing an empty page.
        try {
            Bundle b = getIntent().getExtras();
            if (b.containsKey("msg_id")) {
                showLoading();
                GetMessageDetailLoader getMessageDetailLoader = new GetMessageDetailLoader();
                getMessageDetailLoader.setMsgId(b.getString("msg_id"));
                getMessageDetailLoader.setModelStatusListener(this);
                getMessageDetailLoader.getStart();
            } else {
                String desc = b.getString("desc");
                String imgUrl = b.getString("img");
                renderWebview(desc, imgUrl);
            }
        } catch (Exception e) {
            finish();
        }
    }


    /**
     * Writes desc as UTF-8 HTML with scripts off and fetches the image only for a non-empty URL.
     * The Volley listener uses 0 for both placeholders, so img shows nothing until the fetch
     * succeeds.
     */
    private void renderWebview(String desc, String imgUrl) {
        webview.getSettings().setJavaScriptEnabled(false);
        webview.loadDataWithBaseURL("", desc, "text/html", "UTF-8", "");
        if (!TextUtils.isEmpty(imgUrl)) {
            AppController.getInstance().getImageLoader().get(imgUrl, ImageLoader.getImageListener(img, 0, 0));
        }
        dismissLoading();

    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // A null result only hides the loading indicator, leaving the views blank.
        if (data == null) {
            //error
            dismissLoading();
        } else {
            InboxMsg inboxMsg = (InboxMsg) data;
            renderWebview(inboxMsg.getDescription(), inboxMsg.getImageL());
        }
    }
}
