/*
 * Loads the logged-in member's purchase history and passes the order list to the listener in
 * reverse of the order the server sent. No request is sent when no user is stored.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.PurchaseHistory;
import com.ixrenex.shopping.Entry.PurchaseHistoryData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AllPurchaseHistoryLoader extends ModelMaster {

    public AllPurchaseHistoryLoader() {
        HashMap<String, Object> obj = new HashMap<String, Object>();
        if (AppDataHelper.getInstance().getUser() != null) {
            obj.put("memberId", AppDataHelper.getInstance().getUser().getMemberId());
        }
        setData(obj);
    }

    @Override
    public String getURL() {
        return Api.getAllPurchaseHistory();
    }

    @Override
    public void start() {
        // Requires a logged-in user
        if (AppDataHelper.getInstance().getUser() == null) {
            super.onLoadDataFailed("Please Login.");
        } else {
            super.start();
        }
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString();
        try {
            PurchaseHistory r = (new Gson()).fromJson(json, PurchaseHistory.class);
            if (r.getSuccess()) {
                ArrayList<PurchaseHistoryData> datas = r.getData();
                // Reverses the parsed list in place, so the last record the server sent comes
                // first: server order A, B, C reaches the listener as C, B, A. A null data list
                // throws and ends in the catch below.
                Collections.reverse(datas);
                super.onLoadDataSuccess(datas);
            } else {
                super.onLoadDataFailed(r.getMsg());
            }
        } catch (Exception ex) {
            // Any parse or access error becomes a failure carrying the exception message and is
            // also logged.
            super.onLoadDataFailed(ex.getMessage());
            LOG.e(key, "", ex);
        }
    }
}
