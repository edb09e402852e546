/*
 * Posts system notifications through the platform service, using a Context that registerContext
 * must store first. Each notify call increments a shared counter and uses it as the notification
 * ID, so successive notifications appear side by side instead of replacing each other. From
 * Android O onward, it registers a high-importance channel before building each notification.
 */
package com.ixvenex.common.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationManager {

    public static Context context;
    /**
     * Incremented before each post, so the first notification uses ID 1.
     */
    private static int notifyId = 0;

    private static final String CHANNEL_ID = "ixvenex_system_channel";
    private static final String CHANNEL_DESCRIPTION = "系统通知";

    public static void notify(String title, String content, int resourceId, PendingIntent pendingIntent) {

        notifyId += 1;

        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context);
        } else {
            // Channels are required from Android O on; the same channel ID is registered on every
            // call, and the platform keeps the user's settings for an existing channel.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_DESCRIPTION, android.app.NotificationManager.IMPORTANCE_HIGH);
            notificationManager
                    .createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            //设置分组摘要
            builder.setGroupSummary(false);
            //设置分组key
            builder.setGroup("group");
        }

        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);// 设置默认提示音//设置默认震动

        builder.setSmallIcon(resourceId);

        builder.setContentTitle(title);
        // Tapping the notification fires pendingIntent and then dismisses it.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        builder.setContentText(content);
        notificationManager.notify(notifyId, builder.build());
    }

    public static void registerContext(Context androidContext) {
        context = androidContext;
    }
}
