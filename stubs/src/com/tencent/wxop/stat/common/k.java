// Stand-in for the unserved Tencent MTA SDK: the helper statics that com/tencent/wxop/stat/a/e.java calls.
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

public final class k {
    private static final AtomicInteger eventIndex = new AtomicInteger();

    private k() {
    }

    /** The app's version name, or "" when unknown. */
    public static String j(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** True for a non-empty text. */
    public static boolean c(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** Running index of events made in this process, from 1. */
    public static int s(Context context) {
        return eventIndex.incrementAndGet();
    }

    /** 1 the first time it is asked on this install, 0 afterwards. */
    public static int w(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wxop_stat", Context.MODE_PRIVATE);
        if (prefs.getBoolean("activated", false)) {
            return 0;
        }
        prefs.edit().putBoolean("activated", true).apply();
        return 1;
    }

    /** Offset of the server clock from the local clock in seconds; no server time is known, so 0. */
    public static long a(Context context, boolean refresh) {
        return 0L;
    }
}
