/*
 * Screen model of the DTTV sub-index page, handling three events. Load decodes the "dttvIndexArg"
 * route value with SavedDttvIndexArgs and stringDecoder, parses the JSON with Gson into
 * DTTVSubIndexArgs and copies its title and videos into state. Resumed sends a page view whose key
 * is built from that title, so it depends on Load having filled the state. VideoClicked turns the
 * state's videos into the player's argument bundle, serialises and encodes it, and emits a
 * navigation effect carrying the encoded string.
 */
package dttv.home2

import analytics.enums.AnalyticsEventData
import analytics.enums.AnalyticsEventType2
import analytics.enums.PageViewType
import androidx.lifecycle.SavedStateHandle
import app.analytics.payload.AnalyticsPayloadFactory
import app.analytics.payload.ContentTypeResolver
import app.priteren.navigation.SavedDttvIndexArgs
import app.videos.ui.DTTVIndexView
import app.videos.ui.DttvIndexEvent
import appconfig.ResourceProvider
import com.google.gson.Gson
import com.sylavel.taldatia.common.viewmodel.MviViewModel
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import events.PageViewEvent
import tracking.ArticleFeed
import webview.StringDecoder

/**
 * Screen model of the DTTV sub-index ("see more") page: the carousel the hub handed over in the
 * "dttvIndexArg" route argument, shown as a grid; a click opens the vertical player on the clicked
 * video with the whole list as its playlist.
 */
class DttvIndexViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val stringDecoder: StringDecoder,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val trackingContextV2: ArticleFeed,
    private val resourceProvider: ResourceProvider,
) : MviViewModel<DTTVIndexView.UiState, DttvIndexEvent, DTTVIndexView.UIEffect>() {

    override fun createInitialState(): DTTVIndexView.UiState = DTTVIndexView.UiState()

    override fun handleEvent(event: DttvIndexEvent) {
        when (event) {
            DttvIndexEvent.Load -> {
                // Gson gives null for a null or empty string, which the null-safe reads below turn
                // into an empty title and list; malformed JSON throws from here uncaught.
                val args = Gson().fromJson(
                    SavedDttvIndexArgs(savedStateHandle, stringDecoder).subIndexArgs,
                    DTTVSubIndexArgs::class.java
                )
                setState {
                    copy(
                        title = args?.titleOfCarousel.orEmpty(),
                        videoList = args?.videoItems.orEmpty()
                    )
                }
            }

            DttvIndexEvent.Resumed -> trackIndexPageView()

            is DttvIndexEvent.VideoClicked -> {
                // Only videos with a non-blank id can play, and this filter is what makes the id's
                // !! below hold.
                val videos = uiState.value.videoList.filter { !it.videoId.isNullOrBlank() }
                // With nothing playable, no effect is emitted and the click does nothing.
                if (videos.isEmpty()) return
                // The index is taken within the filtered list; for state [A without id, B, C] a
                // click on C gives 1. A clicked item not in that list starts the player at 0.
                val index = videos.indexOf(event.videoItem).takeIf { it != -1 } ?: 0
                val arguments = VideoArguments(
                    videoIndex = index,
                    videoList = videos.map {
                        // Every missing text field becomes an empty string; commentsMetaData is
                        // passed on as it is, null included.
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
                            contentKeyword = it.contentKeyword ?: "",
                            duration = it.durationLength ?: "",
                            accessType = it.accessType ?: "",
                            commentsMetaData = it.commentsMetaData,
                            route = it.route ?: "",
                            aspectRatio = it.aspectRatio ?: "",
                        )
                    }
                )
                // The bundle is JSON and then encoded with stringEncoderDecoder so it can travel
                // as a route argument.
                val encoded = stringEncoderDecoder.encode(JsonConverter.instance.toJson(arguments))
                setEffect { DTTVIndexView.UIEffect.NavigateToVerticalVideo(encoded) }
            }
        }
    }

    /**
     * The key is built from the site name, "dttv", "index" and the lowercased carousel title, and
     * the same key is sent as both web page name and page name.
     */
    private fun trackIndexPageView() {
        val indexKey = AnalyticsPayloadFactory.buildRouteKey(
            resourceProvider.getSiteName(),
            "dttv",
            "index",
            uiState.value.title.lowercase()
        )
        trackingContextV2.track(
            PageViewEvent(
                AnalyticsEventData(
                    eventType = AnalyticsEventType2.MOBILE_PAGE_VIEW.value,
                    eventName = "index",
                    webPageName = indexKey,
                    pageName = indexKey,
                    pageViewType = PageViewType.CUSTOM_PAGE_VIEW.value,
                    brand = "dttv",
                    contentType = ContentTypeResolver.resolveContentType(),
                )
            )
        )
    }
}
