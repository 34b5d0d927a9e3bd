/*
 * Holds the parameters for starting a Brightcove video. The five shared values go to
 * BaseVideoParams, while this class keeps its own private copies and exposes each field through a
 * getter. Only publisherId, id and autoPlay are non-null; every other field is nullable, and
 * several default to null when omitted. As a data class, its equals and hashCode cover all
 * constructor fields, the shared ones included.
 */
package video.player.models

import com.sylavel.videos.ui.models.CommentsMetaData

data class BrightcoveVideoParams(
    private val publisherId: String,
    private val authToken: String?,
    private val id: String,
    private val autoPlay: Boolean,
    private val playbackPosition: Long?,
    private val ad: Ad?,
    private val title: String?,
    private val description: String?,
    private val shareLink: String?,
    private val originalSource: String?,
    private val creditedSource: String?,
    private val contentType: String?,
    private val mediaFormat: String?,
    private val contentKeyword: String?,
    private val ctaRelatedLinkTxt: String?,
    private val ctaRelatedLinkURL: String?,
    private val duration: String?,
    private val playlistIndex: Long? = null,
    private val durationInLong: Long? = -1,
    private val accessType: String?,
    private val commentsMetaData: CommentsMetaData? = null,
    private val capiId: String?,
    private val route: String?,
    private val aspectRatio: String?,
    private val adsManagerParams: AdsManagerParams?= null,
    private val posterImageUrl: String?= null
) : BaseVideoParams(
    publisherId = publisherId,
    authToken = authToken,
    id = id,
    autoPlay = autoPlay,
    playbackPosition = playbackPosition,
    ad = ad
) {
    /**
     * This and the next three overrides return this class's own copies, because the matching base
     * fields are private.
     */
    override fun getAuthToken(): String? {
        return authToken
    }

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    override fun getId(): String {
        return id
    }

    override fun getPublisherId(): String {
        return publisherId
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun getShareLink(): String? {
        return shareLink
    }

    fun getOriginalSource(): String? {
        return originalSource
    }

    fun getCreditedSource(): String? {
        return creditedSource
    }

    fun getContentType(): String? {
        return contentType
    }

    fun getMediaFormat(): String? {
        return mediaFormat
    }

    fun getContentKeyword(): String? {
        return contentKeyword
    }

    fun getCtaRelatedLinkTxt(): String? {
        return ctaRelatedLinkTxt
    }

    fun getCtaRelatedLinkURL(): String? {
        return ctaRelatedLinkURL
    }

    /**
     * Duration as text; the numeric form is a separate field, and neither is derived from the
     * other here.
     */
    fun getDuration(): String? {
        return duration
    }

    /**
     * Null when no index is passed at construction.
     */
    fun getPlaylistIndex(): Long? {
        return playlistIndex
    }

    /**
     * No fallback is applied here, yet BrightcoveVideo takes a non-null position, so a null must
     * be resolved before building one.
     */
    fun getPlaybackPosition(): Long? {
        return playbackPosition
    }

    fun getAd(): Ad? {
        return ad
    }

    /**
     * Returns -1 when omitted at construction, but null if null was passed explicitly, so the two
     * cases stay distinct.
     */
    fun getDurationInLong(): Long? {
        return durationInLong
    }

    fun getAccessType(): String? {
        return accessType
    }

    /**
     * Null unless comments data is passed, the constructor default.
     */
    fun getCommentsMetaData(): CommentsMetaData? {
        return commentsMetaData
    }

    fun getCapiId(): String? {
        return capiId
    }

    fun getRoute(): String? {
        return route
    }

    /**
     * Returned as raw text, unlike VideoSource.getAspectRatio, which yields a Float; nothing here
     * parses it.
     */
    fun getAspectRatio(): String? {
        return aspectRatio
    }

    /**
     * Null unless passed, the constructor default.
     */
    fun getAdsManagerParams(): AdsManagerParams? {
        return adsManagerParams
    }
}
