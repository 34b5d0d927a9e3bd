// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's
// com.salesforce.marketingcloud.notifications.NotificationManager (not served by any registry): the default
// channel and notification builder for a push message; a message with a URL opens in DefaultUrlPresenter.
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";
    private static final String DEFAULT_CHANNEL_NAME = "Marketing";

    public interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage);
    }

    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage notificationMessage);
    }

    private NotificationManager() {
    }

    /** Creates the default channel if needed and returns its id. */
    public static String createDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME,
                        android.app.NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    public static NotificationCompat.Builder getDefaultNotificationBuilder(Context context,
                                                                           NotificationMessage message,
                                                                           String channelId, int smallIconResId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getAlert()))
                .setAutoCancel(true);
        if (message.getUrl() != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, message.hashCode(),
                    UrlPresenterIntents.newIntent(context, message),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder;
    }
}
