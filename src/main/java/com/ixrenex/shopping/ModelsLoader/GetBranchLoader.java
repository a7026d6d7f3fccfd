/*
 * Loads the branch list from the branch endpoint, sending only the common request fields. The
 * reply is parsed as DistrictStores; its data goes to the listener on success, and the server
 * message is reported on failure.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.DistrictStores;
import com.google.gson.Gson;

public class GetBranchLoader extends ModelMaster {

    /**
     * No request-specific fields are set, so getRaw fills in the common body when start() runs.
     */
    public GetBranchLoader() {
    }

    @Override
    public String getURL() {
        return Api.getBranch();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            String json = response.toString().replace("\ufeff", "");
            DistrictStores r = (new Gson()).fromJson(json, DistrictStores.class);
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
