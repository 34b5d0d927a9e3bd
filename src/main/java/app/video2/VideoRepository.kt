/*
 * Resolves video params to a VideoSource, serving Brightcove videos from the store when present
 * and otherwise loading, storing and then mapping them.
 */
package app.video2

import android.util.Log
import video.player.models.VideoSource

class VideoRepository(
    private val mediaCache: video.VideoStore,
    private val mediaLoader: video.VideoRequestHandler,
    private val videoMapper: video.mappers.VideoMapper,
    private val playlistMapper: video.mappers.PlaylistMapper
) : video.VideoLoadHandler {

    override suspend fun handle(info: video.player.models.BaseVideoParams): VideoSource =
        when (info) {
            is video.player.models.BrightcoveVideoParams -> fetchVideo(info)

        }

    private suspend fun fetchVideo(
        params: video.player.models.BrightcoveVideoParams
    ): VideoSource {
        // The lookup key is params.getId() while addVideo stores under video.id, so a later hit
        // needs those two values to match.
        val cachedVideo = mediaCache.findVideo(params.getId())

        return if (cachedVideo != null) {
            videoMapper.map(params, cachedVideo)
        } else {
            // If the loader throws, the exception propagates and nothing is added to the store.
            val loadedVideo = mediaLoader.handle(params)
            Log.d("Repository", "cache instance: ${mediaCache.hashCode()}")
            Log.d("Repository", "cache current items: $mediaCache")
            mediaCache.addVideo(loadedVideo)
            videoMapper.map(params, loadedVideo)
        }
    }
}
