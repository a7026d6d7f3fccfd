/*
 * Posts a new address for the member to the address endpoint and reports the outcome through the
 * ModelMaster callbacks. The request body is built from a UserInfo and its address part. It is
 * serialised once in the constructor, so the caller constructs the loader, attaches a listener,
 * then calls start().
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddAddressLoader extends ModelMaster {

    /**
     * Every getter chain here must return non-null. A UserInfo without an address, district or
     * province throws in the constructor, before any request exists.
     */
    public AddAddressLoader(UserInfo userInfo) {
        HashMap<String, Object> obj = new HashMap<String, Object>();
        // Country and group are fixed values, and the address is always sent as the member's
        // default billing and shipping address.
        obj.put("country_id", "TH");
        obj.put("group", "Personal");
        obj.put("district", userInfo.getUserAddressInfo().getDistrict().getName());
        obj.put("district_id", userInfo.getUserAddressInfo().getDistrict().getRegionId());
        obj.put("region", userInfo.getUserAddressInfo().getProvince().getRegionId());
        obj.put("region_id", userInfo.getUserAddressInfo().getProvince().getRegionId());
        obj.put("is_default_billing", "true");
        obj.put("is_default_shipping", "true");
        obj.put("memberId", userInfo.getMemberId());
        obj.put("postcode", userInfo.getUserAddressInfo().getPostcode());
        obj.put("city", userInfo.getUserAddressInfo().getVillage());
        obj.put("street", userInfo.getUserAddressInfo().getAddress());
        obj.put("telephone", userInfo.getUserAddressInfo().getTel());
        obj.put("province", userInfo.getUserAddressInfo().getProvince().getName());
        setData(obj);
    }

    @Override
    public String getURL() {
        return Api.addAddress();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            // Strips a byte order mark that would otherwise make Gson fail. On success the raw
            // response text is forwarded, not the parsed entry.
            String json = response.toString().replace("\ufeff","");
            Gson gson = new Gson();
            SimpleEntry r = gson.fromJson(json, SimpleEntry.class);
            if(r.getSuccess()){
                super.onLoadDataSuccess(response);
            }else{
                super.onLoadDataFailed(r.getMsg());
            }
        } catch (Exception e) {
            // An empty or malformed reply is reported as a failure.
            super.onLoadDataFailed(e.getMessage());
        }
    }
}
