/*
 * Composable extension functions that render each home-screen UI block model with its
 * design-system component or a shared story builder. Every function puts its content inside
 * defaultStoryWidthWrapper, passing the caller's width through. Click callbacks are nullable, and
 * the ones invoked here with ?.invoke do nothing when left null. The single-story blocks pass
 * their newsStory and both callbacks to builders from zenrolin. Styles come from AppTypography
 * with colours from AppColors, the system theme or colour resources.
 */
package app.home.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.HomeView.UiBlock.BreakingNewsBlock
import com.sylavel.handset.ui.states.HomeView.UiBlock.CommentaryBlock
import com.sylavel.handset.ui.states.HomeView.UiBlock.ExploreTopicsCarousalUIModel
import com.sylavel.handset.ui.states.HomeView.UiBlock.FeaturedCarousalUIModel
import com.sylavel.handset.ui.states.HomeView.UiBlock.HeroValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.HorizontalLiveCoverageValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.MediumHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.OpinionNewsValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.SectionHeader
import com.sylavel.handset.ui.states.HomeView.UiBlock.SemiMediumHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.SmallHorizontalThumbnailValsaRa
import com.sylavel.handset.ui.states.HomeView.UiBlock.TwoThumbnailRowValsaRa
import com.sylavel.heraldsun.R
import commonui.composables.SectionHeaderWithRightIcon
import designsystem.components.FeaturedCarousel
import designsystem.components.TopicsBlockRowCarousal
import valsara.CommentaryWithCircularAvatar
import zenrolin.toBigHeroValsaRa
import zenrolin.toBreakingNewsBlock
import zenrolin.toHorizontalLiveCoverageValsaRa
import zenrolin.toHorizontalValsaRaItemImageToRight
import zenrolin.toOpinionValsaRaItem
import zenrolin.toTwoThumbnailRowValsaRa
import theme.AppColors
import theme.AppTypography
import java.util.Locale

@Composable
fun ExploreTopicsCarousalUIModel.ToExploreTopicsCarousal(
    width: Float = 0.95f,
    onItemClick: ((Any?) -> Unit)? = null
) {
    // Nothing is shown when there are no topics.
    if(topics.isNotEmpty()) {
        // The wrapper runs only for a non-empty list. Topic clicks go straight to onItemClick, and
        // a null title is passed on as an empty string.
        defaultStoryWidthWrapper(width = width) {
            TopicsBlockRowCarousal(
                topicsData = topics,
                onTopicClick = onItemClick,
                title = title ?: "",
            )
        }
    }
}

/**
 * Defaults to a width of 1 rather than the 0.95 used by every other function here. Both text
 * styles are theme styles with colour overrides.
 */
