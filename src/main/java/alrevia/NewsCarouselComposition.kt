/*
 * Composes two home carousels, each a title header above a carousel, with taps passed to optional
 * callbacks. NewsCarouselComposition takes the carousel's section from its more item's payload and
 * shares it between the header tap and the view-all arrow. GenericNewsCarousal delivers card and
 * more taps, and only non-null values are passed on. carousalWithHeader has no section of its own,
 * so it builds Section values when tapped: one named by the title, and one for each tapped video.
 */
package alrevia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.data.CarousalClickCallbackData
import app.sports.model.CarousalNewsData
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.topstories.R
import theme.AppTypography

/**
 * A home news carousel: a header (the carousel title, and a view-all arrow when [onViewAllClick]
 * is set) above the [GenericNewsCarousal] of [carouselList]. The header and the arrow hand on the
 * carousel's section (the more item's payload); taps on a card hand on its
 * [CarousalClickCallbackData].
 */
@Composable
fun NewsCarouselComposition(
    modifier: Modifier = Modifier,
    carouselTitle: String,
    carouselList: CarousalNewsData,
    titleStyle: TextStyle,
    headlineStyle: TextStyle,
    subTitleStyle: TextStyle,
    summaryStyle: TextStyle,
    labelStyle: TextStyle,
    labelColor: Color,
    textAndImageSpace: Dp,
    dateSpace: Dp,
    contentPadding: PaddingValues,
    itemListPadding: PaddingValues,
    itemPadding: PaddingValues,
    headerIconTint: Color,
    moreIconTint: Color,
    viewAllIconTint: Color,
    onItemClick: ((CarousalClickCallbackData) -> Unit)? = null,
    onMoreClick: ((Section) -> Unit)? = null,
    onViewAllClick: ((Section) -> Unit)? = null,
    onHeaderClick: ((String, Section?) -> Unit)? = null,
    titleSpace: Dp = 0.dp,
    footerSpace: Dp = 0.dp,
    headerSpace: Dp = 0.dp,
    headerPadding: PaddingValues = PaddingValues(0.dp),
    isTopicTagVisible: Boolean = false
) {
    // A safe cast: any other payload type, or none, gives null, which hides the view-all arrow and
    // hands the header callback a null section.
    val section = carouselList.moreItemCallbackData as? Section
    Column(modifier = modifier) {
        // Defaults to 0.dp, so this spacer and the two below take no room unless the caller sets
        // them.
        Spacer(Modifier.height(headerSpace))
        // The header row is only clickable when onHeaderClick is set, so without it taps fall
        // through and no ripple shows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(headerPadding)
                .clickable(enabled = onHeaderClick != null) { onHeaderClick?.invoke(carouselTitle, section) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title column all the width the arrow does not use, so a long
            // title wraps instead of pushing the arrow off the row.
            Column(Modifier.weight(1f)) {
                Text(text = carouselTitle, style = titleStyle)
                // The topic tag is the section's subtitle line under the title.
                val subTitle = carouselList.sectionSubTitle
                // Both conditions are needed: the flag alone with a null or blank subtitle shows
                // nothing, and labelColor overrides whatever colour labelStyle carries.
                if (isTopicTagVisible && !subTitle.isNullOrBlank()) {
                    Text(text = subTitle, style = labelStyle.copy(color = labelColor))
                }
            }
            // Needs the callback and a resolved section. The smart cast on the parameter lets the
            // arrow call onViewAllClick directly.
            if (onViewAllClick != null && section != null) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = viewAllIconTint,
                    modifier = Modifier.clickable { onViewAllClick(section) }
                )
            }
        }
        Spacer(Modifier.height(titleSpace))
        // The carousel reports taps as nullable values. The wrappers drop nulls, so callers'
        // callbacks never see null, and a missing callback makes a tap a no-op.
        GenericNewsCarousal(
            modifier = Modifier.padding(itemListPadding),
            carousalData = carouselList,
            onItemClick = { data -> data?.let { onItemClick?.invoke(it) } },
            onMoreClick = { more -> more?.let { onMoreClick?.invoke(it) } },
            headerStyle = titleStyle,
            sectionStyle = subTitleStyle,
            moreStyle = summaryStyle,
            itemTitleStyle = headlineStyle,
            itemLabelStyle = labelStyle,
            contentPadding = contentPadding,
            itemPadding = itemPadding,
            kickerColor = labelColor,
            labelColor = labelColor,
            titleColor = headlineStyle.color
        )
        Spacer(Modifier.height(footerSpace))
    }
}

/**
 * A video carousel under its title: the title (tapped: [onViewAllClick] with the carousel's
 * section, named by the title) and the [VideoCarousel] of [news] with its more tile
 * ([onMoreClick]). A video tap hands on the story's own section.
 */
@Composable
fun carousalWithHeader(
    carousalTitle: String,
    news: List<NewsStory>,
    onStoryClickListener: ((Section) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onViewAllClick: ((Section) -> Unit)? = null
) {
    Column {
        // Without a real section, the title tap builds one holding only the title, e.g.
        // Section(title = "Videos"). Id and slug stay at their defaults.
        Text(
            text = carousalTitle,
            style = AppTypography.header(),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .clickable(enabled = onViewAllClick != null) { onViewAllClick?.invoke(Section(title = carousalTitle)) }
        )
        // Each video tap makes a Section from the story's id plus its primary section's caption
        // and route. With no primary section, the title and slug are null.
        VideoCarousel(
            carousalNews = news,
            moreItemMessage = stringResource(R.string.video_carousal_more_item_message),
            onStoryClick = { story ->
                val primary = story.primarySection
                onStoryClickListener?.invoke(Section(id = story.id, title = primary?.caption, slug = primary?.route))
            },
            onMoreClick = onMoreClick
        )
    }
}
