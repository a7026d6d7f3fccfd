/*
 * Places the order through "cart.order" and then chains a SetOrderDeliveryLoader for the new
 * order. On a "200" reply, the cart id and order id are stored in AppDataHelper and the delivery
 * loader is started with that order id. Listeners hear of success only when the delivery loader
 * succeeds, and they receive its response, not the cart entry. Failures and network errors from
 * either step reach the same listeners.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SetOrderDeliveryLoader;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.Map;

public class CartOrderSoapLoader extends SoapModelMaster {
    /**
     * The last parsed reply stays in this field after onLoadDataSuccess returns.
     */
    CartProductEntry data;
    @Override
    public Map<String,String> getParams(){
        return null;
    }

    @Override
    public String getMethod() {
        return "cart.order";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");

        try {
            data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
                AppDataHelper.getInstance().setOrderId(data.getData().getOrder_id());
                SetOrderDeliveryLoader setOrderDeliveryLoader = new SetOrderDeliveryLoader();
                // The order id is read back from AppDataHelper right after it is stored, so it
                // equals the id in this reply.
                setOrderDeliveryLoader.setOrderId(AppDataHelper.getInstance().getOrderId());
                setOrderDeliveryLoader.setModelStatusListener(new ModelStatusListener() {
                    @Override
                    public void onLoadDataSuccess(String key, Object response) {
                        // Calling the base class success directly skips this override, which would
                        // otherwise parse the delivery response again as a cart order.
                        CartOrderSoapLoader.super.onLoadDataSuccess(response);
                    }

                    @Override
                    public void onLoadDataFailed(String key, String msg) {
                        CartOrderSoapLoader.this.onLoadDataFailed(msg);
                    }

                    @Override
                    public void onNetworkError() {
                        CartOrderSoapLoader.this.onNetworkError();
                    }
                });
                // The delivery request starts inside the try block, so an exception thrown while
                // starting it is reported as this loader's failure.
                setOrderDeliveryLoader.start();
            } else {//FAIL
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "",e);
        }
    }
}
