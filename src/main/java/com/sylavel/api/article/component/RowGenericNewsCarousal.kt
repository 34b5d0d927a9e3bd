/*
 * Renders a horizontally scrolling row of news story cards that ends with a "more" tile, plus a
 * header composable with a chevron icon. GenericNewsCarousal wraps the stories, section id and
 * title in a CarouselNews and converts it with toCarouselSection. It then draws one
 * CarousalNewsItem per resulting item, followed by a single CarousalMoreItem. Clicks are routed by
 * payload type: CarouselClickCallbackData goes to onItemClick and Section goes to onSectionClick,
 * and either callback may be null. Visibility reported through compatibleWithViewPager is passed
 * on to the optional VisibilityListener.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.story.NewsStory
import app.article.story.toCarouselSection
import app.designsystem.palette.GenericColor
import app.feed2.VisibilityListener
import app.home.content.CarouselClickCallbackData
import app.home.content.CarouselNews
import app.ui.util.PlayerSetup
import app.ui.util.compatibleWithViewPager
import commonui.composables.CarousalMoreItem
import commonui.composables.CarousalNewsItem
import commonui.composables.DefaultColors
import commonui.composables.sectionHeaderWithRightIcon
import com.sylavel.api.article.R
import com.sylavel.api.config.model.Section
import theming.AppTheme
import theme.AppTypography

@Composable
private fun CarousalHeader(title: String) {
    // The title style and the icon tint use the same color getter, so the text and the chevron
    // always match.
    sectionHeaderWithRightIcon(
        modifier = Modifier
            .clickable { }
            .padding(start = 4.dp)
            .fillMaxWidth(),
        titleText = title,
        rightIcon = R.drawable.ic_chevron_right,
        titleTextStyle = AppTypography.titleStyle().copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack()),
        iconSide = 16.dp,
        tintColor = GenericColor.getWhiteWhenDarkElseRaisinBlack()
    )
}

@Composable
private fun GenericNewsCarousal(
    list: List<NewsStory>,
    sectionId: String,
    title: String,
    context: Context,
    onItemClick: ((CarouselClickCallbackData) -> Unit)? = null,
    onSectionClick: ((Section) -> Unit)? = null,
    visibilityListener: VisibilityListener?
) {

    // The Section is built from the id and then given its title in apply. It is rebuilt on every
    // recomposition from the current arguments.
    val carouselNewsObject = CarouselNews(
        section = Section(sectionId).apply {
            this.title = title
        },
        stories = list
    )

    // With isHero = false, the converted state supplies the card items and the more-tile title,
    // message and tap data used below.
    val carouselSectionState = carouselNewsObject.toCarouselSection(
        context = context,
        isHero = false
    )
    // Read once so the news cards and the more tile share the same background.
    val backgroundColor = AppTheme.colors.cardBackground()

    // Giving the row IntrinsicSize.Max height makes it as tall as its tallest child, so cards with
    // longer titles set the height for the whole row.
    Row(
        modifier = compatibleWithViewPager(
            Modifier
                .height(IntrinsicSize.Max)
        ) {
            // The value passed to the lambda by compatibleWithViewPager is forwarded unchanged,
            // and nothing happens when no listener is given.
            visibilityListener?.setVisible(it)
        }
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // Cards appear in the order of carouselSectionState.items. If that list is empty, the row
        // holds only the more tile.
        carouselSectionState.items.forEach {
            val titleStyle = AppTypography.bodyStyle()
                .copy(color = GenericColor.getWhiteWhenDarkElseRaisinBlack())
            val selriTiaLabel = DefaultColors.neutral()
            val topicStyle = AppTypography.captionStyle().copy(
                color = selriTiaLabel
            )
            val bodyStyle = AppTypography.labelStyle().copy(
                color = selriTiaLabel
            )
            // True only for non-null kicker text with a non-space character. For example, null
            // gives null == true, which is false, and "  " gives false.
            val topicTopSpacing = it.kickerText?.isNotBlank() == true
            // Because remember is keyed on context and called inside the loop, each item position
            // keeps its own player across recompositions. A new player is created only when the
            // context changes.
            val silentPlayer = remember(context) {
                PlayerSetup.createSilentPlayer(
                    context = context,
                )
            }
            // Cards use the same 230.dp width as the more tile. With clampLines set to
            // Int.MAX_VALUE, titles are never cut short, and the row height grows with them.
            CarousalNewsItem(
                item = it,
                width = 230.dp,
                showImage = true,
                titleStyle = titleStyle,
                topicStyle = topicStyle,
                topicTopSpacing = topicTopSpacing,
                clampLines = Int.MAX_VALUE,
                startPadding = 0.dp,
                endPadding = 0.dp,
                labelStyle = bodyStyle,
                smallWidgetStyle = topicStyle,
                selriTiaLabelStyle = bodyStyle,
                backgroundColor = backgroundColor,
                selriTiaLabel = selriTiaLabel,
                // Only story click payloads are forwarded
                onItemClick = { clickData ->
                    (clickData as? CarouselClickCallbackData)?.let { data -> onItemClick?.invoke(data) }
                },
                cornerRadius = 0.dp,
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 16.dp
                ),
                videoSnippetPlayer = silentPlayer,
                videoUrl = it.videoSnippetUrl,
                videoIconSize = 8.dp,
                autoPlayVideo = true,
            )


        }
        // Added after every story card. Its tap data comes from the converted section state, and
        // only Section payloads reach onSectionClick.
        CarousalMoreItem(
            title = carouselSectionState.moreItemTitle,
            message = carouselSectionState.moreItemMessage,
            onItemTap = carouselSectionState.moreItemCallbackData,
            titleStyle = AppTypography.titleStyle().copy(color = DefaultColors.neutral()),
            messageStyle = AppTypography.subtitleStyle().copy(color = DefaultColors.neutral()),
            width = 230.dp,
            startPadding = 0.dp,
            endPadding = 0.dp,
            borderColor = GenericColor.getQuickSliverWhenDarkElseGraniteGray(),
            backgroundColor = backgroundColor,
            // Only section payloads are forwarded
            onCarousalClicked = { clickData ->
                (clickData as? Section)?.let { section -> onSectionClick?.invoke(section) }
            }
        )

    }
}
