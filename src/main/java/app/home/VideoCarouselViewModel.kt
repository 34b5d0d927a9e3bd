/*
 * Turns a tapped carousel story into an encoded argument string for the vertical video player.
 * encodeCarouselArgs finds the carousel group holding the story and keeps that group's stories
 * that have a video origin id. It maps each of them to a VerticalVideo and encodes the JSON of
 * VideoArguments, starting at the tapped story.
 */
package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import app.home.content.CarouselGroup
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder

class VideoCarouselViewModel(
    private val app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder
) : ViewModel() {

    private val appConfig: AppConfig? =
        ConfigManager.getInstance(app)
            .getCachedConfig(AppConfig::class.java) as? AppConfig

    /**
     * Missing story fields are replaced with empty values through orEmpty.
     */
    private fun buildVerticalVideo(story: NewsStory): VerticalVideo =
        VerticalVideo(
            story.primaryVideo?.originId.orEmpty(),
            story.title.orEmpty(),
            videoDescription = story.standFirst.orEmpty(),
            link = story.link.orEmpty(),
            originalSource = story.originalSource.orEmpty(),
            creditedSource = story.credited_source.orEmpty(),
            contentType = story.contentType?.toString().orEmpty(),
            videoType = story.primaryVideo?.videoTypes.orEmpty(),
            contentKeyword = story.keywords.orEmpty()
        )

    fun encodeCarouselArgs(
        selectedVideoItem: NewsStory,
        allVideoDataInCarousal: List<CarouselGroup>
    ): String? {
        // Stories match by equality; a story found in no group yields null.
        val matchingSections =
            allVideoDataInCarousal.filter { section -> section.stories.any { it == selectedVideoItem } }
        if (matchingSections.isEmpty()) return null

        // When several groups hold the story, the last one supplies the playlist.
        val stories = matchingSections.last().stories
        val playlistVideos =
            stories.filter { it.primaryVideo?.originId?.isNotBlank() == true }
        // A tapped story without a video origin id is filtered out, so the index falls back to 0
        // and playback starts at the group's first video.
        val idx = playlistVideos.indexOf(selectedVideoItem).takeIf { it != -1 } ?: 0

        val args = VideoArguments(
            videoIndex = idx,
            videoList = playlistVideos.map { buildVerticalVideo(it) },
            // A carousel's playlist is the carousel: no more videos are fetched past it.
            shouldFetchMore = false
        )
        // The JSON is passed through stringEncoderDecoder, so callers get the encoded form rather
        // than raw JSON.
        return stringEncoderDecoder.encode(JsonConverter.instance.toJson(args))
    }
}
