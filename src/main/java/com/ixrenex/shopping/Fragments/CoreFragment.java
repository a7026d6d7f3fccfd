/*
 * Each helper casts getActivity() to CoreActivity and forwards the call. The fragment must
 * therefore be attached to a CoreActivity: before it is attached getActivity() is null and the
 * call throws, and under any other activity the cast fails.
 */
package com.ixrenex.shopping.Fragments;

import android.support.v4.app.Fragment;

import com.ixrenex.shopping.Activities.CoreActivity;

/**
 * Base of the app's fragments: the CoreActivity helpers, reached through the hosting activity.
 */
public class CoreFragment extends Fragment {

    private CoreActivity getCoreActivity() {
        return (CoreActivity) getActivity();
    }

    public void showLoading() {
        getCoreActivity().showLoading();
    }

    public void dismissLoading() {
        getCoreActivity().dismissLoading();
    }

    public void showAlertDialogMessage(String msg) {
        getCoreActivity().showAlertDialogMessage(msg);
    }

    public void addFragment(Fragment fragment) {
        getCoreActivity().addFragment(fragment);
    }

    /**
     * Default reply to a failed load: it hides the loading dialog, then shows the server's message
     * and ignores the key. Subclasses that implement ModelStatusListener inherit this method and
     * onNetworkError unless they override them.
     */
    public void onLoadDataFailed(String key, String msg) {
        dismissLoading();
        showAlertDialogMessage(msg);
    }

    public void onNetworkError() {
        dismissLoading();
        showAlertDialogMessage("Connection error");
    }
}
