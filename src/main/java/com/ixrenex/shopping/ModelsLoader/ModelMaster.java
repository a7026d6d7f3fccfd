/*
 * Base for every loader here: subclasses supply the URL, build a JSON body through setData and
 * turn the reply into listener calls by overriding onLoadDataSuccess. start() queues a Volley
 * StringRequest, strips the byte order mark from the reply, passes the text to the subclass hook,
 * then drops the cached entry for the URL. The subclass hook calls back into the protected methods
 * here, which forward to the single ModelStatusListener under this loader's key. The body is
 * stored as a serialised string, so AppDataHelper and preference values are the ones current when
 * setData ran.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.AppPreferences;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

public abstract class ModelMaster {
    /**
     * When false, getBody uses Volley's default body instead of the JSON string.
     */
    public boolean isUseBody = true;
    public abstract String getURL();

    /**
     * Tag passed to listeners and used in logs. It defaults to the subclass's simple name, for
     * example LoginLoader.
     */
    public String key = "";
    private String rawData = "";

    public ModelMaster(){
        key = this.getClass().getSimpleName();
    }

    public ModelMaster(String k){
        key = k;
    }

    public void setKey(String k){
        key = k;
    }

    public void getStart() {
        // Switches to GET; the default is POST. The change stays in effect for later
        // start() calls on this object.
        method = Request.Method.GET;
        start();
    }
    /**
     * HTTP method used by start(); it is POST unless getStart has switched it.
     */
    int method = Request.Method.POST;
    public void start() {
        LOG.e(this.getClass().getSimpleName() + "." + key, "URL : " + getURL());

        StringRequest strReq = new StringRequest(method, getURL(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is cleaned before both logging and the subclass hook, so subclasses
                // receive text without a leading byte order mark.
                String res = response.replace("\ufeff", "");
                LOG.d(getClass().getSimpleName()+"."+key, "response : " + res);
                onLoadDataSuccess(res);
                // Drops any cached entry for this URL after the subclass has handled the reply.
                AppController.getInstance().getRequestQueue().getCache().remove(getURL());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LOG.d(getClass().getSimpleName()+"."+key, "Error: " + error.getMessage());
                // Every Volley error reaches listeners as this same failure message rather than
                // through onNetworkError.
                onLoadDataFailed("Connectiong error.");
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // With isUseBody set, the JSON string is sent as bytes in the platform default
                // charset, or no body is sent if it is empty.
                return isUseBody ? (TextUtils.isEmpty(getRaw()) ? null : getRaw().getBytes()) : super.getBody() ;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Builds a body of only the common fields when no subclass called setData. Loaders without
     * constructor data therefore still send the API user fields and store context.
     */
    private String getRaw(){
        if(TextUtils.isEmpty(rawData)){
            setData(null);
        }
        // The body carries credentials, so only its size is logged
        LOG.d(this.getClass().getSimpleName()+"."+key, "getRaw length : " + (rawData == null ? 0 : rawData.length()));
        return rawData;
    }
    /**
     * Adds the common fields to the caller's map, overwriting keys of the same name, and replaces
     * the stored body. The map passed in is modified, and a null map yields a body with only the
     * common fields.
     */
    public void setData(HashMap<String, Object> data){
        if(data == null){
            data = new HashMap<>();
        }
        Gson gson = new Gson();
        data.put("apiuser", "<API_USER>");
        data.put("apipwd", "<API_PASSWORD>");
        data.put("lang", AppPreferences.getInstance().getSaved("lang"));
        data.put("storeId",AppDataHelper.getInstance().getStoreId());
        // The pickup fields are added only when an area store is set in AppDataHelper.
        if(!TextUtils.isEmpty(AppDataHelper.getInstance().getAreaStore())) {
            data.put("pickup_option", "self");
            data.put("area_store", AppDataHelper.getInstance().getAreaStore());
        }

        rawData = gson.toJson(data);
        LOG.d(this.getClass().getSimpleName()+"."+key, "setData keys : " + data.keySet());
    }

    /**
     * Only one listener is kept: setting another replaces it, and with none set every callback is
     * dropped.
     */
    ModelStatusListener modelStatusListener;
    public void setModelStatusListener(ModelStatusListener listener) {
        modelStatusListener = listener;
    }

    /**
     * Subclasses call these after parsing, and each one forwards to the listener with this
     * loader's key.
     */
    protected void onLoadDataSuccess(Object response){
        if (modelStatusListener!=null)
        modelStatusListener.onLoadDataSuccess(key, response);
    }
    protected void onLoadDataFailed(String msg){
        if (modelStatusListener!=null)
        modelStatusListener.onLoadDataFailed(key, msg);
    }
    protected void onNetworkError(){
        if (modelStatusListener!=null)
        modelStatusListener.onNetworkError();
    }

}
