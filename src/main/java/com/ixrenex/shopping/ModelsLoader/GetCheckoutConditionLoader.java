/*
 * Fetches the checkout conditions and caches the shop and delivery prices in AppDataHelper. It
 * then notifies the listener with the whole condition data.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.ConditionEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.google.gson.Gson;

public class GetCheckoutConditionLoader extends ModelMaster {

    public GetCheckoutConditionLoader() {
    }

    @Override
    public String getURL() {
        return Api.getCheckoutCondition();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            String json = response.toString().replace("\ufeff", "");
            ConditionEntry r = (new Gson()).fromJson(json, ConditionEntry.class);
            if (r.getSuccess()) {
                // The prices are stored before the listener callback, so listeners can read them
                // from AppDataHelper. A missing data object throws and is reported as a failure.
                AppDataHelper.getInstance().setShopPrice(r.getData().getShop());
                AppDataHelper.getInstance().setDeliveryPrice(r.getData().getDelivery());
                super.onLoadDataSuccess(r.getData());
            } else {
                super.onLoadDataFailed(r.getMsg());
            }
        } catch (Exception e) {
            // An empty or malformed reply is reported as a failure.
            super.onLoadDataFailed(e.getMessage());
        }
    }
}
