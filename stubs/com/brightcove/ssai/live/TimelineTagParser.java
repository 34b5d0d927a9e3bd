// Stand-in for the Brightcove SSAI plugin's com.brightcove.ssai.live.TimelineTagParser (not served by any
// registry): puts each ID3 text frame of the stream on the timeline as a tag.
package com.brightcove.ssai.live;

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

import timeline.Timeline;

public class TimelineTagParser {
    private final Timeline timeline;

    public TimelineTagParser(Timeline timeline) {
        this.timeline = timeline;
    }

    /** Returns the tag added, or null for a frame without a value. */
    public Timeline.Tag parse(TextInformationFrame frame) {
        if (frame.values.isEmpty()) {
            return null;
        }
        String key = frame.description != null ? frame.description : frame.id;
        return timeline.addTag(key, String.join(",", frame.values));
    }
}
