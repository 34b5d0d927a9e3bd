/*
 * Builds the home screen's compartments, each a `UiBlock.CompartmentBlock` holding an ordered list
 * of blocks, from stored explore topics, news stories, app config, carousel data and promos. Each
 * builder starts an empty mutable list, appends content blocks with vertical spacers and dividers
 * between them, and wraps the list. Several builders return an empty compartment when their input
 * is empty or missing. The explore-topics builder returns null instead. The two `MutableList`
 * extensions at the end add the padded dividers that most builders share.
 */
package compartments

import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.article.story.isLiveCoverageV2
import app.content2.getStoredExploreTopics
import app.home.filterEnabled
import app.home.content.CarouselNews
import app.model.Content as Content2
import app.model.TopicsItemData
import app.news.HomeItem
import app.news.LayoutType
import app.ui.util.parseColor
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.CollectionId
import com.sylavel.handset.ui.states.HomeView.UiBlock
import com.sylavel.heraldsun.R

/**
 * Only the first stored topic block is used. Each of its items becomes a `TopicsItemData`, and
 * every missing string (content type, value, description, image URL, title) is replaced by an
 * empty string.
 */
internal fun buildExploreTopicsCompartment(app: Application): UiBlock.ExploreTopicsCarousalUIModel? {
    val response = app.getStoredExploreTopics()
    val topicBlockItem = response?.topicBlocks?.firstOrNull()
    val topicBlockItemData = topicBlockItem?.data
    val topics = topicBlockItemData?.map {
        TopicsItemData(
            Content2(it.content?.type ?: "", it.content?.value ?: ""),
            it.description.orEmpty(),
            it.imageUrl.orEmpty(),
            it.title.orEmpty()
        )
    }

    // Returns null if nothing is stored, there is no topic block, the block has no data, or its
    // data is an empty list. Callers must therefore handle a null result rather than an empty
    // compartment.
    return if (response != null && topicBlockItem != null && topics != null && topics.isNotEmpty()) {
        UiBlock.ExploreTopicsCarousalUIModel(
            topics = topics,
            title = topicBlockItem.title
        )
    } else {
        null
    }
}

/**
 * A breaking-news compartment is always exactly two blocks: the story, then a 12.dp spacer.
 */
internal fun buildBreakingNewsCompartment(story: NewsStory): UiBlock.CompartmentBlock {
    return UiBlock.CompartmentBlock(
        listOf(
            UiBlock.BreakingNewsBlock(newsStory = story),
            UiBlock.VerticalSpacer(12.dp)
        )
    )
}

/**
 * Items in `item.news` that are not `NewsStory` are skipped. The list always starts with a 12.dp
 * spacer, but the header is added only when the first `NewsStory` is reached. With no stories, the
 * compartment holds just that spacer.
 */
internal fun buildCommentaryCompartment(item: HomeItem.NewsListItem): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>(
        UiBlock.VerticalSpacer(12.dp)
    )

    item.news.filterIsInstance<NewsStory>().forEachIndexed { idx, story ->
        if (idx == 0) {
            blocks.addAll(
                listOf(
                    UiBlock.SectionHeaderWithHighlightBar(heading = item.title.orEmpty()),
                    UiBlock.VerticalSpacer(24.dp)
                )
            )
        }
        blocks.add(UiBlock.CommentaryBlock(newsStory = story))
        // The index is compared with the last index of the filtered list, so separators fall only
        // between stories. Each separator is a 24.dp spacer, a thin 0.5.dp gray divider and a
        // 12.dp spacer. Three stories give two separators.
        if (idx != item.news.filterIsInstance<NewsStory>().lastIndex) {
            blocks.addAll(
                listOf(
                    UiBlock.VerticalSpacer(24.dp),
                    UiBlock.Divider(
                        colorResId = R.color.light_gray,
                        thickness = 0.5f.dp
                    ),
                    UiBlock.VerticalSpacer(12.dp)
                )
            )
        }
    }
    return UiBlock.CompartmentBlock(blocks)
}

/**
 * An empty story list gives an empty compartment. The section header and its spacer appear only
 * when the TV carousel title is configured. The carousel itself then falls back to an empty title.
 */
