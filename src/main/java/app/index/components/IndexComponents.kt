package app.index.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.composables.VideoHeroSection
import app.article.story.StoryMapper
import app.article.story.WebContentParser
import app.home.carousel.defaultStoryWidthWrapper
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.R
import tortevik.AdvertiserViewV2

/** The tablet index's ad slot: the banner unit, 12dp above and below, at [width] of the screen. */
@Composable
fun toAdvertisement(width: Float = 0.9f) {
    defaultStoryWidthWrapper(width) {
        AdvertiserViewV2(
            Modifier.padding(top = 12.dp, bottom = 12.dp),
            adUnitId = stringResource(R.string.banner_ad_unit_id)
        )
    }
}

/**
 * The tablet index's video hero: the story's hero card at [width]; a tap on the video hands the
 * story to [onVideoHeroPlayerClick], a tap on its text to [onVideoHeroInfoClick], a long press to
 * [onVideoHeroLongClick].
 */
@Composable
fun toVideoHeroContent(
    video: NewsStory,
    width: Float = 0.9f,
    onVideoHeroPlayerClick: ((Any) -> Unit)? = null,
    onVideoHeroInfoClick: ((NewsStory) -> Unit)? = null,
    onVideoHeroLongClick: ((NewsStory) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        VideoHeroSection(
            videoHeroUiModel = StoryMapper(WebContentParser()).map(video),
            onClick = { onVideoHeroPlayerClick?.invoke(video) },
            onInfoSectionClick = { onVideoHeroInfoClick?.invoke(video) },
            onLongPress = { onVideoHeroLongClick?.invoke(video) },
            totalComments = video.commentsCount,
            shouldShowCommentIconAndTimestamp = video.isCommentsAllowed
        )
    }
}
