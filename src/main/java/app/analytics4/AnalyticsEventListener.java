/*
 * Callback contract that receives an analytics event name together with its Bundle of properties.
 */
package app.analytics4;

import android.os.Bundle;

public interface AnalyticsEventListener {
  void onEvent(String event, Bundle eventProperties);
}
