/*
 * Store of Brightcove Video objects that can add, look up by video id, and clear.
 */
package video;

import com.brightcove.player.model.Video;

public interface VideoStore {
    void addVideo(Video video);

    Video findVideo(String videoId);

    void clear();
}
