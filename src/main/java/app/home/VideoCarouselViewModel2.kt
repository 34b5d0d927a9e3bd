/*
 * Builds home-screen video carousel rows from a configured content slug and turns a chosen video
 * into encoded arguments for a vertical player. loadCarousel fetches the slug's content, keeps at
 * most seven results per success, filters them into news stories, and publishes all groups through
 * videos once the fetch flow completes. prepareCarousel takes that group list back from the caller
 * and finds the group holding the selected story. It then converts that group's playable stories
 * to player items, serializes them with a start index and publishes the encoded string through
 * carousel.
 */
package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ArticleApi
import app.content2.ConfigMapper
import app.home.content.CarouselGroup
import timber.log.Timber as Logger2
import app.video2.VideoRepository
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import kotlinx.coroutines.launch
import app.network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse

class VideoCarouselViewModel2(
    val app: Application,
    private val repo: VideoRepository,
    private val stringEncoderDecoder: StringEncoderDecoder
) : ViewModel() {
    /**
     * The config is read once at construction from the cache. It is null if missing or not an
     * AppConfig, and in that case loadCarousel publishes an empty list.
     */
    private val config = ConfigManager.getInstance(app).getCachedConfig(AppConfig::class.java) as? AppConfig
    private val mutableVideos = MutableLiveData<List<CarouselGroup>>()
    val videos: LiveData<List<CarouselGroup>> = mutableVideos

    val carousel = MutableLiveData<String>()

    fun loadCarousel() {
        val slug = config?.tvCarouselHomeConfig?.slug
        viewModelScope.launch {
            val data = mutableListOf<CarouselGroup>()
            // Without a slug an empty list is still published, so observers still receive a value.
            slug ?: run {
                mutableVideos.value = data
                return@launch
            }
            // Each successful emission adds one group, so several emissions give several groups,
            // while failed ones add nothing. The list is published only after the flow completes.
            ArticleApi.fetchContent(app, slug).collect {
                if (it is ApiResult.Success) {
                    // take(7) runs before filtering, so a row can hold fewer than seven stories.
                    val videos = (it.value as TcogResponse?)?.results?.take(7)?.let { ConfigMapper.filterNewsStories(it) }
                    if (videos != null) {
                        data.add(CarouselGroup(videos))
                    }
                    Logger2.i("Data fetched")
                } else {
                    Logger2.i("Data fetching failed")
                }
            }
            mutableVideos.value = data
        }
    }

    fun prepareCarousel(selectedVideoItem: NewsStory, carousalData: List<CarouselGroup>) {
        // Every group containing the selected story is collected, but only the first one is used.
        var franchise = mutableListOf<CarouselGroup>()
        carousalData.forEach {
            if (it.stories.any { story ->
                    story == selectedVideoItem
                }) {
                franchise.add(it)
            }
        }

        // If no group contains the selected story, carousel keeps its previous value.
        if (franchise.isNotEmpty()) {
            val first = franchise.first()
            // The index is counted among playable stories only, to match the list built below. For
            // example, with stories [A without id, B, C] and C selected, the index is 1. A
            // selected story that is missing or unplayable gives 0.
            val indexOf = first.stories
                .filter { !it.primaryVideo.originId.isNullOrBlank() }
                .indexOf(selectedVideoItem).takeIf { it != -1 } ?: 0
            // Only stories with a playable video id can be shown in the vertical player
            val stories = first.stories
                .filter { !it.primaryVideo.originId.isNullOrBlank() }
                .map { story ->
                    VerticalVideo(
                        story.primaryVideo.originId!!,
                        story.title ?: "",
                        story.id!!,
                        story.standFirst ?: "",
                        story.link ?: "",
                        story.originalSource ?: "",
                        story.credited_source ?: "",
                        story.contentType.toString() ?: "",
                        story.primaryVideo.videoTypes!!,
                        story.keywords!!,
                        duration = story.videoLengthMilliseconds.toString(),
                        aspectRatio = story.primaryVideo.aspectRatio,
                        commentsMetaData = CommentsMetaData(
                            story.byline,
                            story.dateLive ?: "",
                            story.id,
                            story.paidStatus.name,
                            story.headline,
                            story.originalSource,
                            story.primarySection.route,
                            story.contentType.name,
                            story.isCommentsAllowed,
                            story.isCommentsShown,
                            story.canonicalUrl,
                            story.commentsCount
                        )
                    )
                }
            // The player arguments hold the start index, the stories and a true flag; they are
            // turned into JSON and then encoded by stringEncoderDecoder before publishing.
            val stringConfig = JsonConverter.instance.getGson().toJson(VideoArguments(indexOf, stories, true))
            carousel.value = stringEncoderDecoder.encode(stringConfig)
        }
    }

}
