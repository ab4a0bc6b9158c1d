// Stand-in for the unserved Tencent MTA SDK: the JSON helper that com/tencent/wxop/stat/a/e.java calls.
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public final class q {
    private q() {
    }

    /** Puts the value under the key only when it is a non-empty text. */
    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (k.c(value)) {
            json.put(key, value);
        }
    }
}
