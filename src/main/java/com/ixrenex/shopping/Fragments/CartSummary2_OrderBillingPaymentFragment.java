/*
 * Lets the shopper pick a payment method at checkout, then runs a chain of SOAP loaders before
 * leaving the screen. The chosen method is written to the shared AppDataHelper singleton: once
 * when the view is created, based on the grand total, and again on every change in the radio
 * group. Pressing next starts the payment-method loader, and each loader's success callback
 * decides which loader or screen comes next. The rbtn1 path ends by creating an order and opening
 * its payment URL; every other path ends at CartSummary4Activity. The web view callbacks handle
 * the result of a payment page shown inside a dialog.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.CartSummary4Activity;
import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.SetOrderDeliveryData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.BigCWebViewClient;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.Soap.CartCustomerAddressesSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartOrderSoapLoader;
import com.ixrenex.shopping.ModelsLoader.Soap.CartPaymentMethodSoapLoader;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

public class CartSummary2_OrderBillingPaymentFragment extends CoreFragment implements View.OnClickListener, ModelStatusListener, BigCWebViewClient.OnbigcWebviewListener {

    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;

    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;

    @InjectView(R.id.btnNext)
    ImageView mBtnNext;

    @InjectView(R.id.rbtn1)
    RadioButton mRbtn1;

    @InjectView(R.id.rbtn2)
    RadioButton mRbtn2;

    @InjectView(R.id.rbtn3)
    RadioButton mRbtn3;

    @InjectView(R.id.rdg)
    RadioGroup mRdg;


    /**
     * Set only by openDialog; it is held in a field so the page stays reachable while the dialog
     * is open.
     */
    private WebView webView;
    private Dialog dialog;
    /**
     * Holds the created order so that onBigCProtocol can pass it on after a successful payment. It
     * stays null until the order loader succeeds.
     */
    private SetOrderDeliveryData cartProductEntry;

    public static CartSummary2_OrderBillingPaymentFragment newInstance() {
        CartSummary2_OrderBillingPaymentFragment fragment = new CartSummary2_OrderBillingPaymentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.billing_payment, container, false);
        // Binding has to happen before onViewCreated, which uses every injected widget right away.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgBigCLogo.setVisibility(View.VISIBLE);
        mBtnNext.setOnClickListener(this);


        // The limit is inclusive. A total of 2000 keeps all buttons enabled and defaults to
        // cashbigc. A total of 2500 disables rbtn2, checks rbtn1 and sets ccdbbigc.
        if (AppDataHelper.getInstance().getGrandTotalPrice() <= 2000) {
            AppDataHelper.getInstance().setPaymentMethod("cashbigc");

        } else {
            mRbtn2.setEnabled(false);
            mRbtn2.setChecked(false);
            // This runs before the change listener is attached below, so checking rbtn1 here does
            // not reach initCheckButton. That is why the method is set directly on the next line.
            mRbtn1.setChecked(true);
            AppDataHelper.getInstance().setPaymentMethod("ccdbbigc");
        }


        mRdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initCheckButton(checkedId);
            }
        });
    }

    /**
     * Maps the checked button id to the payment method string kept in AppDataHelper. The id is -1
     * when the group has no checked button, which falls into the default and gives cashbigc.
     */
    public void initCheckButton(int checkedId) {

        switch (checkedId) {
            case R.id.rbtn1:
                AppDataHelper.getInstance().setPaymentMethod("ccdbbigc");
                break;
            case R.id.rbtn2:
                AppDataHelper.getInstance().setPaymentMethod("cashbigc");
                break;

            case R.id.rbtn3:
                AppDataHelper.getInstance().setPaymentMethod("edcbigc");
                break;

            default:
                AppDataHelper.getInstance().setPaymentMethod("cashbigc");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnNext) {
            // The loading indicator stays up across the whole loader chain. It is dismissed only
            // in the summary-address case and the order case below.
            showLoading();
            CartPaymentMethodSoapLoader cartPaymentMethodSoapLoader = new CartPaymentMethodSoapLoader();
            cartPaymentMethodSoapLoader.setModelStatusListener(this);
            cartPaymentMethodSoapLoader.start();
        }
    }

    @Override
    public void onLoadDataSuccess(String className, Object data) {

        // className tells which loader finished, so each case starts the next step of the chain.
        switch (className) {
            case "CartPaymentMethodSoapLoader":

                // Only rbtn1 creates an order (after the addresses, so a tax invoice address
                // reaches it) and leaves for the payment page. Every other selection, including
                // none, goes through the addresses loader to the summary screen.
                if (mRdg.getCheckedRadioButtonId() == R.id.rbtn1) {

                    CartCustomerAddressesSoapLoader addressesThenOrder = new CartCustomerAddressesSoapLoader();
                    // A distinct key is set so this run can be matched by the THEN_ORDER case and
                    // not by the plain address case that opens the summary.
                    addressesThenOrder.setKey("CartCustomerAddressesSoapLoader_THEN_ORDER");
                    addressesThenOrder.setModelStatusListener(this);
                    addressesThenOrder.start();

                } else {

                    CartCustomerAddressesSoapLoader cartCustomerAddressesSoapLoader = new CartCustomerAddressesSoapLoader();
                    cartCustomerAddressesSoapLoader.setModelStatusListener(this);
                    cartCustomerAddressesSoapLoader.start();
                }

                break;
            case "CartCustomerAddressesSoapLoader_THEN_ORDER":
                // This is reached only on the rbtn1 path, after the addresses have loaded.
                CartOrderSoapLoader cartOrderSoapLoader = new CartOrderSoapLoader();
                cartOrderSoapLoader.setModelStatusListener(this);
                cartOrderSoapLoader.start();
                break;
            case "CartCustomerAddressesSoapLoader":
                dismissLoading();
                Intent intent = new Intent(getActivity(), CartSummary4Activity.class);
                startActivity(intent);
                break;

            case "CartOrderSoapLoader":
                dismissLoading();
                // The result is kept in the field for onBigCProtocol and also stored as JSON in
                // AppDataHelper, next to its custom order id.
                cartProductEntry = (SetOrderDeliveryData) data;

                String orderID = cartProductEntry.getCustom_order_id();
                Gson gson = new Gson();
                AppDataHelper.getInstance().setCustomOrderId(orderID);
                AppDataHelper.getInstance().setCartProductEntryTmp(gson.toJson(cartProductEntry));
                // The payment URL is built from the new order id and "1". It is opened with
                // ACTION_VIEW, which hands it to whatever app handles the link, so the payment
                // takes place outside this fragment.
                String url = Api.getUrlBBL(orderID, "1");

                Intent intentBBL = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intentBBL);

                break;
            default:

                break;


        }
    }


    /**
     * Shows the same payment URL inside a full-screen, untitled dialog instead of an outside app.
     * Page events then come back through the BigCWebViewClient listener methods below.
     */
    public void openDialog(String orderID) {
        String url = Api.getUrlBBL(orderID, "1");
        LOG.d("OrderBillingPayment", "BBL Url : " + url);
        dialog = new Dialog(getActivity(), android.R.style.Theme_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);


        RelativeLayout content = new RelativeLayout(getActivity());
        // MATCH_PARENT on both the container and the web view lets the page fill the dialog.
        content.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        content.setGravity(Gravity.CENTER);

        //WEBVIEW
        webView = new WebView(getActivity());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //WEBSETTING
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch the page from the network, so a stale payment page
        // is never shown.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setBackgroundColor(Color.WHITE);

        // Loading starts before the view is attached and the dialog is shown; the page fills in
        // once the dialog appears.
        webView.loadUrl(url);



        content.addView(webView);
        dialog.setContentView(content);
        dialog.show();
    }


    @Override
    public void onBigCProtocol(String pattern, String data) {
        // Only the exact pattern "success" counts as a paid order; any other pattern shows an
        // alert. On success the order goes to the summary as JSON under "OrderDate", and the host
        // activity is finished so the back button does not return to checkout.
        if (pattern.equals("success")) {
            Gson gson = new Gson();
            Intent intent = new Intent(getActivity(), CartSummary4Activity.class);
            intent.putExtra("OrderDate", gson.toJson(cartProductEntry));
            startActivity(intent);
            getActivity().finish();
        } else {
            showAlertDialogMessage("Something wrong");
        }

    }

    /**
     * Page start and finish need no handling here; only the protocol result and load errors matter
     * to this fragment.
     */
    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceivedError(String failingUrl, int errorCode, String description) {
        // Any load failure, whatever its code or URL, shows the same alert and leaves the dialog
        // open.
        showAlertDialogMessage("Connection error");
    }
}
