/*
 * Loads the inbox message list from the inbox URL and parses it as a JSON array of InboxMsg.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.BuildConstant;
import com.ixrenex.shopping.Entry.InboxMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMessageLoader extends ModelMaster {

    public GetMessageLoader() {
    }

    @Override
    public String getURL() {
        return BuildConstant.getInbox();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try{
            String json = response.toString().replace("\ufeff","");
            // The TypeToken keeps the element type, so Gson builds InboxMsg objects rather than
            // generic maps.
            Type collectionType = new TypeToken<List< InboxMsg >>(){}.getType();
            Gson gson = new Gson();
            ArrayList<InboxMsg> details = gson.fromJson(json,collectionType);
            super.onLoadDataSuccess(details);
        }catch (JsonSyntaxException jex){
            // A malformed reply yields an empty list reported as a success, so parsing never
            // produces a failure callback.
            super.onLoadDataSuccess(new ArrayList<InboxMsg>());
        }
    }
}
