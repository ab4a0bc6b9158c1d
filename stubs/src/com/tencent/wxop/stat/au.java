// Stand-in for the unserved Tencent MTA SDK: the per-process holder that hands com/tencent/wxop/stat/a/e.java the device/user info.
package com.tencent.wxop.stat;

import android.content.Context;
import android.provider.Settings;

public final class au {
    private static au instance;
    private com.tencent.wxop.stat.common.a user;

    private au() {
    }

    public static synchronized au a(Context context) {
        if (instance == null) {
            instance = new au();
        }
        return instance;
    }

    /** The device user: id is the ANDROID_ID, no MAC text, user type 0. */
    public synchronized com.tencent.wxop.stat.common.a b(Context context) {
        if (user == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException e) {
                // no id available
            }
            user = new com.tencent.wxop.stat.common.a(id == null ? "" : id, null, 0);
        }
        return user;
    }
}
