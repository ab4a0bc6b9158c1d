/*
 * Holds one event as a name plus arguments, kept as a JSON object from Properties or a JSON array
 * of strings. Equality and hashing both go through toString.
 */
package com.tencent.wxop.stat.a;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * event data structure
 */
public class c {

    /**
     * name
     */
    public String a;

    /**
     * object of event argument
     */
    public JSONObject c = null;

    /**
     * array of event argument
     */
    public JSONArray b;

    public c() {
    }

    /**
     * Arguments come from the properties if given, else from the string array.
     */
    public c(String eventName, String[] jsonArgs, Properties properties) {
        a = eventName;
        // Properties take priority and the array is then ignored; with neither given, c becomes an
        // empty object, so this constructor always sets exactly one of b and c.
        if (properties != null) {
            c = new JSONObject(properties);
        } else if (jsonArgs != null) {
            this.b = new JSONArray();
            for (final String arg : jsonArgs) {
                this.b.put(arg);
            }
        } else {
            c = new JSONObject();
        }
    }

    /**
     * 重写equals方法
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        return o instanceof c && toString().equals(((c) o).toString());
    }

    /**
     * 重写hashCode方法
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        // A null name prints as "null", so name open with args ["1"] gives open,["1"], and two
        // events with equal text are equal.
        builder.append(a).append(",");
        if (b != null) {
            builder.append(NBSJSONArrayInstrumentation.toString(b));
        }
        if (c != null) {
            builder.append(NBSJSONObjectInstrumentation.toString(c));
        }
        return builder.toString();
    }
}
