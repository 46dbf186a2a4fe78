/*
 * Logs error messages under one fixed tag; a null message prints as "null".
 */
package com.library.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
