/*
 * Requests a password reset for an email address. It reports either a plain success string or the
 * server's message.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.LoginUser;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

public class ForgotPasswordLoader extends ModelMaster{

    public ForgotPasswordLoader(String email){
        HashMap<String, Object> obj = new HashMap<String, Object>();
        // The email is sent under the memberId field.
        obj.put("memberId", email);
        setData(obj);
    }

    @Override
    public String getURL() {
        return Api.forgotPassword();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString();
        try {
            // The reply is parsed with the login entry type only to read its success flag and
            // message.
            LoginUser r = (new Gson()).fromJson(json, LoginUser.class);
            if (r.getSuccess()) {
                super.onLoadDataSuccess("Success");
            }else{
                super.onLoadDataFailed(r.getMsg());
            }
        }catch (Exception ex){
            super.onLoadDataFailed(ex.getMessage());
            LOG.e(key, "", ex);
        }
    }
}
