/*
 * Wraps one private SharedPreferences file, named after the app package, that holds string values
 * for the whole app. getInstance binds the static preferences and editor from AppController's
 * context on its first call, and binds them again if either is null. For that reason getSaved,
 * setSaved and the remember-login methods must be reached through getInstance. Each write is
 * committed before the setter returns.
 */
package com.ixrenex.shopping.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrenex.shopping.AppController;

/**
 * Application-wide string preferences, accessed through a shared instance.
 */
public class AppPreferences {

    /**
     * Static, so it is shared by every caller of the single instance.
     */
    private static SharedPreferences appSharedPrefs;

    private static SharedPreferences.Editor prefsEditor;

    private String keyRememberLogin = "RememberLogin";

    private static class AppPreferencesHolder {
        private static AppPreferences instance = new AppPreferences();
    }

    public static AppPreferences getInstance() {
        if (appSharedPrefs == null || prefsEditor == null) {
            appSharedPrefs = AppController.getInstance().getAppContext()
                    .getSharedPreferences(AppController.getInstance().getAppContext().getPackageName(), Context.MODE_PRIVATE);
            prefsEditor = appSharedPrefs.edit();
        }

        return AppPreferencesHolder.instance;
    }

    /**
     * Returns "" when the key is missing or holds a value that is not a string.
     */
    public String getSaved(String key) {
        String data = "";
        try {
            data = appSharedPrefs.getString(key, "");
        } catch (ClassCastException e) {
            data = "";
            e.printStackTrace();
        }
        return data;
    }

    /**
     * commit() writes synchronously before returning; its success flag is not checked.
     */
    public void setSaved(String key, String data) {
        prefsEditor.putString(key, data);
        prefsEditor.commit();
    }

    public String getRememberLogin() {
        String data = "";
        try {
            data = appSharedPrefs.getString(keyRememberLogin, "");
        } catch (ClassCastException e) {
            data = "";
            e.printStackTrace();
        }
        return data;
    }

    public void setRememberLogin(String type) {
        prefsEditor.putString(keyRememberLogin, type);
        prefsEditor.commit();
    }

}
