/*
 * Creates a cart through "cart.create" and sends no parameters, because getParams returns null. On
 * a "200" reply, it stores both the session id and the quote id, as the cart id, in AppDataHelper
 * before listeners are told. Other codes, or exceptions thrown while parsing the reply, are
 * reported through onLoadDataFailed. The class is marked deprecated.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.Map;

@Deprecated
public class CartCreateSoapLoader extends SoapModelMaster {

    @Override
    public Map<String,String> getParams(){
        return null;
    }

    @Override
    public String getMethod() {
        return "cart.create";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");
        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                // The session id is saved here, and later requests that read it from AppDataHelper
                // depend on it.
                AppDataHelper.getInstance().setSessionid(data.getSessionid());
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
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
