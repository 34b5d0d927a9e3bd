/*
 * Reads encoded sub-index arguments from saved state, parses them from JSON into a carousel title
 * and a list of video items, and exposes these as a read-only state flow. The state is built once
 * at construction, and nothing shown changes it later. When a video is chosen,
 * buildEncodedArguments drops items with no video id. It finds the chosen item's position in what
 * remains, maps each item to a vertical video entry, and returns the result as JSON passed through
 * the string encoder for the video player. trackEvent sends analytics with a page-name prefix from
 * app resources.
 */
package dttv.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.article.args.SubIndexArgs
import app.videoindex.SubIndexVideoData
import tracking.ArticleFeed
import com.google.gson.Gson
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.draneren.navigation.DraneRenSubIndexArgs
import com.sylavel.heraldsun.R
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import webview.StringDecoder

class DraneRenSubIndexViewModel(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    stringDecoder: StringDecoder,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: ArticleFeed,
) : ViewModel() {

    /**
     * Currently selected video item in the video playlist.
     */
    var selectedVideoId: String? = null

    /**
     * The loader is used while properties are being initialised, so it must be declared before
     * subIndexArgs, which reads from it.
     */
    private val subIndexArgsLoader = SubIndexArgs(savedStateHandle, stringDecoder)

    /**
     * Parsed once; malformed JSON makes Gson throw, so the view model cannot be built.
     */
    private val subIndexArgs: DraneRenSubIndexArgs =
        Gson().fromJson(
            subIndexArgsLoader.subIndexArgs,
            DraneRenSubIndexArgs::class.java
        )

    /**
     * A null title or video list from the arguments becomes an empty string or empty list, so
     * consumers never see null here.
     */
    private val videoItemsState = MutableStateFlow(
        SubIndexVideoData(
            title = subIndexArgs.titleOfCarousel ?: "",
            videoList = subIndexArgs.videoItems ?: emptyList<VideoItem>()
        )
    )

    val videoItemsFlow = videoItemsState.asStateFlow()

    /**
     * Create encoded string for VideoPlayer arguments for video playlist and selected video item.
     *
     * @param selectedVideoItem currently selected video item.
     *
     * @return Encoded JSON string of VideoPlayer arguments, or null when there are no videos.
     */
    fun buildEncodedArguments(selectedVideoItem: VideoItem): String? {
        // An empty list yields null, so callers must handle having no player arguments.
        if (videoItemsFlow.value.videoList.isNotEmpty()) {
            // The index is found within the filtered list, so it lines up with the videoList built
            // below. For example, with items [A with blank id, B, C], selecting C gives 1, not 2.
            // indexOf matches by equals.
            var selectedVideoIndex = videoItemsFlow.value
                .videoList
                .filterIsInstance<VideoItem>()
                .filter { !it.videoId.isNullOrBlank() }
                .indexOf(selectedVideoItem)
            // An item absent from the filtered list, such as one with a blank id, falls back to
            // the first video.
            if (selectedVideoIndex == -1) {
                selectedVideoIndex = 0
            }
            val videoArguments = VideoArguments(
                videoIndex = selectedVideoIndex,
                videoList = videoItemsFlow.value
                    .videoList
                    .filterIsInstance<VideoItem>()
                    .filter { !it.videoId.isNullOrBlank() }
                    .map {
                        // The !! relies on the filter above, which drops null or blank ids; other
                        // missing fields become empty strings.
                        VerticalVideo(
                            videoId = it.videoId!!,
                            videoTitle = it.headline ?: "",
                            capiId = it.capiId ?: "",
                            videoDescription = it.standFirst ?: "",
                            link = it.link ?: "",
                            originalSource = it.originalSource ?: "",
                            creditedSource = it.creditedSource ?: "",
                            contentType = it.contentType ?: "",
                            mediaFormat = it.mediaFormat ?: "",
                            contentKeyword = it.contentKeyword ?: ""
                        )
                    }
            )
            // The arguments are serialised and then encoded so they can travel as a single string.
            val videoListJson = JsonConverter.instance.toJson(videoArguments)
            return stringEncoderDecoder.encode(videoListJson)
        }
        return null
    }

    /**
     * Triggers tracking event.
     *
     * @param pageName Name of the event.
     * @param actionTitle Feature in which this event happened.
     * @param contentTitle Page section in which this event happened.
     */
    fun trackEvent(
        pageName: String,
        actionTitle: String,
        contentTitle: String
    ) = AnalyticsHelper.trackEvent(
        trackingContextV2,
        app.getString(R.string.analytics_page_name_prefix),
        contentTitle,
        actionTitle,
        pageName
    )
}
