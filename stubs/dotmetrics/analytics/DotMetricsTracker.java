// Stand-in for the DotMetrics audience-measurement SDK's tracker (the SDK is not served by any registry): one
// shared tracker; nothing is measured or sent, starting and ending a measurement are logged.
package dotmetrics.analytics;

import android.util.Log;

public class DotMetricsTracker {
    private static final DotMetricsTracker INSTANCE = new DotMetricsTracker();

    public static DotMetricsTracker getInstance() {
        return INSTANCE;
    }

    /** Starts measuring a player (the adapter the app hands over); nothing is measured. */
    public void startMeasurement(Object player) {
        Log.d("DotMetrics", "measurement started");
    }

    public void endMeasurement() {
        Log.d("DotMetrics", "measurement ended");
    }
}
