/*
 * Requests the cart's item details through "cart.info.items" with no parameters and no prior step.
 * It removes this loader's URL from the request queue cache when the reply arrives, so the next
 * load goes to the server. On a "200" reply, it stores the cart info in AppDataHelper and passes
 * the inner data object to listeners. The class is marked deprecated.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.CartInfoDataInfo_Root;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.Map;

@Deprecated
public class CartInfoItemsSoapLoader_2 extends SoapModelMaster {

    @Override
    public Map<String,String> getParams(){
        return null;
    }

    @Override
    public String getMethod() {
        return "cart.info.items";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");
        // The cache entry is cleared before parsing, so it is gone whether the reply is good or
        // not.
        AppController.getInstance().getRequestQueue().getCache().remove(getURL());
        try {


            CartInfoDataInfo_Root data = new Gson().fromJson(dataStr, CartInfoDataInfo_Root.class);
            if (data.getCode().equals("200")) {//OK
                LOG.d(key, " getGrand_total : " + data.getData().getGrand_total());
                AppDataHelper.getInstance().setInfoItems(data.getData());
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
