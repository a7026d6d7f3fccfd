/*
 * Loads the districts of one province and turns the keyed JSON object under data.<regionId> into a
 * list of SimpleEntry name and id pairs. setRegionId must be called before start(), because it
 * both builds the request body and sets the key used to find the districts in the reply. Parsing
 * uses org.json rather than Gson because the district ids are object keys, not array items.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.AddressRegion;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Helper.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDistrictLoader extends ModelMaster {

    /**
     * Region id used both in the request body and as the lookup key in the reply. It stays empty
     * until setRegionId runs.
     */
    String regionId = "";
    public GetDistrictLoader(){
    }

    @Override
    public String getURL() {
        return Api.getDistrict();
    }

    public void setRegionId(String id){

        regionId = id;
        HashMap<String, Object> obj = new HashMap<String, Object>();
        obj.put("regionId", regionId);
        setData(obj);
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString().replace("\ufeff","");

        AddressRegion r = new AddressRegion();
        ArrayList<SimpleEntry> datas = new ArrayList<SimpleEntry>();

        try {
            JSONObject mainJSON = new JSONObject(json);
            // Expects a reply shaped as data, then the region id, then district ids each holding a
            // name. If any level is missing, a JSONException is thrown and handled by the outer
            // catch.
            JSONObject districtsJSON = mainJSON.getJSONObject("data").getJSONObject(regionId);
            Iterator<String> keys= districtsJSON.keys();
            try {
                while( keys.hasNext() ){
                    // Each district is parsed on its own, so an entry without a name is skipped
                    // and the rest are still collected. For keys 101 and 102 where only 101 has a
                    // name, the list holds one entry with id 101.
                    try {
                        String keyStr = keys.next();
                        LOG.d(this.key, "key : " + keyStr);
                        String valueStr = districtsJSON.getJSONObject(keyStr).getString("name");
                        LOG.d(this.key, "value : " + valueStr);
                        SimpleEntry p = new SimpleEntry();
                        p.setName(valueStr);
                        p.setRegionId(keyStr);
                        datas.add(p);
                        LOG.d(this.key, "---");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Success is marked once the loop finishes, even if every entry was skipped and
                // the list is empty.
                r.setSuccess("true");
            } catch (Exception e) {
                r.setSuccess("false");
                r.setMsg("Data not found.");
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // No district data for this region
            r.setMsg("Data not found.");
            e.printStackTrace();
        }
        // The list is attached on every path, possibly empty, and the success flag decides which
        // callback fires.
        r.setData(datas);



        if (r.getSuccess()) {
            super.onLoadDataSuccess(r.getData());
        } else {
            super.onLoadDataFailed(r.getMsg());
        }
    }
}
