// Stand-in for the Brightcove SSAI plugin's com.brightcove.ssai.live.TimelineTracker (not served by any registry):
// the tracking state of a timeline, i.e. its tags still in the live window.
package com.brightcove.ssai.live;

import timeline.Timeline;
import tracking.TrackingConfig;

public class TimelineTracker {
    private final Timeline timeline;

    public TimelineTracker(Timeline timeline) {
        this.timeline = timeline;
    }

    public TrackingConfig track() {
        return new TrackingConfig(timeline.getTags());
    }
}
