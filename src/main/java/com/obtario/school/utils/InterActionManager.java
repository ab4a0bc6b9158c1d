/*
 * Gives user feedback: shortT posts a toast to the main looper, and showNotification posts a
 * notification that opens the given intent when tapped and clears itself. Each notification takes
 * the next value of a static counter as both its notification id and its PendingIntent request
 * code, so later notifications stack instead of replacing earlier ones and each keeps its own
 * intent.
 */
package com.obtario.school.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obtario.school.R;
import com.obtario.school.common.MyApplication;

/**
 * 提示与通知
 */
public class InterActionManager {
    private static final String CHANNEL_ID = "push";
    private static int notificationId;

    /** Shows a short toast; callable from any thread. */
    public static void shortT(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showNotification(Context context, String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification must name a channel; creating a channel whose id
            // already exists does not make a second one, so this runs on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The per-notification request code keeps FLAG_UPDATE_CURRENT from overwriting another
        // notification's intent extras; FLAG_IMMUTABLE stops the receiving side from changing the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Post-increment: the first notification uses id 0, the next 1, and so on.
        manager.notify(notificationId++, builder.build());
    }
}
