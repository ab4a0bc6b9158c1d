// Stand-in for the unserved Tencent MTA SDK: the StatConfig getters that com/tencent/wxop/stat/a/e.java calls.
package com.tencent.wxop.stat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class StatConfig {
    private StatConfig() {
    }

    /** The app key from the manifest meta-data "TA_APPKEY", or null. */
    public static String getAppKey(Context context) {
        return metaData(context, "TA_APPKEY");
    }

    /** The channel from the manifest meta-data "InstallChannel", or null. */
    public static String getInstallChannel(Context context) {
        return metaData(context, "InstallChannel");
    }

    /** No custom user id is ever set by the app, so there is none. */
    public static String getCustomUserId(Context context) {
        return null;
    }

    /** No device id (MID) is stored on this device, so there is none. */
    public static String getLocalMidOnly(Context context) {
        return null;
    }

    private static String metaData(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
