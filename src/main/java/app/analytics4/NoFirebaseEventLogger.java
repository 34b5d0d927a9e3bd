/*
 * Fallback logger used when Firebase Analytics is absent. It drops every event and writes one
 * debug log line for each call instead.
 */
package app.analytics4;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

public class NoFirebaseEventLogger implements AnalyticsEventLogger {
  @Override
  public void logEvent(String eventName, Bundle eventProperties) {
    Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
