/*
 * Receives a user status Bundle; trackers are registered through PaywallManager.subscribeTracker.
 */
package com.news.screens.paywall;

import android.os.Bundle;

public interface PaywallStatusTracker {
  void updateStatus(Bundle userStatus);
}
