// Stand-in for the Brightcove Player SDK's com.brightcove.player.captioning.BrightcoveClosedCaptioningController
// (not served by any registry): tells whether a video carries caption tracks.
package com.brightcove.player.captioning;

import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;

import java.util.Collection;

public class BrightcoveClosedCaptioningController {
    public static final String CAPTION_SOURCES = "captionSources";

    private final BaseVideoView videoView;

    public BrightcoveClosedCaptioningController(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean checkIfCaptionsExist(Video video) {
        Object sources = video != null ? video.getProperties().get(CAPTION_SOURCES) : null;
        return sources instanceof Collection && !((Collection<?>) sources).isEmpty();
    }
}
