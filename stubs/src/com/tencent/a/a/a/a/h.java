// Stand-in for the unserved Tencent MID SDK: the device-id check that com/tencent/wxop/stat/a/e.java calls.
package com.tencent.a.a.a.a;

public final class h {
    private h() {
    }

    /** True for a usable device id: non-empty and not the "0" placeholder. */
    public static boolean c(String mid) {
        return mid != null && mid.trim().length() > 0 && !"0".equals(mid.trim());
    }
}
