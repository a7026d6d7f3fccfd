/*
 * Loads a single inbox message by appending its id to the inbox URL. The parsed message goes to
 * the listener, or null if the reply is not valid JSON.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.BuildConstant;
import com.ixrenex.shopping.Entry.InboxMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class GetMessageDetailLoader extends ModelMaster {

    /**
     * Set through setMsgId before start(). If left empty, the URL ends in a bare slash.
     */
    String id = "";

    public void setMsgId(String id) {
        this.id = id;
    }

    @Override
    public String getURL() {
        return BuildConstant.getInbox()+"/"+id;
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        try {
            String json = response.toString().replace("\ufeff", "");
            Gson gson = new Gson();
            InboxMsg details = gson.fromJson(json, InboxMsg.class);
            super.onLoadDataSuccess(details);
        } catch (JsonSyntaxException jex) {
            // Malformed JSON is reported as a success with null data, so listeners must handle
            // null rather than wait for onLoadDataFailed.
            super.onLoadDataSuccess(null);
        }
    }
}
