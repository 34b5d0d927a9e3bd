// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's
// com.salesforce.marketingcloud.messages.push.PushMessageManager (not served by any registry): a received push
// message's data is shown as a notification built as the app's customization options say (its launch intent and
// channel); nothing is fetched or reported.
package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.HashMap;
import java.util.Map;

public class PushMessageManager {
    private static final String KEY_ID = "_m";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ALERT = "alert";
    private static final String KEY_URL = "_od";

    private final MarketingCloudConfig config;

    public PushMessageManager(MarketingCloudConfig config) {
        this.config = config;
    }

    /** Shows the message whose push data this is; the keys that are not the SDK's are its custom keys. */
    public boolean handleMessage(Map<String, String> data) {
        Map<String, String> customKeys = new HashMap<>(data);
        customKeys.keySet().removeAll(java.util.Arrays.asList(KEY_ID, KEY_TITLE, KEY_ALERT, KEY_URL));
        NotificationMessage message = new NotificationMessage(data.get(KEY_ID), data.get(KEY_TITLE),
                data.get(KEY_ALERT), data.get(KEY_URL), customKeys);
        Context context = config.context;
        NotificationCustomizationOptions options = config.notificationCustomizationOptions;
        String channelId = options != null && options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, message)
                : NotificationManager.createDefaultNotificationChannel(context);
        int smallIcon = options != null ? options.smallIconResId : context.getApplicationInfo().icon;
        NotificationCompat.Builder builder =
                NotificationManager.getDefaultNotificationBuilder(context, message, channelId, smallIcon);
        if (options != null && options.launchIntentProvider != null) {
            builder.setContentIntent(options.launchIntentProvider.getNotificationPendingIntent(context, message));
        }
        context.getSystemService(android.app.NotificationManager.class)
                .notify(String.valueOf(message.getId()).hashCode(), builder.build());
        return true;
    }
}
