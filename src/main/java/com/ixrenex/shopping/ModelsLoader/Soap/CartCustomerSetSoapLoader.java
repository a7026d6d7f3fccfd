/*
 * Links the logged-in customer to the cart through "cart_customer.set". getParams sends one JSON
 * string, "customerData", which holds the user's member id, the store id from AppDataHelper, fixed
 * website and group ids of "1", and mode "customer". On a "200" reply, it stores the returned
 * quote id as the cart id and clears the temporary cart before passing the parsed entry on. Other
 * codes, or parse errors, are reported as failures.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CartCustomerSetSoapLoader extends SoapModelMaster {
    @Override
    public Map<String, String> getParams() {
        Map<String, String> customerData = new HashMap<>();
        // AppDataHelper must hold a logged-in user, or getUser().getMemberId() throws before any
        // request is sent.
        customerData.put("customer_id", AppDataHelper.getInstance().getUser().getMemberId());
        customerData.put("website_id", "1");
        customerData.put("group_id", "1");
        customerData.put("store_id", AppDataHelper.getInstance().getStoreId());
        customerData.put("mode", "customer");

        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        // customerData is nested as a JSON string inside the flat string parameter map.
        data.put("customerData", gson.toJson(customerData));
        return data;
    }

    @Override
    public String getMethod() {
        return "cart_customer.set";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");

        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                // The temporary cart is cleared here as well as stored into the cart id.
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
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
