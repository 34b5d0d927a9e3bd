/*
 * Forwards each event name and Bundle unchanged to the injected AnalyticsConnector, and tags every
 * call with the fixed origin string "clx".
 */
package app.analytics4;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class FirebaseEventLogger implements AnalyticsEventLogger {
  private final AnalyticsConnector analytics;

  public FirebaseEventLogger(AnalyticsConnector analyticsInterface) {
    this.analytics = analyticsInterface;
  }

  @Override
  public void logEvent(String eventName, Bundle eventProperties) {
    analytics.logEvent("clx", eventName, eventProperties);
  }
}
