/*
 * Static wrappers over android.util.Log that write every message under the tag "lezu".
 */
package com.elrenor.home.tool;

/**
 * Static logger under one fixed tag.
 */
public class LogUtils {

    private static final String TAG = "lezu";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
