// Stand-in for the Brightcove SSAI plugin's com.brightcove.ssai.live.TextFrameListener (not served by any
// registry): takes the stream's ID3 text frames onto the timeline and tells the overlay and tracking listeners.
package com.brightcove.ssai.live;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.ssai.ui.AdOverlayConfig;
import com.brightcove.ssai.ui.AdOverlayConfigListener;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

import timeline.Timeline;
import tracking.TrackingConfigListener;

public class TextFrameListener implements VideoDisplayComponent.TextInformationFrameListener {
    private final TimelineTagParser parser;
    private final TimelineTracker tracker;
    private final AdOverlayConfigListener adOverlayConfigListener;
    private final TrackingConfigListener trackingConfigListener;

    public TextFrameListener(TimelineTagParser parser, TimelineTracker tracker,
                             AdOverlayConfigListener adOverlayConfigListener,
                             TrackingConfigListener trackingConfigListener) {
        this.parser = parser;
        this.tracker = tracker;
        this.adOverlayConfigListener = adOverlayConfigListener;
        this.trackingConfigListener = trackingConfigListener;
    }

    @Override
    public void onTextInformationFrame(TextInformationFrame frame) {
        Timeline.Tag tag = parser.parse(frame);
        if (tag == null) {
            return;
        }
        adOverlayConfigListener.onAdOverlayConfigChanged(new AdOverlayConfig(tag.value, tag.position));
        trackingConfigListener.onTrackingConfigChanged(tracker.track());
    }
}
