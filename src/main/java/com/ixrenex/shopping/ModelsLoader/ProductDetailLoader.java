/*
 * Loads one product's details by id and parses the object under the reply's data key into
 * ProductData. Pickup fields are sent when an area store is set.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class ProductDetailLoader extends ModelMaster {

    String id = "";

    public ProductDetailLoader() {
        // Without an area store, setData is not called here and getRaw builds the common body at
        // start. setData itself adds the same two pickup fields whenever an area store is set.
        if(!TextUtils.isEmpty(AppDataHelper.getInstance().getAreaStore())) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("pickup_option", "self");
            obj.put("area_store", AppDataHelper.getInstance().getAreaStore());
            setData(obj);
        }
    }

    @Override
    public String getURL() {
        // The id is part of the URL, so setId must run before start().
        return Api.getProductDetail(id);
    }

    public void setId(String id){
        this.id = id;
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString();
        try {
            // Unwrap the "data" object before parsing
            JSONObject mainJSON = new JSONObject(json);
            json = mainJSON.getJSONObject("data").toString();

            // A missing data object or any parse error is reported as a failure with the exception
            // message. No success flag is checked on this path.
            ProductData data = (new Gson()).fromJson(json, ProductData.class);
            super.onLoadDataSuccess(data);

        } catch (Exception ex){
            super.onLoadDataFailed(ex.getMessage());
            LOG.e(key, "", ex);
        }
    }
}
