/*
 * Sends the shipping method held in AppDataHelper, such as the one CartShippingListSoapLoader
 * stores, so that loader's result should be in place first. A reply with code 200 is passed on as
 * success. Any other code reports the reply's message as failure.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CartShippingMethodSoapLoader extends SoapModelMaster {

    @Override
    public Map<String, String> getParams() {
        Map<String, String> data = new HashMap<>();
        data.put("shippingMethod", AppDataHelper.getInstance().getShippingMethod());
        return data;
    }

    @Override
    public String getMethod() {
        return "cart_shipping.method";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json_result = response.toString();
        json_result = json_result.replace("\uFEFF", "");

        try {
            SimpleEntry result = new Gson().fromJson(json_result,
                    SimpleEntry.class);

            if (result.getCode().equals("200")) {
                super.onLoadDataSuccess(result);
            } else {
                super.onLoadDataFailed(result.getMsg());
            }
        } catch (Exception e) {
            // Malformed JSON or a missing code field ends up here and is reported with the
            // exception's message.
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "", e);
        }
    }
}
