/* Stand-in for the UI library's FNLog. */
package com.lanvelor.chat.ui.lib.util;

import android.util.Log;

/** Logs to android.util.Log under the tag "fnchat". */
public class FNLog {
    private static final String TAG = "fnchat";

    private FNLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
