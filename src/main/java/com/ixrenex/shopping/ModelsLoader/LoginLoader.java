/*
 * Logs a member in, either with username and password or with an email sent as a Facebook login.
 * After a normal login it chains into an address fetch. The loader listens to its own
 * AllAddressLoader, so the caller learns of a successful login only after the address request
 * returns, and a failed address fetch clears the stored user. The Facebook profile is used only
 * when the server returns no member id.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.LoginUser;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.facebook.Profile;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Acts as the listener of the address loader it starts and forwards that loader's outcome to its
 * own listener.
 */
public class LoginLoader extends ModelMaster implements ModelStatusListener {

    /**
     * Selects how the reply is handled: true chains into the address fetch, false only checks that
     * a member id came back.
     */
    boolean isNormalUser = true;
    String email = "";

    public LoginLoader(String username, String password) {
        HashMap<String, Object> obj = new HashMap<String, Object>();
        email = username;
        obj.put("login", username);
        obj.put("pwd", password);
        setData(obj);
    }

    /**
     * Email-only login with an empty password and fb set to 1. It uses the reply path that does
     * not fetch addresses.
     */
    public LoginLoader(String email) {
        isNormalUser = false;
        HashMap<String, Object> obj = new HashMap<String, Object>();
        this.email = email;
        obj.put("login", email);
        obj.put("pwd", "");
        obj.put("fb", "1");
        setData(obj);
    }

    /**
     * Sends the same request as the email-only constructor but lets the caller choose which reply
     * handling runs.
     */
    public LoginLoader(String email, boolean isNormalUser) {
        this.isNormalUser = isNormalUser;
        HashMap<String, Object> obj = new HashMap<String, Object>();
        this.email = email;
        obj.put("login", email);
        obj.put("pwd", "");
        obj.put("fb", "1");
        setData(obj);
    }

    @Override
    public String getURL() {
        return Api.getLogin();
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json = response.toString();
        try {
            LoginUser r = (new Gson()).fromJson(json, LoginUser.class);
            if (r.getSuccess()) {

                if (isNormalUser) {
                    // When the member id is empty and a Facebook profile exists, no user is
                    // stored. The caller instead receives a UserInfo with member id REQ_REGISTER,
                    // filled with the email and the profile's first and last names.
                    if (TextUtils.isEmpty(r.getData().getMemberId())) {
                        if (Profile.getCurrentProfile() != null) {
                            // User not registered yet
                        UserInfo dataUser = new UserInfo();
                        dataUser.setMemberId("REQ_REGISTER");
                        dataUser.setEmail(email);
                        dataUser.setName(Profile.getCurrentProfile().getFirstName());
                        dataUser.setSurname(Profile.getCurrentProfile().getLastName());
                        super.onLoadDataSuccess(dataUser);
                        } else {
                            super.onLoadDataFailed("Login failed.");
                        }
                    } else {
                        // User is valid
                        AppDataHelper.getInstance().setUser(r.getData());

                        // Get lastest address every login
                        AllAddressLoader allAddressLoader = new AllAddressLoader();
                        // The caller is notified later, from the address loader's callbacks below.
                        // The data passed on then is the address list, not the user.
                        allAddressLoader.setModelStatusListener(this);
                        allAddressLoader.start();
                    }

                } else {
                    // A null data object or an empty member id is reported as an invalid email.
                    if (r.getData() != null && !TextUtils.isEmpty(r.getData().getMemberId())) {
                        super.onLoadDataSuccess(r.getData());
                    } else {
                        super.onLoadDataFailed("Email not valid.");
                    }
                }
            } else {
                super.onLoadDataFailed(r.getMsg());
            }

        } catch (Exception ex) {
            // Parse errors, including a missing data object on the normal path, become failures
            // carrying the exception message.
            super.onLoadDataFailed(ex.getMessage());
            LOG.e(key, "", ex);
        }
    }

    /**
     * Called by the chained address loader; the address list becomes this loader's success result.
     */
    @Override
    public void onLoadDataSuccess(String key, Object data){
        super.onLoadDataSuccess(data);
    }

    /**
     * A failed address fetch, including an empty address list, undoes the login by clearing the
     * stored user before the message is reported.
     */
    @Override
    public void onLoadDataFailed(String key, String msg){
        AppDataHelper.getInstance().setUser(null);
        super.onLoadDataFailed(msg);
    }
    /**
     * Network errors are passed straight through to this loader's listener.
     */
    @Override
    public void onNetworkError(){
        super.onNetworkError();
    }
}
