/*
 * Checks how BrightcoveModelTransformImpl.toBrightcoveMedia picks what the inline player loads
 * from a frame's params. A playlist id wins over a video id. A blank playlist id falls back to the
 * video. A missing publisher or a missing id gives null. Every case builds its params through one
 * helper.
 */
package com.sylavel.newskit.brightcove.api

import com.sylavel.newskit.brightcove.model.BrightcovePlaylist
import com.sylavel.newskit.brightcove.model.BrightcoveVideo
import com.sylavel.newskit.brightcove.params.BrightcoveFrameParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// A Brightcove frame's params decide what the inline player loads.
class BrightcoveModelTransformImplTest {

    private val transform = BrightcoveModelTransformImpl()

    /**
     * Every params object gets autoplay and two distinct ad URLs, so a test can tell which ad was
     * picked.
     */
    private fun params(videoId: String? = null, playlistId: String? = null, publisher: String = "acct") =
        BrightcoveFrameParams().apply {
            this.publisher = publisher
            this.videoId = videoId
            this.playlistId = playlistId
            isAutoplay = true
            adRequestUrls = listOf("https://ads.example/first", "https://ads.example/second")
        }

    @Test
    fun aPlaylistWinsOverAVideoAndStartsAtItsFirstEntryWithTheFirstAd() {
        val media = transform.toBrightcoveMedia(params(videoId = "v1", playlistId = "p1"))

        assertTrue(media is BrightcovePlaylist)
        assertEquals("p1", media!!.id)
        assertEquals(0, media.index)
        assertTrue(media.autoPlay)
        // Only the first of the two ad URLs is attached to the playlist.
        assertEquals("https://ads.example/first", media.ad?.adUrl)
    }

    @Test
    fun aBlankPlaylistIdFallsBackToTheVideo() {
        val media = transform.toBrightcoveMedia(params(videoId = "v1", playlistId = " "))

        assertTrue(media is BrightcoveVideo)
        assertEquals("v1", media!!.id)
    }

    @Test
    fun noPublisherOrNoIdGivesNoMedia() {
        // An empty publisher gives no media even when a video id is present.
        assertNull(transform.toBrightcoveMedia(params(videoId = "v1", publisher = "")))
        // With no publisher override and no ids, the result is also null.
        assertNull(transform.toBrightcoveMedia(params()))
    }
}
