// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's
// com.salesforce.marketingcloud.notifications.NotificationMessage (not served by any registry): one push message.
package com.salesforce.marketingcloud.notifications;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub's message keeps only an id, title, alert, URL and custom keys, while the SDK's message
 * carries more, such as sound and a media URL.
 */
public class NotificationMessage {
    private final String id;
    private final String title;
    private final String alert;
    private final String url;
    private final Map<String, String> customKeys;

    public NotificationMessage(String id, String title, String alert, String url, Map<String, String> customKeys) {
        this.id = id;
        this.title = title;
        this.alert = alert;
        this.url = url;
        this.customKeys = customKeys != null ? Collections.unmodifiableMap(new HashMap<>(customKeys))
                : Collections.emptyMap();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getCustomKeys() {
        return customKeys;
    }
}
