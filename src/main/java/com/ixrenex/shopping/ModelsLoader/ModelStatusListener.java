/*
 * Callbacks a loader uses to report parsed data, a failure message or a network error, each tagged
 * with its key.
 */
package com.ixrenex.shopping.ModelsLoader;

public interface ModelStatusListener {
    void onLoadDataSuccess (String key, Object data);
    void onLoadDataFailed (String key, String msg);
    void onNetworkError ();
}