@Composable
fun FeaturedCarousalUIModel.ToFeaturedCarousal(
    width: Float = 1f,
    onItemClick: ((Any?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width = width) {
        // The secondary style starts from the body style and forces 12sp semibold text. It sets
        // lineHeight to TextUnit.Unspecified so the body style's line height is not carried over
        // to the smaller size.
        FeaturedCarousel(
            items = featuredCarousels,
            onItemClick = onItemClick,
            backgroundColor = AppColors.featuredCarouselColor(),
            primaryTextStyle = AppTypography.featuredCarouselTitleStyle().copy(color = AppColors.featuredCarouselTitleColor()),
            secondaryTextStyle = AppTypography.body().copy(color = AppColors.featuredCarouselLabelColor(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = TextUnit.Unspecified)
            )
    }
}

@Composable
fun SectionHeader.ToSectionHeader(
    width: Float = 0.95f, onSectionClick: ((Section?) -> Unit)? = null,
) {
    defaultStoryWidthWrapper(width) {
        // A click handler is attached only when index navigation is on and a section exists.
        // Because of the safe cast, onSectionClick receives null when section is not a Section.
        val modifier = if(isIndexNavigationEnabled && section != null) {
            Modifier
                .fillMaxWidth()
                .clickable { onSectionClick?.invoke(section as? Section) }
        } else {
            Modifier.fillMaxWidth()
        }
        // The chevron depends on isIndexNavigationEnabled alone, so with a null section the icon
        // still shows but the row cannot be clicked. The text colour follows the system dark
        // theme, and the model's fontSize is read as sp, so 18 becomes 18.sp.
        SectionHeaderWithRightIcon(
            modifier = modifier,
            title = heading,
            rightIcon = if (isIndexNavigationEnabled) R.drawable.chevron_right_sharp_filled else null,
            textStyle = AppTypography.sectionHeaderStyle()
                .copy(color = if (isSystemInDarkTheme()) Color.White else Color.Black, fontSize = fontSize.sp),
            iconSize = 24.dp
        )
    }
}

/**
 * Hands the story and both callbacks to the shared breaking-news builder inside the width wrapper.
 * The hero, live-coverage and opinion functions below follow the same pattern with their own
 * builders.
 */
@Composable
fun BreakingNewsBlock.ToBreakingNewsBlock(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toBreakingNewsBlock(newsStory, onClick, onSecondaryClick)
    }
}

@Composable
fun CommentaryBlock.ToCommentaryBlock(
    width: Float = 0.95f,
    onCommentaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        // The whole commentary is clickable and reports this block's story. The byline is
        // uppercased with Locale.ROOT so the result does not change with the device language. The
        // avatar URL is the first author profile's dinkusUrl. It falls back to an empty string
        // when the profile list is null or empty, or when that URL is null.
        CommentaryWithCircularAvatar(
            modifier = Modifier
                .clickable {
                    onCommentaryClick?.invoke(newsStory)
                },
            commentary = newsStory.headline,
            commentaryStyle = AppTypography.sectionHeaderStyle().copy(color = colorResource(id = R.color.colorPrimaryDark)),
            name = newsStory.byline.uppercase(Locale.ROOT),
            nameStyle = AppTypography.byline().copy(color = colorResource(id = R.color.button_background)),
            imageUrl = newsStory.authorsProfiles?.getOrNull(0)?.dinkusUrl ?: ""
        )
    }
}

@Composable
fun HeroValsaRa.ToHeroValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toBigHeroValsaRa(newsStory, onClick, onSecondaryClick)
    }
}

@Composable
fun HorizontalLiveCoverageValsaRa.ToHorizontalLiveCoverageValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toHorizontalLiveCoverageValsaRa(newsStory, onClick, onSecondaryClick)
    }
}

@Composable
fun MediumHorizontalThumbnailValsaRa.ToMediumHorizontalThumbnailValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        // The medium, semi-medium and small blocks share one builder and differ only in
        // imageAspectRatio: 0.6 here, 0.5 and 0.3 below.
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.6f)
    }
}

@Composable
fun OpinionNewsValsaRa.ToOpinionNewsValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toOpinionValsaRaItem(newsStory, onClick, onSecondaryClick)
    }
}

@Composable
fun SemiMediumHorizontalThumbnailValsaRa.ToSemiMediumHorizontalThumbnailValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.5f)
    }
}

@Composable
fun SmallHorizontalThumbnailValsaRa.ToSmallHorizontalThumbnailValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toHorizontalValsaRaItemImageToRight(newsStory, onClick, onSecondaryClick, imageAspectRatio = 0.3f)
    }
}

/**
 * Unlike the single-story blocks, this one passes its news property, along with both callbacks, to
 * the two-thumbnail builder.
 */
@Composable
fun TwoThumbnailRowValsaRa.ToTwoThumbnailRowValsaRa(
    width: Float = 0.95f,
    onClick: ((NewsStory?) -> Unit)? = null,
    onSecondaryClick: ((NewsStory?) -> Unit)? = null
) {
    defaultStoryWidthWrapper(width) {
        toTwoThumbnailRowValsaRa(news, onClick, onSecondaryClick)
    }
}
