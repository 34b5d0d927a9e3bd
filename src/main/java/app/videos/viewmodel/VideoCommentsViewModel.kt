/*
 * Keeps the metadata of the video whose comments are shown and asks VideoCommentsHelper for that
 * video's comment status. setVideoDetails turns the loose fields into one BrightcoveVideoParams,
 * and getVideoDetails hands back that same object. The details live only in memory in this
 * instance, so getVideoDetails returns null until setVideoDetails has been called. loadComments is
 * separate from the stored details: it takes userId and capiId as arguments and passes the Boolean
 * result straight to the caller's callback.
 */
package app.videos.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comments.VideoCommentsHelper
import kotlinx.coroutines.launch
import video.player.models.BrightcoveVideoParams
import video.player.models.UrlAd

class VideoCommentsViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val videoCommentsHelper: VideoCommentsHelper
) :
    ViewModel() {

    companion object

    /**
     * Null until setVideoDetails runs, and each call replaces the whole value rather than merging
     * fields.
     */
    private var details: BrightcoveVideoParams? = null

    fun getVideoDetails(): BrightcoveVideoParams? {
        return details
    }

    /**
     * autoPlay is always set to true, and playbackPosition and durationInLong are copied through
     * unchanged.
     */
    fun setVideoDetails(
        id: String?,
        image: String?,
        title: String?,
        urlName: String?,
        publishedTimestamp: String?,
        byline: String?,
        contentType: String,
        mediaFormat: String,
        contentKeyword: String,
        ctaRelatedLinkTxt: String,
        ctaRelatedLinkURL: String,
        duration: String,
        playbackPosition: Long,
        durationInLong: Long,
        accessType: String,
        ad: String?,
        originUrl: String?,
        capiId: String
    ) {
        // A null id becomes an empty string. The image is the poster, originUrl is stored as
        // creditedSource and the ad URL becomes a URL ad; the params hold no publish time or byline.
        details = BrightcoveVideoParams(
            publisherId = "",
            authToken = null,
            id = id ?: "",
            autoPlay = true,
            playbackPosition = playbackPosition,
            ad = ad?.let(::UrlAd),
            title = title,
            description = null,
            shareLink = urlName,
            originalSource = null,
            creditedSource = originUrl,
            contentType = contentType,
            mediaFormat = mediaFormat,
            contentKeyword = contentKeyword,
            ctaRelatedLinkTxt = ctaRelatedLinkTxt,
            ctaRelatedLinkURL = ctaRelatedLinkURL,
            duration = duration,
            durationInLong = durationInLong,
            accessType = accessType,
            // Fields not passed here keep their default values.
            capiId = capiId,
            route = null,
            aspectRatio = null,
            posterImageUrl = image
        )
    }

    /**
     * The call is launched in viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    fun loadComments(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            videoCommentsHelper.getCommentStatus(userId, capiId) { callback(it) }
        }
    }

    /**
     * Only calls the superclass and releases nothing of its own.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
