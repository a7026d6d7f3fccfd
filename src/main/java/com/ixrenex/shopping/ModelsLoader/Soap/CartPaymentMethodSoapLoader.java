/*
 * Sets the cart's payment method through "cart_payment.method", taking the method from
 * AppDataHelper. The value is sent as a JSON object with a single "method" key. On a "200" reply,
 * it stores the returned quote id as the cart id and clears the temporary cart before passing the
 * parsed entry on. Other codes, or errors thrown while parsing, are reported as failures.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CartPaymentMethodSoapLoader extends SoapModelMaster {
    @Override
    public Map<String, String> getParams() {

        Map<String, String> param_post_data = new HashMap<>();
        // The JSON is built by hand. For example, a payment method "cod" is sent as { "method":
        // "cod" }.
        param_post_data.put("paymentData", "{ \"method\": \"" + AppDataHelper.getInstance().getPaymentMethod() + "\" }");
        return param_post_data;
    }

    @Override
    public String getMethod() {
        return "cart_payment.method";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");

        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
                // A successful payment-method update also empties the temporary cart.
                AppDataHelper.getInstance().clearTmpCartData();
                super.onLoadDataSuccess(data);
            } else {//FAIL
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "",e);
        }
    }
}
