/*
 * Base activity that gives screens one reused progress dialog, a plain OK message dialog and a
 * back-stacked way to add fragments. Its default load and network failure handlers hide the
 * progress dialog before showing a message. It also holds one UserInfo per activity instance,
 * created empty, which fragments read and replace through the getter and setter.
 */
package com.ixrenex.shopping.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.R;

/**
 * Base of the app's screens: loading indicator, message dialog, fragments added into contentFrame,
 * the default load-failure handling, and the screen's own registration data, which its fragments share.
 */
public class CoreActivity extends FragmentActivity {

    private UserInfo userRegisterInfo = new UserInfo();

    /**
     * Created on the first showLoading and reused afterwards; it is not cancelable, so only
     * dismissLoading hides it.
     */
    private ProgressDialog loading;

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        // Calling it before any showLoading, or when nothing is showing, does nothing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showAlertDialogMessage(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contentFrame, fragment);
        // Each added fragment goes on the back stack, so Back removes it instead of finishing the
        // activity.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The key is not used here; a subclass can override this to react per request.
     */
    public void onLoadDataFailed(String key, String msg) {
        dismissLoading();
        showAlertDialogMessage(msg);
    }

    public void onNetworkError() {
        dismissLoading();
        showAlertDialogMessage("Connection error");
    }

    public void ocClickBack(View view) {
        onBackPressed();
    }

    public UserInfo getUserRegisterInfo() {
        return userRegisterInfo;
    }

    public void setUserRegisterInfo(UserInfo userInfo) {
        userRegisterInfo = userInfo;
    }
}
