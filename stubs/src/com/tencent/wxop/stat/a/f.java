// Stand-in for the unserved Tencent MTA SDK: the event-type enum that the project's e.java compares with (only the two types it names).
package com.tencent.wxop.stat.a;

public enum f {
    SESSION_ENV(2),
    NETWORK_DETECTOR(1005);

    private final int code;

    f(int code) {
        this.code = code;
    }

    /** The numeric event type written as "et". */
    public int a() {
        return code;
    }
}
