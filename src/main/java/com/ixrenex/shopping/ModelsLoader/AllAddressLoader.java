/*
 * Fetches the current member's saved addresses, stores the first one in AppDataHelper as the
 * active address and hands the full list to the listener. The member id is read in the
 * constructor, while start() checks the login again. A user who logs out between construction and
 * start() therefore gets a failure and no request is sent.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.AllAddress;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class AllAddressLoader extends ModelMaster {

    public AllAddressLoader() {
        HashMap<String, Object> obj = new HashMap<String, Object>();
        // Without a stored user, the body carries only the common fields that setData adds.
        if (AppDataHelper.getInstance().getUser() != null) {
            obj.put("memberId", AppDataHelper.getInstance().getUser().getMemberId());
        }
        setData(obj);
    }

    @Override
    public String getURL() {
        return Api.getCustomerAddress();
    }

    @Override
    public void start() {
        // Requires a logged-in user
        if(AppDataHelper.getInstance().getUser() ==null){
            super.onLoadDataFailed("Please Login.");
        }else{
            super.start();
        }
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString();
        try {
            AllAddress r = (new Gson()).fromJson(json, AllAddress.class);
            if (r.getSuccess()) {
                ArrayList<UserAddressEntry> data = r.getData();
                // An empty list counts as a failure. On success, entry 0 becomes the app-wide
                // address before the listener is called, so listeners can read it from
                // AppDataHelper.
                if (data.size() > 0) {
                    AppDataHelper.getInstance().setAddress(data.get(0));
                    super.onLoadDataSuccess(r.getData());
                }else{
                    super.onLoadDataFailed("AddressRegionEntry not found.");
                }
            } else {
                super.onLoadDataFailed(r.getMsg());
            }
        }catch (Exception ex){
            // Parse errors, including a null data list, are reported with the exception message
            // and logged under this loader's key.
            super.onLoadDataFailed(ex.getMessage());
            LOG.e(key, "", ex);
        }
    }
}
