// Stand-in for the Chartbeat Android SDK's com.chartbeat.androidsdk.Tracker (not served by any registry): keeps the
// account, the views tracked (with the sections and authors set at the time) and the interactions, readable back
// with getTrackedViews() and getInteractionCount(); nothing is sent.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    public static boolean DEBUG_MODE = false;

    /** One trackView call. */
    public static final class TrackedView {
        public final String viewId;
        public final String title;
        public final String sections;
        public final String authors;

        TrackedView(String viewId, String title, String sections, String authors) {
            this.viewId = viewId;
            this.title = title;
            this.sections = sections;
            this.authors = authors;
        }
    }

    private static String accountId;
    private static String domain;
    private static String sections;
    private static String authors;
    private static int interactionCount;
    private static final List<TrackedView> TRACKED_VIEWS = new ArrayList<>();

    private Tracker() {
    }

    /**
     * The context argument is ignored in this stub, unlike the Chartbeat SDK, which needs it to
     * run its tracking on the device.
     */
    public static synchronized void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
    }

    public static synchronized void setSections(String sections) {
        Tracker.sections = sections;
    }

    public static synchronized void setAuthors(String authors) {
        Tracker.authors = authors;
    }

    public static synchronized void trackView(Context context, String viewId, String title) {
        if (accountId == null) {
            throw new IllegalStateException("Tracker.setupTracker was not called");
        }
        TRACKED_VIEWS.add(new TrackedView(viewId, title, sections, authors));
    }

    public static synchronized void userInteracted() {
        interactionCount++;
    }

    public static synchronized List<TrackedView> getTrackedViews() {
        return new ArrayList<>(TRACKED_VIEWS);
    }

    public static synchronized int getInteractionCount() {
        return interactionCount;
    }

    public static synchronized String getDomain() {
        return domain;
    }
}
