/*
 * Turns frame params into a Brightcove media model, or null when there is nothing playable. A
 * blank publisher gives null straight away. A playlist id takes priority over a video id, and only
 * the first ad request URL becomes an ad.
 */
package com.sylavel.newskit.brightcove.api

import com.sylavel.newskit.brightcove.model.BrightcoveAd
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import com.sylavel.newskit.brightcove.model.BrightcovePlaylist
import com.sylavel.newskit.brightcove.model.BrightcoveVideo
import com.sylavel.newskit.brightcove.params.BrightcoveFrameParams

open class BrightcoveModelTransformImpl : BrightcoveModelTransform {

    override fun toBrightcoveMedia(params: BrightcoveFrameParams): BrightcoveMedia? {
        // A publisher is required for every result, so a blank one stops here.
        if (params.publisher.isBlank()) return null

        // A null or empty URL list gives no ad.
        val ad = params.adRequestUrls?.firstOrNull()?.let {
            BrightcoveAd(it)
        }

        val videoId = params.videoId
        val playlistId = params.playlistId
        val authToken = params.authToken

        return when {
            // If both ids are set, the playlist wins.
            !playlistId.isNullOrBlank() ->
                BrightcovePlaylist(
                    params.publisher,
                    authToken,
                    playlistId,
                    params.isAutoplay,
                    0,
                    ad
                )

            // A video is built only when the playlist id is null or blank, and with both blank the
            // result is null.
            !videoId.isNullOrBlank() ->
                BrightcoveVideo(
                    params.publisher,
                    authToken,
                    videoId,
                    params.isAutoplay,
                    ad
                )

            else -> null
        }
    }
}
