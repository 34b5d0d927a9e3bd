// Stand-in for the Brightcove SSAI plugin's AdSource (imported by com.brightcove.ssai.live.LiveVideoOrchestrator
// as source.AdSource; the plugin is not served by any registry): the video whose live stream carries the ads.
package source;

import com.brightcove.player.model.Video;

public final class AdSource {
    private final Video video;

    private AdSource(Video video) {
        this.video = video;
    }

    public static AdSource from(Video video) {
        if (video == null) {
            throw new IllegalArgumentException("An ad source needs a video");
        }
        return new AdSource(video);
    }

    public Video getVideo() {
        return video;
    }

    public String getSourceUrl() {
        return video.getSourceUrls().isEmpty() ? null : video.getSourceUrls().get(0);
    }
}
