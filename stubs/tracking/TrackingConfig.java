// Stand-in for the Brightcove SSAI plugin's TrackingConfig (imported as tracking.TrackingConfig; the plugin is not
// served by any registry): the stream tags that tracking follows, as of the latest one.
package tracking;

import java.util.List;

import timeline.Timeline;

public final class TrackingConfig {
    private final List<Timeline.Tag> tags;

    public TrackingConfig(List<Timeline.Tag> tags) {
        this.tags = tags;
    }

    public List<Timeline.Tag> getTags() {
        return tags;
    }
}
