// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's region messaging (not served by any registry):
// geofence and proximity messaging are switches only; no location is watched.
package com.salesforce.marketingcloud.messages;

public class RegionMessageManager {
    private boolean geofenceMessagingEnabled;
    private boolean proximityMessagingEnabled;

    public boolean enableGeofenceMessaging() {
        geofenceMessagingEnabled = true;
        return true;
    }

    public void disableGeofenceMessaging() {
        geofenceMessagingEnabled = false;
    }

    public boolean isGeofenceMessagingEnabled() {
        return geofenceMessagingEnabled;
    }

    public void disableProximityMessaging() {
        proximityMessagingEnabled = false;
    }

    public boolean isProximityMessagingEnabled() {
        return proximityMessagingEnabled;
    }
}
