// Stand-in for the Brightcove SSAI plugin's TrackingConfigListener (imported as tracking.TrackingConfigListener;
// the plugin is not served by any registry).
package tracking;

public interface TrackingConfigListener {
    void onTrackingConfigChanged(TrackingConfig trackingConfig);
}
