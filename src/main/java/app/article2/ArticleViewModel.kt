package app.article2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleUiModel
import articleutil.StoryHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.repo.model.config.isPersonalisationEnabled
import com.sylavel.videos.util.AdUrlBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import network.ApiResult
import personalisation.RecommendationParams

/**
 * ViewModel for the article screen.
 */
class ArticleViewModel(application: Application) : AndroidViewModel(application) {

    private var firebaseConfig: FirebaseConfig? = null

    private var sectionArticleIds: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()

    init {
        viewModelScope.launch {
            // firebaseConfig stays null until the first config arrives. Until then the article
            // list is used without config filtering.
            getLocalConfigStorage().observe(FirebaseConfig::class.java).collect { config ->
                firebaseConfig = config
            }
        }
    }

    private suspend fun loadRecommendations(
        params: RecommendationParams,
        config: FirebaseConfig,
        tags: Map<String, Any>,
        sectionTitle: String
    ) = coroutineScope {
        getRecommendationsUseCase().fetch(
            params = params,
            isPersonalisationEnabled = isPersonalisationEnabled(config),
            selectedTagsForSession = tags,
            existingArticleIds = listOf(sectionTitle) + (sectionArticleIds["others_you_may_like"]?.toList() ?: emptyList())
        )
    }