internal fun buildTvCarouselCompartment(
    stories: List<NewsStory>,
    appConfig: AppConfig?
): UiBlock.CompartmentBlock {
    val carouselBlocks = mutableListOf<UiBlock>()
    // Everything after the carousel (24.dp spacer, 4.dp gray divider, 12.dp spacer) is added
    // whenever there are stories, whether or not a title exists.
    if (stories.isNotEmpty()) {
        appConfig?.tvCarouselHomeConfig?.title?.let {
            carouselBlocks.add(
                UiBlock.SectionHeader(
                    heading = it,
                    isIndexNavigationEnabled = true,
                    section = LayoutType.TV
                )
            )
            carouselBlocks.add(UiBlock.VerticalSpacer(12.dp))
        }
        carouselBlocks.add(
            UiBlock.DTTVCarousal(
                news = stories,
                carousalTitle = appConfig?.tvCarouselHomeConfig?.title.orEmpty()
            )
        )
        carouselBlocks.add(UiBlock.VerticalSpacer(24.dp))
        carouselBlocks.add(
            UiBlock.Divider(
                colorResId = R.color.light_gray,
                thickness = 4.dp
            )
        )
        carouselBlocks.add(UiBlock.VerticalSpacer(12.dp))
    }
    return UiBlock.CompartmentBlock(carouselBlocks)
}

/**
 * The layout is chosen by story count. The `else` branch reads `stories[0]` and `stories[1]`, so
 * callers need at least one story. A single story is handled by the first branch.
 */
internal fun buildStoryCompartment(stories: List<NewsStory>): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()

    when (stories.size) {
        1 -> {
            // A lone story uses the live-coverage layout if it is live coverage, and the medium
            // thumbnail otherwise.
            if (stories.first().isLiveCoverageV2) {
                blocks.add(UiBlock.HorizontalLiveCoverageValsaRa(stories.first()))
            } else {
                blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories.first()))
            }
        }

        2 -> {
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories[0]))
            blocks.addDividerWithSpacing(R.color.light_gray)
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories[1]))
        }

        // Three stories: the first is a full row, then the second and third share a two-thumbnail
        // row.
        3 -> {
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories.first()))
            blocks.addDividerWithSpacing(R.color.light_gray)
            blocks.add(UiBlock.TwoThumbnailRowValsaRa(stories.takeLast(2)))
        }

        else -> {
            // For 4 stories this shows 0 and 1 as full rows, then 2 and 3 paired. With more
            // stories, only the first two and the last two are used.
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories[0]))
            blocks.addDividerWithSpacing(R.color.light_gray)
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(stories[1]))
            blocks.addDividerWithSpacing(R.color.light_gray)
            blocks.add(UiBlock.TwoThumbnailRowValsaRa(stories.takeLast(2)))
        }
    }
    // The story blocks sit inside a black background block, followed by a 40.dp spacer.
    return UiBlock.CompartmentBlock(
        listOf(
            UiBlock.ColoredNewsBlock(
                elements = blocks,
                backgroundColor = Color.Black
            ),
            UiBlock.VerticalSpacer(40.dp)
        )
    )
}

/**
 * `stories` must not be empty, because `story.first()` is called in both branches. `story` is a
 * mutable copy, so `removeAt(0)` leaves the caller's list unchanged.
 */
internal fun buildColoredCollectionCompartment(
    stories: List<NewsStory>,
    collection: CollectionId,
): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    val story = stories.toMutableList()
    if (stories.size % 2 == 0) {
        // Even count: first and last story get a full row, the rest are paired
        val firstStory = story.first()
        blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(newsStory = firstStory))
        if (stories.size > 1) {
            blocks.addDividerWithSpacing(R.color.light_gray)
        }
        story.removeAt(0)

        // After the first story is removed, all but the last remaining story are paired. With 6
        // stories, the remaining 5 are trimmed to 4, giving pairs (1,2) and (3,4), and story 5
        // becomes the closing full row. With 2 stories, nothing is paired, and the output is story
        // 0, a divider, then story 1.
        story.take(story.size - 1).chunked(2).forEachIndexed { index, subList ->
            blocks.add(UiBlock.TwoThumbnailRowValsaRa(news = subList))

            // Dividers go only between pairs, so nothing separates the last pair from the closing
            // full row.
            if (index != (story.take(story.size - 1)
                    .chunked(2).lastIndex)
            ) {
                blocks.addDividerWithSpacing(R.color.light_gray)
            }
        }
        val lastStory = story.last()
        blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(newsStory = lastStory))
    } else {
        // With an odd count, removing the first story leaves an even number, so every chunk is a
        // full pair. 5 stories give 0, then (1,2) and (3,4). A single story gives only story 0
        // with no divider.
        val firstStory = story.first()
        blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(newsStory = firstStory))
        if (stories.size > 1) {
            blocks.addDividerWithSpacing(R.color.light_gray)
        }
        story.removeAt(0)
        story.chunked(2).forEachIndexed { index, subList ->
            blocks.add(UiBlock.TwoThumbnailRowValsaRa(news = subList))
            if (index != (story.chunked(2).lastIndex)) {
                blocks.addDividerWithSpacing(R.color.light_gray)
            }
        }
    }
    // The background color is parsed from the collection's hex string.
    return UiBlock.CompartmentBlock(
        listOf(
            UiBlock.ColoredNewsBlock(
                elements = blocks,
                backgroundColor = Color.parseColor(collection.hexColor)
            ),
            UiBlock.VerticalSpacer(40.dp)
        )
    )
}

