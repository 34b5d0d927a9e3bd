/*
 * Turns carousel-type home blocks into Compose UI, with one extension composable per HomeBlock
 * subtype. Each one passes its widthFraction (0.95 by default) to DefaultStoryWidthWrapper and
 * draws its carousel inside it. Block data is reshaped into the arguments the carousel composables
 * take, and taps are turned back into the caller's callbacks, mostly as Section values built from
 * the tapped item or the block. The two news carousels read isTablet and LocalDimens once, then
 * choose text styles, colors and spacing from them, while the two video carousels hand their
 * stories to carousalWithHeader. Every callback parameter except onHeaderClick is nullable and
 * defaults to null.
 */
package app.puzzles.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.article.composables.TrendingTopicsCarousel
import app.article.composables.UtilityCarousalList
import app.designsystem.palette.GenericColor
import app.home.blocks2.HomeBlock
import app.home.data.CarouselNews
import app.ui.dimens.LocalDimens
import app.ui.extensions.isTablet
import app.videos.feed.toCarouselUiModel
import app.videos.feed.toVideoItems
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.TrendingTopic
import com.sylavel.taldatia.repo.model.config.Utility
import com.sylavel.taldatia.repo.model.config.Section
import commonui.composables.getDefaultTextColor
import alrevia.NewsCarouselComposition
import alrevia.carousalWithHeader
import theme.AppTypography

/**
 * Renders the trending topics carousel inside the width wrapper. Topic taps become Sections for
 * onTopicClick. The built TrendingTopicsCarousel has no see-all action, so onSeeAll is not used.
 */
@Composable
fun HomeBlock.TrendingTopicsCarousal.ToTrendingTopicsCarousal(
    widthFraction: Float = 0.95f,
    onTopicClick: ((Section) -> Unit)? = null,
    onSeeAll: ((Section) -> Unit)? = null
) {
    DefaultStoryWidthWrapper(fraction = widthFraction) {
        // The arguments are passed by position, so their order must match the parameters of
        // TrendingTopicsCarousel. Each topic in the block is wrapped as TrendingTopic(topic,
        // null), and the trailing true, null and three dp values are passed as they stand.
        TrendingTopicsCarousel(
            title,
            imagesEndpoint,
            isLozengesEnabled,
            topics.map { TrendingTopic(it, null) },
            { trendingTopic ->
                if (onTopicClick != null) {
                    // A Section is built only when a handler exists. The topic route becomes the
                    // slug and a null title becomes an empty string, so a topic with route "r" and
                    // no title yields Section(slug = "r", title = "").
                    val section = Section(slug = trendingTopic.route, title = trendingTopic.title ?: "")
                    onTopicClick.invoke(section)
                }
            },
            true,
            null,
            0.dp, 8.dp, 8.dp
        )
    }
}

/**
 * Renders the utility list at full width with 32 dp between items. A tapped utility reaches
 * onItemClick as a Section of its title, slug and url; the list has no see-all, so onSeeAll is
 * not used.
 */
