/*
 * Stand-in for the Yunba push SDK's YunBaManager, which can't be had here: the subscribed topics are
 * kept in this process, and a message published on a subscribed topic reaches the app as the SDK
 * hands it on, by the broadcast io.yunba.android.MESSAGE_RECEIVED_ACTION with "topic" and "message".
 */
package io.yunba.android.manager;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class YunBaManager {
    public static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED_ACTION";

    private static final Set<String> topics = new HashSet<>();

    public static synchronized void subscribe(Context context, String[] newTopics) {
        for (String topic : newTopics) {
            topics.add(topic);
        }
    }

    public static synchronized void unsubscribe(Context context, String[] oldTopics) {
        for (String topic : oldTopics) {
            topics.remove(topic);
        }
    }

    /** Delivers the message to this app when it has subscribed the topic. */
    public static synchronized void publish(Context context, String topic, String message) {
        if (topics.contains(topic)) {
            context.sendBroadcast(new Intent(MESSAGE_RECEIVED_ACTION).setPackage(context.getPackageName())
                    .putExtra("topic", topic).putExtra("message", message));
        }
    }
}
