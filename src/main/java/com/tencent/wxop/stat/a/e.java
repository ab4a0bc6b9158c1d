/*
 * Abstract base for a reported event. The constructor captures the context, a timestamp, the event
 * id and app key, channel and version, which a non-null StatSpecifyReportedInfo may override. b
 * fills a JSONObject with these shared keys and then calls the subclass's a(JSONObject); g turns
 * that into a string.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础的数据<br>
 * 可填充为一个JSONObject对象
 */
public abstract class e {

    /**
     * Shared by all instances and written into each event under "mid"; it falls back to "0" when
     * the value from getLocalMidOnly fails k.c.
     */
    protected static String j = null;
    /**
     * 事件产生的时间戳
     */
    protected long c;
    protected Context l = null;
    protected String b = null;
    protected com.tencent.wxop.stat.common.a e = null;
    protected String g = null;
    protected String installChannel = null;
    protected String i = null;
    protected boolean important = false;
    protected int d = 0;

    private StatSpecifyReportedInfo a = null;
    protected int eventIndex = 0;


    e(
            Context context,
            int eventId,
            StatSpecifyReportedInfo specifyInfo
    ) {
        this.l = context;
        // Seconds, not milliseconds: 5,123 ms becomes 5, which b writes under "ts".
        this.c = System.currentTimeMillis() / 1000;
        this.d = eventId;
        this.installChannel = StatConfig.getInstallChannel(context);
        this.i = com.tencent.wxop.stat.common.k.j(context);
        this.b = StatConfig.getAppKey(context);
        // Each override from specifyInfo applies only when k.c accepts it, otherwise the default
        // stays; important is copied unconditionally.
        if (specifyInfo != null) {
            this.a = specifyInfo;
            if (com.tencent.wxop.stat.common.k.c(specifyInfo.getAppKey())) {
                this.b = specifyInfo.getAppKey();
            }
            if (com.tencent.wxop.stat.common.k.c(specifyInfo.getInstallChannel())) {
                this.installChannel = specifyInfo.getInstallChannel();
            }
            if (com.tencent.wxop.stat.common.k.c(specifyInfo.getVersion())) {
                this.i = specifyInfo.getVersion();
            }
            this.important = specifyInfo.isImportant();
        }
        this.g = StatConfig.getCustomUserId(context);
        this.e = au.a(context).b(context);
        // The abstract a() runs inside the base constructor, before any subclass field is
        // assigned, so it must not read them. A NETWORK_DETECTOR event gets the negation of
        // NETWORK_DETECTOR.a() as its index instead of k.s.
        if (a() != f.NETWORK_DETECTOR) {
            this.eventIndex = com.tencent.wxop.stat.common.k.s(context);
        } else {
            this.eventIndex = -f.NETWORK_DETECTOR.a();
        }
        if (!com.tencent.a.a.a.a.h.c(j)) {
            j = StatConfig.getLocalMidOnly(context);
            if (!com.tencent.wxop.stat.common.k.c(j))
                j = "0";

        }
    }

    public abstract f a();

    /**
     * 为各种子类对象留下的方法
     */
    public abstract boolean a(JSONObject event) throws JSONException;


    /**
     * The shared keys go in first and the subclass's a(event) runs last, so it can add or
     * overwrite keys. Any exception returns false and may leave the object half filled.
     */
    public boolean b(JSONObject event) {
        try {
            q.a(event, "ky", this.b);
            event.put("et", a().a());
            if (e != null) {
                event.put("ui", e.b());
                q.a(event, "mc", e.c());
                int userType = e.d();
                event.put("ut", userType);

                // ia is written only when e.d() is 0 and k.w returns 1; otherwise the key is
                // absent.
                if (userType == 0 && com.tencent.wxop.stat.common.k.w(this.l) == 1) {
                    event.put("ia", 1);
                }
            }
            q.a(event, "cui", this.g);

            // SESSION_ENV events leave out the av and ch keys.
            if (a() != f.SESSION_ENV) {
                q.a(event, "av", this.i);
                q.a(event, "ch", this.installChannel);
            }
            if (important) {
                event.put("impt", 1);
            }
            q.a(event, "mid", j);
            event.put("idx", this.eventIndex);
            event.put("si", this.d);
            event.put("ts", this.c);
            event.put("dts", com.tencent.wxop.stat.common.k.a(this.l, false));
            return a(event);
        } catch (Throwable t) {
            return false;
        }
    }


    public long c() {
        return c;
    }

    public StatSpecifyReportedInfo d() {
        return a;
    }

    public Context e() {
        return l;
    }

    public boolean f() {
        return important;
    }

    /**
     * Returns an empty string rather than throwing, or a partial event, when building the JSON fails.
     */
    public String g() {
        try {
            JSONObject json = new JSONObject();
            if (!b(json)) {
                return "";
            }
            return NBSJSONObjectInstrumentation.toString(json);
        } catch (Throwable t) {
            return "";
        }
    }

}
