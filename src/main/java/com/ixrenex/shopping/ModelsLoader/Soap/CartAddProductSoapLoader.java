/*
 * Adds the products in the temporary cart to the server cart through the "cart_product.add" remote
 * method, using the request flow of SoapModelMaster. SoapModelMaster takes the payload from
 * getParams and the remote method name from getMethod, and sends the reply to onLoadDataSuccess.
 * start sends nothing when the temporary cart is empty. On a "200" reply, the returned quote id
 * becomes the cart id and the temporary cart is cleared, so an immediate second start fails the
 * empty check instead of sending the same products again.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CartAddProductSoapLoader extends SoapModelMaster {

    @Override
    public Map<String,String> getParams(){
        Map<String,String> para = new HashMap<>();
        // The products are sent as one JSON string built by AppDataHelper, not as separate
        // parameters.
        para.put("products", AppDataHelper.getInstance().getProductTmpCartListJson());
        return para;
    }

    @Override
    public String getMethod() {
        return "cart_product.add";
    }

    public void start() {
        // An empty temporary cart skips the network call and reports failure to the listeners
        // through onLoadDataFailed.
        if(AppDataHelper.getInstance().getProductTmpCartSize() > 0){
            super.start();
        }
        else {
            LOG.d(key,"AddressRegionEntry is null");
            onLoadDataFailed("AddressRegionEntry is null");
        }
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        // A leading U+FEFF byte order mark is stripped from the reply so that Gson sees plain
        // JSON.
        String dataStr = response.toString().replace("\uFEFF", "");

        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            // A missing code or an empty body causes a NullPointerException, which the catch below
            // turns into a failure that carries the exception message.
            if (data.getCode().equals("200")) {//OK
                // The cart id is stored and the temporary cart cleared before listeners are told,
                // so listener code already sees the new state.
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
                AppDataHelper.getInstance().clearTmpCartData();
                super.onLoadDataSuccess(data);
            } else {//FAIL
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key,"Erorrrrr",e);
        }
    }
}
