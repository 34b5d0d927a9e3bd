package app.videos.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import helpers.VideoCommentsHelper
import kotlinx.coroutines.launch
import video.player.models.BrightcoveVideoParams

class VideoCommentsViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val videoCommentsHelper: VideoCommentsHelper
) :
    ViewModel() {

    companion object

    /**
     * Stays null until setVideoDetails runs, so getVideoDetails can return null.
     */
    private var videoDetails: BrightcoveVideoParams? = null

    fun getVideoDetails(): BrightcoveVideoParams? {
        return videoDetails
    }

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
        // A null id becomes an empty string. Arguments are positional: durationInLong goes before
        // playbackPosition, the reverse of this method's parameters. originUrl is stored as
        // creditedSource.
        videoDetails = BrightcoveVideoParams(
            "",
            null,
            id ?: "",
            true,
            null,
            null,
            image,
            title,
            urlName,
            publishedTimestamp,
            byline,
            contentType,
            mediaFormat,
            contentKeyword,
            ctaRelatedLinkTxt,
            ctaRelatedLinkURL,
            duration,
            durationInLong,
            playbackPosition,
            accessType,
            // Fields not passed here keep their default values.
            capiId = capiId,
            ad = ad,
            creditedSource = originUrl
        )
    }

    fun loadComments(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        // Runs in viewModelScope, so the fetch is cancelled once the ViewModel is cleared and the
        // callback may then never fire.
        viewModelScope.launch {
            videoCommentsHelper.fetchComments(userId, capiId) { callback(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
