/*
 * Looks up a product by SKU and passes the first match's product id on as success.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import android.net.Uri;

import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SKUSearchSoapLoader extends SoapModelMaster {

    private String sku = "";

    public void setSKU(String sku) {
        // For input containing http, only the sku query parameter is kept, so a URL ending in
        // ?sku=AB12 gives AB12. If that parameter is missing, sku becomes null.
        if (sku.contains("http")) {
            Uri uri = Uri.parse(sku);
            this.sku = uri.getQueryParameter("sku");
        } else {
            this.sku = sku;
        }
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> data = new HashMap<>();
        data.put("sku", sku);
        return data;
    }

    @Override
    public String getMethod() {
        return "product.list";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json_result = response.toString().replace("\uFEFF", "");
        try {
            JSONObject jsonObject = new JSONObject(json_result);
            JSONArray dataArray = jsonObject.getJSONArray("data");
            // Only the first result is used, and an empty data array throws and is reported as
            // failure with an empty message.
            JSONObject data_0 = dataArray.getJSONObject(0);
            String productId = data_0.getString("product_id");
            super.onLoadDataSuccess(productId);
        } catch (Exception e) {
            super.onLoadDataFailed("");
            LOG.e(key, "", e);
        }
    }
}
