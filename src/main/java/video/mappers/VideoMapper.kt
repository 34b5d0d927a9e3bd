package video.mappers

import com.brightcove.player.model.Video
import video.player.models.BrightcoveVideo
import video.player.models.BrightcoveVideoParams
import video.player.models.VideoSource

/**
 * Pairs a loaded catalog video with the request that asked for it; playback starts at the
 * requested position, or at the start when none was given.
 */
class VideoMapper {
    fun map(params: BrightcoveVideoParams, video: Video): VideoSource =
        BrightcoveVideo(
            video = video,
            publisherId = params.getPublisherId(),
            authToken = params.getAuthToken(),
            playbackPosition = params.getPlaybackPosition() ?: 0L,
            ad = params.getAd()
        )
}
