// Stand-in for the unserved DCloud HTML5+ SDK: gives the application context from anywhere.
package io.dcloud.common.util;

import android.content.Context;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** The running Application, looked up through android.app.ActivityThread. */
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