/**
 * Each carousel gets a header, a 12.dp spacer, the carousel and another 12.dp spacer. A thick
 * divider follows every carousel except the last. A trailing 12.dp spacer follows every carousel,
 * so the last one ends with two 12.dp spacers in a row.
 */
internal fun buildGenericCarouselCompartment(data: List<CarouselNews>): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    data.forEachIndexed { index, carouselNews ->
        blocks.add(UiBlock.SectionHeader(heading = carouselNews.section.title))
        blocks.add(UiBlock.VerticalSpacer(12.dp))
        blocks.add(UiBlock.GenericCarousalNews(carousal = carouselNews))
        blocks.add(UiBlock.VerticalSpacer(12.dp))
        if (index != data.lastIndex) blocks.add(
            UiBlock.Divider(colorResId = R.color.light_gray, thickness = 4.dp)
        )
        blocks.add(UiBlock.VerticalSpacer(12.dp))
    }
    return UiBlock.CompartmentBlock(blocks)
}

/**
 * Returns a plain block list, not a compartment. It also writes `item.layoutTitle` onto every
 * `NewsStory` it handles, which changes the input objects.
 */
internal fun buildLayoutTitledStories(item: HomeItem.TitledNewsItem): List<UiBlock> {
    val blocks = mutableListOf<UiBlock>()
    item.news.filterIsInstance<NewsStory>().forEachIndexed { idx, story ->
        story.layoutTitle = item.layoutTitle
        // The header is emitted only before the first story, and only when the layout title is
        // non-blank. The first story uses the medium thumbnail and the rest use the small one.
        if (idx == 0) {
            if (!item.layoutTitle.isNullOrBlank()) {
                blocks.add(UiBlock.SectionHeader(item.layoutTitle))
            }
            blocks.add(UiBlock.MediumHorizontalThumbnailValsaRa(story))
        } else {
            blocks.add(UiBlock.SmallHorizontalThumbnailValsaRa(story))
        }
    }
    return blocks
}

/**
 * The shorts carousel is always added, even if `item.news` has no `NewsStory`. Its title falls
 * back to an empty string.
 */
internal fun buildVideoShortsCompartment(item: HomeItem.ListTitledItem): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    blocks.add(
        UiBlock.VideoShortsCarousal(
            news = item.news.filterIsInstance<NewsStory>(),
            carousalTitle = item.title.orEmpty()
        )
    )
    blocks.add(UiBlock.VerticalSpacer(24.dp))
    blocks.add(UiBlock.Divider(colorResId = R.color.light_gray, thickness = 4.dp))
    blocks.add(UiBlock.VerticalSpacer(12.dp))
    return UiBlock.CompartmentBlock(blocks)
}

internal fun buildOpinionCompartment(
    stories: List<NewsStory>,
    appConfig: AppConfig?,
    context: Context
): UiBlock.CompartmentBlock {
    // The section is matched case-insensitively against "opinion". It is null when `appConfig` is
    // null or nothing matches, and the header then carries no section.
    val section = appConfig?.getSitemapSections(context)
        ?.firstOrNull { it.title.lowercase() == "opinion" }
    val blocks = mutableListOf<UiBlock>()
    // The compartment opens with the thick purple-red divider, and the last story closes it with
    // the same divider. Gray padded dividers go between stories. With no stories, only the opening
    // divider, header and 28.dp spacer remain.
    blocks.addDefaultDivider()
    blocks.add(
        UiBlock.SectionHeader(
            heading = "Opinion",
            section = section,
            isIndexNavigationEnabled = true
        )
    )
    blocks.add(UiBlock.VerticalSpacer(28.dp))
    stories.forEachIndexed { idx, story ->
        blocks.add(UiBlock.OpinionNewsValsaRa(story))
        if (idx != stories.lastIndex) {
            blocks.addDividerWithSpacing(R.color.light_gray)
        } else {
            blocks.addDefaultDivider()
        }
    }
    return UiBlock.CompartmentBlock(blocks)
}

