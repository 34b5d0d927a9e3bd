/*
 * Contract for sending one named event along with a Bundle of its properties.
 */
package app.analytics4;

import android.os.Bundle;

public interface AnalyticsEventLogger {
  void logEvent(String eventName, Bundle eventProperties);
}
