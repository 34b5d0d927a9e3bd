// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's com.salesforce.marketingcloud.MarketingCloudConfig
// (not served by any registry): the push module's settings, kept as given.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Public fields hold the settings here, where the SDK's config reads them through accessor
 * methods.
 */
public final class MarketingCloudConfig {
    public final String applicationId;
    public final String accessToken;
    public final String senderId;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final boolean analyticsEnabled;
    public final boolean proximityEnabled;
    public final boolean geofencingEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final Context context;

    private MarketingCloudConfig(Builder builder, Context context) {
        applicationId = builder.applicationId;
        accessToken = builder.accessToken;
        senderId = builder.senderId;
        marketingCloudServerUrl = builder.marketingCloudServerUrl;
        mid = builder.mid;
        analyticsEnabled = builder.analyticsEnabled;
        proximityEnabled = builder.proximityEnabled;
        geofencingEnabled = builder.geofencingEnabled;
        delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
        notificationCustomizationOptions = builder.notificationCustomizationOptions;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This stub's builder has fewer settings than the SDK's, which also offers settings such as
     * inbox messaging and a URL handler.
     */
    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean analyticsEnabled;
        private boolean proximityEnabled;
        private boolean geofencingEnabled;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String url) {
            this.marketingCloudServerUrl = url;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            this.analyticsEnabled = enabled;
            return this;
        }

        public Builder setProximityEnabled(boolean enabled) {
            this.proximityEnabled = enabled;
            return this;
        }

        public Builder setGeofencingEnabled(boolean enabled) {
            this.geofencingEnabled = enabled;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
            this.delayRegistrationUntilContactKeyIsSet = delay;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("An application id is required");
            }
            if (accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("An access token is required");
            }
            return new MarketingCloudConfig(this, context);
        }
    }
}
