// Stand-in for the DotMetrics audience-measurement SDK's tracker (dotmetrics.analytics.d_2, the name the app's
// player screens call; the SDK is not served by any registry): one shared tracker; nothing is measured or sent,
// starting and ending a measurement are logged.
package dotmetrics.analytics;

import android.util.Log;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 t() {
        return INSTANCE;
    }

    /** Starts measuring a player (the adapter the app hands over); nothing is measured. */
    public void a(Object player) {
        Log.d("DotMetrics", "measurement started");
    }

    public void b() {
        Log.d("DotMetrics", "measurement ended");
    }
}
