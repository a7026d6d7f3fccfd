/*
 * Applies a coupon code to the current cart through "cart_coupon.add". Call setCartCoupon before
 * start, or the field's initial value is sent. On a "200" reply, listeners receive the server's
 * message string rather than a parsed entry. Any other code, or a parse error, goes to the failure
 * path with the server message or the exception message.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CartCouponAddSoapLoader extends SoapModelMaster {
    String cart_coupon = "";
    @Override
    public Map<String,String> getParams(){
        Map<String,String> data = new HashMap<>();
        data.put("couponCode",cart_coupon);
        return data;
    }

    @Override
    public String getMethod() {
        return "cart_coupon.add";
    }

    public void setCartCoupon(String cart_coupon) {
        this.cart_coupon = cart_coupon;
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");
        try {
            SimpleEntry data = new Gson().fromJson(dataStr, SimpleEntry.class);
            if (data.getCode().equals("200")) {
                // Success passes the message text, unlike most loaders here, which pass the parsed
                // entry.
                super.onLoadDataSuccess(data.getMsg());
            }
            else {
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "",e);
        }
    }
}