/**
 * An empty `items` list gives an empty compartment. `isHomeView` is passed through, possibly null,
 * as the new-tag visibility flag.
 */
internal fun buildRecipeFeaturedCompartment(
    items: List<Any>,
    isHomeView: Boolean?
): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    if (items.isNotEmpty()) {
        blocks.add(
            UiBlock.Divider(
                colorResId = R.color.light_gray,
                thickness = 4.dp
            )
        )
        blocks.add(
            UiBlock.RecipeFeaturedCarousal(
                sections = items,
                recipeNewTagVisibilityStatus = isHomeView
            )
        )
        blocks.add(UiBlock.VerticalSpacer(24.dp))
    }
    return UiBlock.CompartmentBlock(blocks)
}

/**
 * Unlike the featured carousel, the trending carousel has its thick divider below it rather than
 * above.
 */
internal fun buildRecipeTrendingCompartment(items: List<Any>): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    if (items.isNotEmpty()) {
        blocks.add(
            UiBlock.RecipeTrendingCarousal(recipes = items)
        )
        blocks.add(UiBlock.VerticalSpacer(24.dp))
        blocks.add(
            UiBlock.Divider(
                colorResId = R.color.light_gray,
                thickness = 4.dp
            )
        )
        blocks.add(UiBlock.VerticalSpacer(12.dp))
    }
    return UiBlock.CompartmentBlock(blocks)
}

internal fun buildTrendingTopicsCompartment(
    items: List<Any>,
    appConfig: AppConfig?,
): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    if (items.isNotEmpty()) {
        blocks.add(
            UiBlock.Divider(
                colorResId = R.color.light_gray,
                thickness = 4.dp
            )
        )
        // The 12.dp spacer and header are added only when a trending-topics title is configured.
        // The carousel is still framed by thick dividers on both sides.
        appConfig?.homeConfig?.commonConfig?.trendingTopics?.title?.let {
            blocks.add(UiBlock.VerticalSpacer(12.dp))
            blocks.add(
                UiBlock.SectionHeader(heading = it)
            )
        }
        blocks.add(
            UiBlock.TrendingTopicsCarousal(topics = items)
        )
        blocks.add(UiBlock.VerticalSpacer(12.dp))
        blocks.add(
            UiBlock.Divider(
                colorResId = R.color.light_gray,
                thickness = 4.dp
            )
        )
        blocks.add(UiBlock.VerticalSpacer(12.dp))
    }
    return UiBlock.CompartmentBlock(blocks)
}

internal fun buildUtilityCompartment(
    appConfig: AppConfig,
): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    // Utilities are first passed through `filterEnabled()`. Nothing is added when `newsSdk` or its
    // utilities are null, or when the filtered list is empty.
    val utilityItems =
        appConfig.newsSdk?.utilities?.filterEnabled()
    if (!utilityItems.isNullOrEmpty()) {
        blocks.add(UiBlock.VerticalSpacer(12.dp))
        blocks.add(UiBlock.UtilityCarousal(utilities = utilityItems))
        blocks.add(UiBlock.VerticalSpacer(12.dp))
    }
    return UiBlock.CompartmentBlock(blocks)
}

internal fun buildVideoHeroCompartment(promo: HomeItem.ContentPromo): UiBlock.CompartmentBlock {
    val blocks = mutableListOf<UiBlock>()
    (promo.news as? NewsStory)?.let {
        blocks.add(UiBlock.VerticalSpacer(12.dp))
        blocks.add(UiBlock.VideoHeroSection(news = it))
        blocks.add(UiBlock.VerticalSpacer(24.dp))
        // This divider uses `divider_bg` with the `Divider` default thickness, unlike the 4.dp
        // gray dividers elsewhere.
        blocks.add(UiBlock.Divider(R.color.divider_bg))
        blocks.add(UiBlock.VerticalSpacer(12.dp))
    }

    return UiBlock.CompartmentBlock(blocks)
}

// Divider with the default thickness, padded by 24.dp above and below
internal fun MutableList<UiBlock>.addDividerWithSpacing(@ColorRes color: Int) {
    add(UiBlock.VerticalSpacer(24.dp))
    add(UiBlock.Divider(color))
    add(UiBlock.VerticalSpacer(24.dp))
}

/**
 * A 4.dp purple-red divider with 24.dp padding on each side. It is used to open and close the
 * opinion compartment.
 */
internal fun MutableList<UiBlock>.addDefaultDivider() {
    add(UiBlock.VerticalSpacer(24.dp))
    add(UiBlock.Divider(colorResId = R.color.purple_red, thickness = 4.dp))
    add(UiBlock.VerticalSpacer(24.dp))
}