    /**
     * The three clear reducers all return Idle whatever the current state is.
     */
    internal object ClearStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    internal object ClearLoadingStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    internal object ClearErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState = ArticleState.Idle
    }

    internal class SetGenericErrorStateReducer(
        private val result: ApiResult.GenericError
    ) : (ArticleState) -> ArticleState {
        /**
         * A GenericError without a message is shown as "Unknown Error".
         */
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage(result.message ?: "Unknown Error")
    }

    internal object SetNetworkErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    internal class SetExceptionStateReducer(
        private val exception: Exception
    ) : (ArticleState) -> ArticleState {
        /**
         * An exception without a message is shown as "An error occurred".
         */
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage(exception.message ?: "An error occurred")
    }

    internal class SetArticleListStateReducer(
        private val viewModel: ArticleViewModel,
        private val list: List<NewsStory>?,
        private val index: Int
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState {
            // A null list still produces ArticleListLoaded, with an empty list and the given
            // index.
            val mappedList = list?.let { viewModel.mapStoriesToUiFor(it) } ?: emptyList()
            return ArticleState.ArticleListLoaded(mappedList, index)
        }
    }

    internal class SetPlaybackUrlStateReducer(
        private val story: NewsStory,
        private val playbackUrl: String?
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState {
            // A missing playback URL is passed on as an empty string, and a null player URL
            // becomes an empty one. VideoUrlLoaded never receives null.
            val playerUrl = StoryHelper.buildVideoPlayerUrl(story, playbackUrl ?: "") ?: ""
            return ArticleState.VideoUrlLoaded(playerUrl)
        }
    }

    internal object VideoFetchErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    internal object VideoNetworkErrorStateReducer : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.ErrorMessage("Network error")
    }

    internal class SetVideoDataStateReducer(
        private val videoData: ArticleUiModel
    ) : (ArticleState) -> ArticleState {
        override fun invoke(setState: ArticleState): ArticleState =
            ArticleState.VideoLoaded(videoData)
    }

    internal class CommentMetaDataCallback(
        private val viewModel: ArticleViewModel,
        private val id: String
    ) : (CommentMetaData, Exception?) -> Unit {
        /**
         * The metadata is forwarded whether or not an exception accompanies it.
         */
        override fun invoke(commentMetaData: CommentMetaData, exception: Exception?) {
            viewModel.updateCommentMetaData(id, commentMetaData)
        }
    }

    private suspend fun prepareVideoPlayback(story: NewsStory) {
        try {
            val applicationContext = getApplication<Application>().applicationContext
            val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            val advertisingId = adIdInfo.id
            val isLimitAdTrackingEnabled = adIdInfo.isLimitAdTrackingEnabled
            // Falls back to 30 seconds when the video has no positive duration
            val durationMs = story.primary_video.duration.takeIf { it > 0 } ?: 30000L
            val siteName = getVideoPrerollSite()
            val route = story.primarySection?.route ?: ""
            val finalVideoAdUrl = AdUrlBuilder.buildAdUrl(
                route,
                siteName,
                AdUrlBuilder.parseVideoId(story.primary_video.originId),
                getVideoPrerollUnitId(),
                getVideoPrerollDescription(),
                getVideoPrerollAppName(),
                false,
                durationMs,
                advertisingId,
                isLimitAdTrackingEnabled,
                applicationContext
            )
            // prepareVideoPlayback runs on the IO dispatcher, so the state change is moved back to
            // the main thread.
            withContext(Dispatchers.Main) {
                applyState(SetPlaybackUrlStateReducer(story, finalVideoAdUrl))
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to prepare and launch video playback")
        }
    }

    internal class ArticleListCollector(
        private val viewModel: ArticleViewModel
    ) : FlowCollector<ApiResult<TcogResponse?>> {
        override suspend fun emit(value: ApiResult<TcogResponse?>) {
            handleArticleListResult(value)
        }

        fun handleArticleListResult(result: ApiResult<TcogResponse?>) {
            when (result) {
                is ApiResult.Success2 -> {
                    val stories = result.value?.results?.let { results ->
                        if (viewModel.storyLimit > 0) {
                            results.take(viewModel.storyLimit)
                        } else {
                            viewModel.firebaseConfig?.let { StoryHelper.filterStoriesForConfig(results, it) } ?: results
                        }
                    }?.toMutableList()?.filterIsInstance<NewsStory>()
                    Logger.log("Searching for ArticleID: ${viewModel.articleId} in list of size: ${stories?.size}")
                    // When the article is absent or the list is null, the index falls back to 0,
                    // so the list opens at its first story.
                    val index = stories
                        ?.indexOfFirst { it.id == viewModel.articleId }
                        ?.takeIf { it >= 0 } ?: 0
                    viewModel.applyState(SetArticleListStateReducer(viewModel, stories, index))
                }

                is ApiResult.GenericError -> {
                    Logger.log("ComposeUpdate GenericError fetchArticleByAuthorId ${result.message}")
                    viewModel.applyState(SetGenericErrorStateReducer(result))
                }

                is ApiResult.NetworkError -> {
                    Logger.log("ComposeUpdate NetworkError fetchArticleByAuthorId")
                    viewModel.applyState(SetNetworkErrorStateReducer)
                }
            }
        }
    }

    internal class VideoStoryCollector(
        private val viewModel: ArticleViewModel,
        private val autoPlay: Boolean,
        private val source: String
    ) : FlowCollector<ApiResult<NewsStory?>> {
        override suspend fun emit(value: ApiResult<NewsStory?>) {
            handleStoryResult(value)
        }

        suspend fun handleStoryResult(result: ApiResult<NewsStory?>) {
            when (result) {
                is ApiResult.Success2 -> {
                    val story = result.value as NewsStory
                    // A story counts as video only when it has the VIDEO content type and its
                    // primary video has an aspect ratio. All other stories are built into an
                    // article model instead.
                    val isVideoStory = story.contentType == ContentType.VIDEO &&
                            story.primaryVideo?.aspectRatio != null
                    if (isVideoStory) {
                        // AdvertisingIdClient.getAdvertisingIdInfo blocks and throws on the main
                        // thread, so playback preparation runs on the IO dispatcher.
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.prepareVideoPlayback(story)
                        }
                    } else {
                        val videoData = viewModel.buildArticleUiModelFor(story, autoPlay, source)
                        viewModel.applyState(
                            SetVideoDataStateReducer(videoData)
                        )
                    }
                }

                is ApiResult.GenericError -> {
                    viewModel.applyState(VideoFetchErrorStateReducer)
                }

                is ApiResult.NetworkError -> {
                    viewModel.applyState(VideoNetworkErrorStateReducer)
                }
            }
        }
    }
}
