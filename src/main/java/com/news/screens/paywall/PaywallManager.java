package com.news.screens.paywall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the paywall view and tells the subscribed trackers when the user's status changes.
 */
public interface PaywallManager {
  View getPaywall(Context context, ViewGroup parent);

  void removeTracker(PaywallStatusTracker tracker);

  void subscribeTracker(PaywallStatusTracker tracker);

  void updateStatus(Bundle userStatus);
}
