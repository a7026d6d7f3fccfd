/*
 * Loads district stores, sending only the common request fields. The parsed store data goes to the
 * listener, or the server message is reported when the success flag is false.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.DistrictStores;
import com.google.gson.Gson;

public class GetDistrictStoresLoader extends ModelMaster {

    /**
     * No extra body fields are needed; start() sends the common fields through getRaw.
     */
    public GetDistrictStoresLoader() {
    }

    @Override
    public String getURL() {
        return Api.getDistrictStores();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            String json = response.toString().replace("\ufeff", "");
            Gson gson = new Gson();
            DistrictStores r = gson.fromJson(json, DistrictStores.class);
            if (r.getSuccess()) {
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
