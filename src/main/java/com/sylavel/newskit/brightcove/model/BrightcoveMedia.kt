package com.sylavel.newskit.brightcove.model

import java.io.Serializable

/**
 * What a Brightcove frame plays: a video or a playlist of one publisher, with the playback state
 * (position, playlist index, ad) that is carried to and back from the fullscreen activity as the
 * "remotemedia" extra.
 */
sealed class BrightcoveMedia : Serializable {
    abstract val publisherId: String
    abstract val authToken: String?
    abstract val id: String
    abstract val autoPlay: Boolean
    abstract val position: Int?
    abstract val index: Int?
    abstract val ad: BrightcoveAd?
    abstract val fullscreen: Boolean

    abstract fun with(
        autoplay: Boolean = autoPlay,
        position: Int? = this.position,
        index: Int? = this.index,
        ad: BrightcoveAd? = this.ad,
        fullscreen: Boolean = this.fullscreen
    ): BrightcoveMedia

    /**
     * The playback state read back from a video view: its position, the playlist index and the
     * current ad.
     */
    fun with(bookmarkedPosition: Int?, bookmarkedVideoPosition: Int, currentAd: BrightcoveAd?): BrightcoveMedia =
        with(position = bookmarkedPosition, index = bookmarkedVideoPosition, ad = currentAd)
}

data class BrightcoveVideo(
    override val publisherId: String,
    override val authToken: String?,
    override val id: String,
    override val autoPlay: Boolean,
    override val ad: BrightcoveAd? = null,
    override val position: Int? = null,
    override val fullscreen: Boolean = false
) : BrightcoveMedia() {
    override val index: Int? get() = null

    override fun with(autoplay: Boolean, position: Int?, index: Int?, ad: BrightcoveAd?, fullscreen: Boolean) =
        copy(autoPlay = autoplay, position = position, ad = ad, fullscreen = fullscreen)
}

data class BrightcovePlaylist(
    override val publisherId: String,
    override val authToken: String?,
    override val id: String,
    override val autoPlay: Boolean,
    override val index: Int?,
    override val ad: BrightcoveAd? = null,
    override val position: Int? = null,
    override val fullscreen: Boolean = false
) : BrightcoveMedia() {
    override fun with(autoplay: Boolean, position: Int?, index: Int?, ad: BrightcoveAd?, fullscreen: Boolean) =
        copy(autoPlay = autoplay, position = position, index = index, ad = ad, fullscreen = fullscreen)
}
