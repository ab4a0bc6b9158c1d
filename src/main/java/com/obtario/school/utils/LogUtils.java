/*
 * Wraps android.util.Log at the info, debug and error levels, prefixing every message with three
 * exclamation marks and using either a caller-supplied tag or the shared TAG.
 */
package com.obtario.school.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";
    /**
     * A compile-time constant; setting it to false turns every method here into a no-op.
     */
    public static final boolean SHOW_LOG = true;
    
    public static void i(String msg) {
        if (SHOW_LOG) {
            Log.i(TAG, "!!! " + msg);
        }
    }
    
    public static void i(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.i(Tag, "!!! " + msg);
        }
    }
    
    public static void d(String msg) {
        if (SHOW_LOG) {
            Log.d(TAG, "!!! " + msg);
        }
    }
    
    public static void d(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.d(Tag, "!!! " + msg);
        }
    }
    
    public static void e(String msg) {
        if (SHOW_LOG) {
            Log.e(TAG, "!!! " + msg);
        }
    }
    
    public static void e(String Tag, String msg) {
        if (SHOW_LOG) {
            Log.e(Tag, "!!! " + msg);
        }
    }
}
