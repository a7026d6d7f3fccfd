/*
 * Four static calls passed on to Log.d, Log.e and Log.v; String.valueOf turns a null message into
 * the text "null" before it is logged.
 */
package com.ixrenex.shopping.Helper;

import android.util.Log;

/**
 * The app's log calls, passed on to android.util.Log.
 */
public class LOG {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
