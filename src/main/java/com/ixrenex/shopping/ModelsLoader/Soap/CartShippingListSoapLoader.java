/*
 * Asks the server for the cart's available shipping methods and stores the chosen one in
 * AppDataHelper. No request parameters are sent. If exactly one method is offered, its code is
 * stored. If several are offered, the free shipping one is chosen when present; otherwise the
 * stored method stays as it was.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.ShippingList;
import com.ixrenex.shopping.Entry.ShippingListData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class CartShippingListSoapLoader extends SoapModelMaster {

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public String getMethod() {
        return "cart_shipping.list";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json_result = response.toString();
        json_result = json_result.replace("\uFEFF", "");

        try {
            ShippingList result = new Gson().fromJson(json_result,
                    ShippingList.class);

            if (result.getCode().equals("200") && result.getData() != null) {
                ArrayList<ShippingListData> datas = result.getData();
                // An empty list falls through to the loop, which finds nothing and changes
                // nothing.
                if (datas.size() == 1) {
                    ShippingListData data = datas.get(0);
                    AppDataHelper.getInstance().setShippingMethod(data.getCode());
                } else {
                    for (ShippingListData data : datas) {
                        if (data.getMethod().equalsIgnoreCase("freeshipping")) {
                            AppDataHelper.getInstance().setShippingMethod("freeshipping_freeshipping");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // parse errors leave the shipping method unchanged
        }

        // Reports success with an empty string whether or not a method was stored, so callers read
        // the outcome from AppDataHelper.
        super.onLoadDataSuccess("");
    }
}
