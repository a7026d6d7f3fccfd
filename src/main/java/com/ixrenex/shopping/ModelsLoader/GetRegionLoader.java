/*
 * Loads the province list, sending only the common request fields. On a true success flag the
 * region data goes to the listener; otherwise the server message or the exception message is
 * reported as a failure.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.AddressRegion;
import com.google.gson.Gson;

public class GetRegionLoader extends ModelMaster {

    @Override
    public String getURL() {
        return Api.getRegion();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            String json = response.toString().replace("\ufeff","");
            Gson gson = new Gson();
            AddressRegion r = gson.fromJson(json, AddressRegion.class);
            if(r.getSuccess()){
                super.onLoadDataSuccess(r.getData());
            }else{
                super.onLoadDataFailed(r.getMsg());
            }
        } catch (Exception e) {
            // An empty or malformed reply is reported as a failure.
            super.onLoadDataFailed(e.getMessage());
        }
    }
}
