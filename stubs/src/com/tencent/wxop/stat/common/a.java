// Stand-in for the unserved Tencent MTA SDK: the device/user info (id, MAC text, user type) that com/tencent/wxop/stat/a/e.java writes.
package com.tencent.wxop.stat.common;

public class a {
    private final String id;
    private final String mac;
    private final int type;

    public a(String id, String mac, int type) {
        this.id = id;
        this.mac = mac;
        this.type = type;
    }

    /** User id ("ui"). */
    public String b() {
        return id;
    }

    /** MAC text ("mc"), may be null. */
    public String c() {
        return mac;
    }

    /** User type ("ut"). */
    public int d() {
        return type;
    }
}
