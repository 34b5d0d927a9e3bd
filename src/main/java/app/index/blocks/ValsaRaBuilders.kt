/*
 * Renders each kind of index-page story block as a Compose element. Every function is an extension
 * on one UiBlock type and wraps its content in defaultStoryWidthWrapper with the given width
 * fraction, 0.95 unless overridden. Inside the wrapper it hands the block's story and the optional
 * primary and secondary click callbacks to a shared item renderer. The three horizontal-thumbnail
 * blocks use the same renderer and differ only in the image aspect ratio they pass. The commentary
 * block builds its layout directly and takes only a primary click.
 */
package app.index.blocks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.home.carousel.defaultStoryWidthWrapper
import com.sylavel.api.content.model.NewsStory
import com.sylavel.heraldsun.R
import com.sylavel.handset.ui.states.IndexView.UiBlock.CommentaryBlock
import com.sylavel.handset.ui.states.IndexView.UiBlock.HeroValsaRa
import com.sylavel.handset.ui.states.IndexView.UiBlock.MediumHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.IndexView.UiBlock.OpinionNewsValsaRa
import com.sylavel.handset.ui.states.IndexView.UiBlock.SemiMediumHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.IndexView.UiBlock.SmallHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.IndexView.UiBlock.TwoThumbnailRowValsaRa
import valsara.CommentaryWithCircularAvatar
import zenrolin.toBigHeroValsaRa
import zenrolin.toHorizontalValsaRaItemImageToRight
import zenrolin.toOpinionValsaRaItem
import zenrolin.toTwoThumbnailRowValsaRa
import theme.AppTypography

/**
 * Both callbacks default to null and are passed unchanged to toBigHeroValsaRa.
 */
@Composable
fun HeroValsaRa.heroValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null
) {

    defaultStoryWidthWrapper(widthFraction) {
        toBigHeroValsaRa(newsStory, onClick, onSecondaryClick)
    }
}

@Composable
fun MediumHorizontalThumbnailValsaRa.mediumHorizontalThumbnailValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null,
) {
    defaultStoryWidthWrapper(widthFraction) {
        // The aspect ratio of 0.6 is the largest of the three horizontal variants; the semi-medium
        // and small blocks pass 0.5 and 0.3 to the same renderer.
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.6f)
    }
}

@Composable
fun SemiMediumHorizontalThumbnailValsaRa.semiMediumHorizontalThumbnailValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null
) {
    defaultStoryWidthWrapper(widthFraction) {
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.5f)
    }
}

@Composable
fun SmallHorizontalThumbnailValsaRa.smallHorizontalThumbnailValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null
) {
    defaultStoryWidthWrapper(widthFraction) {
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.3f)
    }
}

@Composable
fun TwoThumbnailRowValsaRa.twoThumbnailRowValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null
) {
    defaultStoryWidthWrapper(widthFraction) {
        // This block holds its content as news rather than newsStory, and the whole value goes to
        // the row renderer.
        toTwoThumbnailRowValsaRa(news, onClick, onSecondaryClick)
    }
}

@Composable
fun CommentaryBlock.commentaryValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
) {
    defaultStoryWidthWrapper(widthFraction) {
        CommentaryWithCircularAvatar(
            modifier = Modifier.clickable { onClick?.invoke(newsStory) },
            commentary = newsStory.headline,
            commentaryStyle = AppTypography.commentaryHeadline.copy(color = colorResource(R.color.colorPrimaryDark)),
            name = newsStory.byline.uppercase(),
            nameStyle = AppTypography.commentaryByline.copy(color = colorResource(R.color.button_background)),
            imageUrl = newsStory.authorsProfiles?.getOrNull(0)?.dinkusUrl ?: "",
        )
    }
}

@Composable
fun OpinionNewsValsaRa.opinionNewsValsaRa(
    widthFraction: Float = 0.95f,
    onClick: ((NewsStory) -> Unit)? = null,
    onSecondaryClick: ((NewsStory) -> Unit)? = null

) {
    defaultStoryWidthWrapper(widthFraction) {
        // The secondary click is forwarded here, unlike in the commentary block.
        toOpinionValsaRaItem(newsStory, onClick, onSecondaryClick)
    }
}
