/*
 * Backs a vertical video list screen by exposing list state, pagination state, sheet scroll state
 * and a stream of one-shot sheet events as flows for the screen to observe. The list is seeded by
 * a Reset event, which decodes arguments that an earlier SetVideoArgument event stored in the
 * SavedStateHandle, so that event must come first or Reset does nothing. LoadMoreVideo collects a
 * page from the data source, turns its stories into VerticalVideo items, drops any already listed
 * and appends the rest. Comment, reaction and following calls are forwarded to VideoCommentsHelper
 * inside viewModelScope and answer through callbacks.
 */
package app.videos.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VerticalVideoActivityLoadMoreState
import com.sylavel.videos.ui.models.VerticalVideosActivityUIState
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import com.sylavel.videos.util.VideoListEvent
import comments.VideoCommentsHelper
import app.logging2.Logger2
import video.VideoAction
import video.player.models.SheetEvent
import video.player.models.SheetUiState
import preferences.VideoPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val videoContentDataSource: VideoAction,
    private val videoCommentsHelper: VideoCommentsHelper,
    videoPreferenceManager: VideoPreferences
) : ViewModel() {

    /**
     * A plain field rather than a flow, so nothing is notified when it changes; callers read it
     * through isPaused.
     */
    private var paused = false

    /**
     * Each time a view model is created, the stored auto-play setting is passed to
     * setCurrentAutoPlay; the preference manager is used only here and is not kept as a property.
     */
    init {
        // Initialize with current auto-play state
        videoPreferenceManager.setCurrentAutoPlay(videoPreferenceManager.isAutoPlayEnabled())
    }

    private val uiStateMutable = MutableStateFlow(VerticalVideosActivityUIState())
    val uiState = uiStateMutable.asStateFlow()

    private val loadMoreMutable = MutableStateFlow(VerticalVideoActivityLoadMoreState())
    val loadMoreState = loadMoreMutable.asStateFlow()

    private val scrollMutable = MutableStateFlow(SheetUiState())
    val scrollState = scrollMutable.asStateFlow()

    private val eventChannel = MutableSharedFlow<SheetEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Reads and writes must use the same "encodeArguments" key, because Reset finds the arguments
     * only under that key.
     */
    private fun readEncodedArguments(): String? = savedStateHandle["encodeArguments"]

    private fun storeEncodedArguments(encodeArguments: String?) {
        savedStateHandle["encodeArguments"] = encodeArguments
    }

    /**
     * lastIndex is the caller's last index before loading; when new items arrive the state points
     * one past it, so 9 gives position 10.
     */
    private fun loadMoreVideos(lastIndex: Int) {
        // Nothing to load when pagination is not needed
        if (!uiStateMutable.value.shouldFetchMore) {
            return
        }
        // The flag is set before the coroutine starts and is cleared in both the success branch
        // and the error branch below.
        loadMoreMutable.update { it.copy(loadMore = true) }
        viewModelScope.launch {
            videoContentDataSource.execute().collect { result ->
                if (result.stories != null) {
                    // The current list is read again on each emission, so duplicate checks compare
                    // against everything appended so far.
                    val currentVideos = uiStateMutable.value.videoList
                    // Stories with a null originId are dropped first, which is why the !! below
                    // cannot fail; missing text fields become empty strings. The last filter skips
                    // any story whose id matches a listed VerticalVideo or NormalVideo, but
                    // repeats within one batch are kept.
                    val newVideos = result.stories
                        ?.filter { it.originId != null }
                        ?.map { story ->
                            VerticalVideo(
                                videoId = story.originId!!,
                                videoTitle = story.headline ?: "",
                                capiId = story.id ?: "",
                                videoDescription = story.standFirst ?: "",
                                link = story.thumbnailUrl ?: "",
                                originalSource = story.videoSourceLink ?: "",
                                creditedSource = story.credited_source ?: "",
                                contentType = story.contentType ?: "",
                                mediaFormat = story.videoTypes ?: "",
                                contentKeyword = story.keywords ?: "",
                                ctaRelatedLinkTxt = story.ctaRelatedLinkTxt,
                                ctaRelatedLinkURL = story.ctaRelatedLinkURL,
                                duration = story.durationText,
                                durationInLong = story.duration.toLong(),
                                accessType = story.videoAccessType,
                                commentsMetaData = story.commentsMetaData,
                                route = story.primarySectionRoute,
                                aspectRatio = story.orientation
                            )
                        }
                        ?.filter { newVideo -> currentVideos.none {
                            when (it) {
                                is VerticalVideo -> it.videoId == newVideo.videoId
                                is NormalVideo -> it.videoId == newVideo.videoId
                            }
                        } } ?: emptyList()
                    val updatedVideos = (currentVideos + newVideos)
                    // If every story was filtered out, the position is null and the list is set
                    // again with its items unchanged.
                    val videoPosition = if (newVideos.isNotEmpty()) lastIndex + 1 else null
                    loadMoreMutable.update { it.copy(loadMore = false) }
                    // copy is called with positional arguments, so it depends on the first two
                    // parameters of VerticalVideosActivityUIState being the position and the list.
                    uiStateMutable.update { it.copy(videoPosition, updatedVideos) }
                } else {
                    // A null stories value counts as failure: the list is not touched, and the
                    // error message, which may be null, is stored in the load-more state for the
                    // screen.
                    Logger2.tag("VideoListActivityViewModel").error(
                        result.error?.message
                    )
                    loadMoreMutable.update {
                        it.copy(
                            loadMore = false,
                            errorMessage = result.error?.message
                        )
                    }
                }
            }
        }
    }

    fun loadComments(capiId: String, articleLink: String, callback: (Int) -> Unit) {
        viewModelScope.launch {
            videoCommentsHelper.getCommentsCount(capiId, articleLink, callback)
        }
    }
    
    fun onEvent(event: VideoListEvent){
        when(event){
            is VideoListEvent.LoadMoreVideo -> {
                loadMoreVideos(event.lastIndex)
            }
            is VideoListEvent.Reset -> {
                // With no stored arguments, Reset returns without changing state; otherwise the
                // string is decoded, parsed as JSON and replaces the list, the selected index and
                // shouldFetchMore.
                val encodedString = readEncodedArguments() ?: return
                val decodedString = stringEncoderDecoder.decode(encodedString)
                val obj =
                    JsonConverter.parser().fromJson(decodedString, VideoArguments::class.java) as VideoArguments
                uiStateMutable.update {
                    it.copy(
                        selectedVideoIndex = obj.videoIndex,
                        videoList = obj.videoList,
                        shouldFetchMore = obj.shouldFetchMore
                    )
                }
            }
            is VideoListEvent.SetVideoArgument -> {
                // The string is only stored here; it is not decoded or checked until a Reset event
                // reads it.
                storeEncodedArguments(event.encodeString)
            }
        }
    }

    // Events
    fun emitRetry() {
        // Emits SheetDismissed; the shared flow has no replay, so an event emitted while nothing
        // is collecting is lost.
        viewModelScope.launch {
            eventChannel.emit(SheetEvent.SheetDismissed)
        }
    }

    // Events
    fun emitVideoSelected(videoHeight: Int) {
        viewModelScope.launch {
            // The video height travels with the SheetShown event so the collector can size the
            // sheet.
            eventChannel.emit(SheetEvent.SheetShown(videoHeight))
        }
    }

    fun fetchUserReaction(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            videoCommentsHelper.getUserReaction(userId, capiId) {
                callback(it)
            }
        }
    }

    fun setUserReaction(userId: String, capiId: String, liked: Boolean, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            videoCommentsHelper.setUserReaction(userId, capiId, liked, callback)
        }
    }

    fun fetchUserFollowing(userId: String, callback: (List<String?>) -> Unit){
        viewModelScope.launch {
            videoCommentsHelper.getUserFollowing(userId, callback)
        }
    }

    fun fetchCommentStatus(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            videoCommentsHelper.getCommentStatus(userId, capiId, callback)
        }
    }

    fun isPaused(): Boolean = paused

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun updateScrollPosition(slideOffset: Float, currentTopPx: Int) {
        // Only the offset and top position change; the other fields of SheetUiState are kept by
        // copy.
        scrollMutable.update { it.copy(slideOffset = slideOffset, currentTopPx = currentTopPx) }
    }
}