@Composable
fun HomeBlock.UtilityCarousal.ToUtilityCarousal(
    widthFraction: Float = 0.95f,
    onItemClick: ((Section) -> Unit)? = null,
    onSeeAll: ((Section) -> Unit)? = null
) {
    DefaultStoryWidthWrapper(fraction = widthFraction) {
        // filterIsInstance keeps only Utility elements and drops any other type without a cast
        // failure, so a mixed or empty list still renders.
        UtilityCarousalList(
            modifier = Modifier.fillMaxWidth(),
            utilities = utilities.filterIsInstance<Utility>(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            tablet = isTablet(),
            onClick = { utility ->
                onItemClick?.invoke(Section(title = utility.title, slug = utility.slug, url = utility.url))
            }
        )
    }
}

/**
 * Renders the block's news carousel with phone or tablet styling. A tapped item reaches
 * onItemClick as its story and section. A header tap reaches onHeaderClick as the label plus the
 * section's title, or null when there is no section. onMoreClick and onSeeAll are passed through
 * unchanged.
 */
@Composable
fun HomeBlock.GenericCarousalNews.ToCarousal(
    widthFraction: Float = 0.95f,
    onItemClick: ((NewsStory, Section) -> Unit)? = null,
    onMoreClick: ((Section) -> Unit)? = null,
    onSeeAll: ((Section) -> Unit)? = null,
    onHeaderClick: ((String, String?) -> Unit) = { _, _ -> }
) {
    // Both values are read before the wrapper lambda and captured by it, so every style choice
    // below uses the same device check.
    val isTablet = isTablet()
    val spaceValues = LocalDimens.current
    return DefaultStoryWidthWrapper(fraction = widthFraction) {
        // A section without a title gives an empty carousel title rather than null.
        val carouselTitle = carousal.section.title ?: ""
        // The second argument is true on phones and false on tablets, the inverse of isTablet.
        val carouselNews = carousal.toCarouselUiModel(
            LocalContext.current,
            !isTablet
        )
        // Phones and tablets differ only in the style and color choices below. Every spacing and
        // padding comes from LocalDimens in both cases, and the icon tints are fixed to white.
        NewsCarouselComposition(
            modifier = Modifier.fillMaxWidth(),
            carouselTitle = carouselTitle,
            carouselList = carouselNews,
            titleSpace = spaceValues.space16,
            titleStyle = when (isTablet) {
                true -> AppTypography.largeTitleStyle()
                else -> AppTypography.titleStyle()
            }.copy(
                color = when (isTablet) {
                    true -> getDefaultTextColor()
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            headlineStyle = AppTypography.headlineStyle().copy(
                color = when (isTablet) {
                    true -> getDefaultTextColor()
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            footerSpace = spaceValues.space16,
            subTitleStyle = when (isTablet) {
                true -> AppTypography.headlineStyle()
                else -> AppTypography.subtitleStyle()
            }.copy(
                color = when (isTablet) {
                    // Both branches give the same color, so only the subtitle's style depends on
                    // the device.
                    true -> GenericColor.whiteWhenDarkElseRaisinBlack
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            summaryStyle = when (isTablet) {
                true -> AppTypography.titleStyle()
                else -> AppTypography.captionStyle()
            }.copy(color = getDefaultTextColor()),
            labelStyle = when (isTablet) {
                true -> AppTypography.labelStyle()
                else -> AppTypography.captionStyle()
            }.copy(color = getDefaultTextColor()),
            labelColor = when (isTablet) {
                // Tablets use quickSliverWhenDarkElseGraniteGray for labels; phones reuse
                // getDefaultTextColor().
                true -> GenericColor.quickSliverWhenDarkElseGraniteGray
                else -> getDefaultTextColor()
            },

            textAndImageSpace = spaceValues.space08,
            dateSpace = spaceValues.space08,

            contentPadding = PaddingValues(
                start = spaceValues.space12,
                top = spaceValues.space08,
            ),
            itemListPadding = PaddingValues(
                start = spaceValues.space12,
                top = spaceValues.space08,
                end = spaceValues.space12,
                bottom = spaceValues.space16
            ),
            itemPadding = PaddingValues(spaceValues.space12),
            headerIconTint = Color.White,
            moreIconTint = Color.White,
            viewAllIconTint = Color.White,
            onItemClick = {
                onItemClick?.invoke(it.story, it.section)
            },
            onMoreClick = onMoreClick,
            onViewAllClick = onSeeAll,
            onHeaderClick = { label, section ->
                onHeaderClick.invoke(label, section?.title)
            }
        )
    }
}

/**
 * Renders a short-video carousel with a header and 16 dp of vertical padding. Item and see-all
 * taps go straight to carousalWithHeader. A More tap sends the whole news list, converted by
 * toVideoItems, to onMoreClick.
 */
@Composable
fun HomeBlock.VideoShortsCarousal.ToVideoCarousalWithHeader(
    widthFraction: Float = 0.95f,
    onItemClick: ((section: Section) -> Unit)? = null,
    onMoreClick: ((videoItem: Any?) -> Unit)? = null,
    onSeeAll: ((section: Section) -> Unit)? = null,
) {
    // The More callback converts the full news list, not only the five stories shown, so
    // onMoreClick can receive more items than are on screen.
    return DefaultStoryWidthWrapper(
        modifier = Modifier.padding(vertical = 16.dp),
        fraction = widthFraction
    ) {
        // Only the first five videos are shown.
        carousalWithHeader(
            carousalTitle, news.take(5),
            onStoryClickListener = onItemClick,
            onMoreClick = {
                onMoreClick?.invoke(news.toVideoItems())
            },
            onViewAllClick = onSeeAll
        )
    }
}

/**
 * Renders a video carousel with a header and 16 dp of vertical padding, showing every story in
 * news. onSeeAll takes no argument here, so it is adapted to the Section callback that
 * carousalWithHeader expects. When onSeeAll is null, null is passed instead of an adapter. A More
 * tap sends news.toVideoItems() to onMoreClick.
 */
@Composable
fun HomeBlock.DTTVCarousal.ToDTTVCarousal(
    widthFraction: Float = 0.95f,
    onItemClick: ((section: Section) -> Unit)? = null,
    onSeeAll: (() -> Unit)? = null,
    onMoreClick: ((videoItem: Any?) -> Unit)? = null,
) =
    DefaultStoryWidthWrapper(
        modifier = Modifier.padding(vertical = 16.dp),
        fraction = widthFraction
    ) {
        // The item callback is passed by position, so its place has to match the parameter
        // order of carousalWithHeader. The More and See All callbacks are passed by name.
        carousalWithHeader(
            carousalTitle,
            news,
            onItemClick,
            onMoreClick = {
                onMoreClick?.invoke(news.toVideoItems())
            },
            onViewAllClick = onSeeAll?.let { seeAll -> { _: Section -> seeAll() } }
        )
    }

/**
 * Renders health stories with the same news carousel as ToCarousal. The block has no CarouselNews
 * of its own, so one is built from route, carousalTitle and news. Unlike ToCarousal, it sets
 * headerSpace, header padding and visible topic tags, has no onHeaderClick, and does not set
 * titleSpace or footerSpace.
 */
@Composable
fun HomeBlock.HealthContentCarousal.ToHealthContentsCarousal(
    widthFraction: Float = 0.95f,
    onItemClick: ((NewsStory, Section) -> Unit)? = null,
    onMoreClick: ((Section) -> Unit)? = null,
    onSeeAll: ((Section) -> Unit)? = null
) {
    // route serves as both the id and the slug, so a route "r" gives Section(id = "r", title =
    // carousalTitle, slug = "r"). This Section is what each carousel item carries into
    // onItemClick.
    val feed = CarouselNews(
        Section(id = route, title = carousalTitle, slug = route),
        news
    )
    // Read before the wrapper lambda, as in ToCarousal, so every branch below sees one device
    // check.
    val isTablet = isTablet()
    val spaceValues = LocalDimens.current
    return DefaultStoryWidthWrapper(fraction = widthFraction) {
        val carouselTitle = carousalTitle
        // This is the same mapping ToCarousal uses: the second argument is true on phones and
        // false on tablets.
        val carouselNews = feed.toCarouselUiModel(
            LocalContext.current,
            !isTablet
        )
        // Styles, colors and paddings repeat the choices made in ToCarousal, so a change meant for
        // both news carousels has to be made in both places.
        NewsCarouselComposition(
            modifier = Modifier.fillMaxWidth(),
            carouselTitle = carouselTitle,
            carouselList = carouselNews,
            titleStyle = when (isTablet) {
                true -> AppTypography.largeTitleStyle()
                else -> AppTypography.titleStyle()
            }.copy(
                color = when (isTablet) {
                    true -> getDefaultTextColor()
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            headlineStyle = AppTypography.headlineStyle().copy(
                color = when (isTablet) {
                    true -> getDefaultTextColor()
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            subTitleStyle = when (isTablet) {
                true -> AppTypography.headlineStyle()
                else -> AppTypography.subtitleStyle()
            }.copy(
                color = when (isTablet) {
                    // Both branches give the same color; only the style before it depends on the
                    // device.
                    true -> GenericColor.whiteWhenDarkElseRaisinBlack
                    else -> GenericColor.whiteWhenDarkElseRaisinBlack
                }
            ),
            summaryStyle = when (isTablet) {
                true -> AppTypography.titleStyle()
                else -> AppTypography.captionStyle()
            }.copy(color = getDefaultTextColor()),
            labelStyle = when (isTablet) {
                true -> AppTypography.labelStyle()
                else -> AppTypography.captionStyle()
            }.copy(color = getDefaultTextColor()),
            headerSpace = 8.dp,
            labelColor = when (isTablet) {
                true -> GenericColor.quickSliverWhenDarkElseGraniteGray
                else -> getDefaultTextColor()
            },
            isTopicTagVisible = true,

            textAndImageSpace = spaceValues.space08,
            dateSpace = spaceValues.space08,

            contentPadding = PaddingValues(
                start = spaceValues.space12,
                top = spaceValues.space08
            ),
            itemListPadding = PaddingValues(
                start = spaceValues.space12,
                top = spaceValues.space08,
                end = spaceValues.space12,
                bottom = spaceValues.space16
            ),
            headerPadding = PaddingValues(
                start = spaceValues.space12,
                top = spaceValues.space08,
                end = spaceValues.space12
            ),
            itemPadding = PaddingValues(spaceValues.space12),
            headerIconTint = Color.White,
            moreIconTint = Color.White,
            viewAllIconTint = Color.White,
            onItemClick = {
                onItemClick?.invoke(it.story, it.section)
            },
            onMoreClick = onMoreClick,
            onViewAllClick = onSeeAll
        )
    }
}
