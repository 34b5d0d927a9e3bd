/*
 * In-memory VideoStore keyed by video id; adding a video whose id is already present replaces the
 * earlier one.
 */
package app.video2

import android.util.Log
import com.brightcove.player.model.Video

class VideoCache: video.VideoStore {
    private val videos = mutableMapOf<String, Video>()
    private val playlists = mutableMapOf<String, List<Video>>()

    override fun addVideo(video: Video) {
        videos[video.id] = video
        Log.d("Cache", "video map size: ${videos.size}")
    }

    override fun findVideo(videoId: String): Video? =
        videos[videoId]


    /**
     * Empties both the video and playlist maps.
     */
    override fun clear() {
        videos.clear()
        playlists.clear()
    }
}
