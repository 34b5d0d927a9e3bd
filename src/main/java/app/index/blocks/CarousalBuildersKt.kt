/*
 * Extension composables that turn each index UI block model into its carousel, wrapping every
 * carousel in defaultStoryWidthWrapper with a per-block default width. Item clicks go straight
 * through to the carousel as the optional onItemClick callback. The video shorts block also draws
 * a themed background, a title and a show-all action.
 */
package app.index.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.home.carousel.defaultStoryWidthWrapper
import designsystem.components.FeaturedCarousel
import designsystem.components.TopicsBlockRowCarousal
import composables.TeamsCarousal
import app.videos.feed.toVideoItems
import app.feed2.VisibilityListener
import app.designsystem.palette.GenericColor
import zenbenix.TabletVideoCarousel
import theme.AppColors
import theme.AppTypography

import com.sylavel.handset.ui.states.IndexView.UiBlock
import com.sylavel.heraldsun.R

import text.TextComponent

@Composable
fun UiBlock.ExploreTopicsCarousalUIModel.ToExploreTopicsCarousal(
    width: Float = .95f,
    onItemClick: ((Any?) -> Unit)? = null
) {
    // With no topics, nothing is emitted at all, not even the width wrapper.
    if (topics.isNotEmpty()) {
        defaultStoryWidthWrapper(width) {
            // A null title becomes an empty string, and the headline colour comes from
            // GenericColor so that it follows the theme.
            TopicsBlockRowCarousal(
                topicsData = topics,
                onTopicClick = onItemClick,
                title = title ?: "",
                textStyle = AppTypography.headlineStyle().copy(
                    color = GenericColor.whiteWhenDarkElseRaisinBlack
                )
            )
        }
    }
}

@Composable
fun UiBlock.FeaturedCarousalUIModel.ToFeaturedCarousal(
    width: Float = 1f,

    onItemClick: ((Any?) -> Unit)? = null
) {
    // Unlike the topics block, this one has no emptiness check, so the carousel is built even when
    // featuredCarousels is empty.
    defaultStoryWidthWrapper(width) {
        FeaturedCarousel(
            items = featuredCarousels,
            onItemClick = onItemClick,
            backgroundColor = AppColors.surface(),
            primaryTextStyle = AppTypography.titleStyle().copy(color = AppColors.surfaceDark()),

            secondaryTextStyle = AppTypography.body()
                .copy(
                    color = AppColors.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = TextUnit.Unspecified
                )
        )
    }
}

@Composable
fun UiBlock.TeamsCarousalUIModel.ToTeamsCarousal(
    width: Float = .9f,
    onItemClick: ((Any?) -> Unit)? = null,
    visibilityListener: VisibilityListener? = null
) {
    defaultStoryWidthWrapper(width) {
        // The trailing lambda receives the carousel's visibility changes and forwards them to the
        // listener; with no listener they are dropped.
        TeamsCarousal(
            items = teams,
            textStyle = AppTypography.subtitleStyle(),
            onItemClick = onItemClick
        ) { visible ->
            visibilityListener?.setVisible(visible)
        }
    }
}

@Composable
fun UiBlock.VideoShortsCarousal.ToVideoShortCarousal(
    width: Float = .95f,
    onItemClick: ((Any?) -> Unit)? = null,
    onShowAll: ((Any?, String) -> Unit)? = null
) {
    // The colour follows the system dark setting, not an app-level theme flag, and the title
    // colour below makes the same choice.
    val backgroundColor =
        if (isSystemInDarkTheme()) AppColors.surfaceDark() else AppColors.surfaceLight()
    // Background is applied before padding, so the 32dp vertical padding area is coloured too.
    defaultStoryWidthWrapper(
        width,
        Modifier.background(backgroundColor).padding(vertical = 32.dp)
    ) {
        Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextComponent(
                carousalTitle,
                style = AppTypography.headlineStyle().copy(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black
                )
            )

            androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
            // Only the first five videos are shown; the rest are reachable through "show all"
            TabletVideoCarousel(
                carousalNews = news.take(5),
                moreItemTitle = carousalTitle,
                moreItemMessage = stringResource(R.string.carousal_more_item_message),
                spacing = 8,
                onStoryClick = onItemClick,
            ) {
                // Show-all hands over the whole news list converted to video items, not just the
                // five shown, together with the title; it does nothing when onShowAll is null.
                onShowAll?.invoke(news.toVideoItems(), carousalTitle)
            }

        }
    }
}
