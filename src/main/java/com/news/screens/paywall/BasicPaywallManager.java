/*
 * Inflates the stock paywall layout and passes user status bundles on to registered trackers.
 */
package com.news.screens.paywall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.screens.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BasicPaywallManager implements PaywallManager {
    /**
     * subscribeTracker keeps this list free of duplicates, and updateStatus notifies trackers in
     * subscription order. getTrackers returns this live list, so edits through it change who is
     * notified.
     */
    private final List<PaywallStatusTracker> trackers = new ArrayList<>();

    @Override
    public View getPaywall(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.paywall, parent, false);
    }

    public List<PaywallStatusTracker> getTrackers() {
        return trackers;
    }

    @Override
    public void removeTracker(PaywallStatusTracker tracker) {
        trackers.remove(tracker);
    }

    @Override
    public void subscribeTracker(PaywallStatusTracker tracker) {
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    @Override
    public void updateStatus(Bundle userStatus) {
        for (PaywallStatusTracker tracker : trackers) {
            tracker.updateStatus(userStatus);
        }
    }
}
