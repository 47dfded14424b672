// Stand-in for the outside logging helper the code imports under many package names (all pointed here):
// writes through android.util.Log.
package com.common.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    /** Logs msg under tag at the given android.util.Log priority (2 = VERBOSE ... 6 = ERROR). */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
