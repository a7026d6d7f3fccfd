/*
 * Fetches the cart's item details through "cart.info.items", but only after a
 * CartShippingMethodSoapLoader request has finished. start runs that loader first and sends this
 * request only when it succeeds. Its failures and network errors are passed to this loader's
 * listeners. This loader's URL is removed from the request queue cache before the request and
 * again after each reply, so each load goes to the server instead of returning a cached response.
 * On a "200" reply, the cart info is stored in AppDataHelper and that inner data object is passed
 * to listeners.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.CartInfoDataInfo_Root;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.Map;

public class CartInfoItemsSoapLoader extends SoapModelMaster {

    @Override
    public Map<String,String> getParams(){
        return null;
    }

    @Override
    public String getMethod() {
        return "cart.info.items";
    }

    public void start(){
        CartShippingMethodSoapLoader cartShippingMethodSoapLoader = new CartShippingMethodSoapLoader();
        cartShippingMethodSoapLoader.setModelStatusListener(new ModelStatusListener() {
            @Override
            public void onLoadDataSuccess(String key, Object response) {
                // The cached entry for this URL is evicted so the request that follows returns
                // cart totals that reflect the new shipping method.
                AppController.getInstance().getRequestQueue().getCache().remove(CartInfoItemsSoapLoader.this.getURL());
                // Calling the base class start directly avoids this override, which would
                // otherwise run the shipping loader again in a loop.
                CartInfoItemsSoapLoader.super.start();
            }

            @Override
            public void onLoadDataFailed(String key, String msg) {
                AppController.getInstance().getRequestQueue().getCache().remove(CartInfoItemsSoapLoader.this.getURL());
                // A shipping-method failure ends this load with the same message, and cart info is
                // never requested.
                CartInfoItemsSoapLoader.this.onLoadDataFailed(msg);
            }

            @Override
            public void onNetworkError() {
                // On a network error, the cache is left as it is and the error is only forwarded.
                CartInfoItemsSoapLoader.this.onNetworkError();
            }
        });
        cartShippingMethodSoapLoader.start();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");
        // The cache entry is removed right away, before parsing, so even a failed parse leaves no
        // cached reply for the next load.
        AppController.getInstance().getRequestQueue().getCache().remove(getURL());
        try {


            CartInfoDataInfo_Root data = new Gson().fromJson(dataStr, CartInfoDataInfo_Root.class);
            if (data.getCode().equals("200")) {//OK
                LOG.d(key, " getGrand_total : " + data.getData().getGrand_total());
                AppDataHelper.getInstance().setInfoItems(data.getData());
                // Listeners receive the inner data object, not the root with code and message.
                super.onLoadDataSuccess(data.getData());
            }
            else{
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "", e);
        }
    }
}
