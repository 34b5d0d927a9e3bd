package app.feed.items

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.article.story.preferredImage
import app.article.story.isLiveCoverageV2
import app.prirovan.compose.ColorPalette
import app.home.blocks2.HomeBlock
import app.home.data.CarouselNews
import app.home.data.FeedCategory
import app.home.data.HealthContent
import app.model.Content as Content2
import app.model.TopicsItemData
import app.webutil.parseColor
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.FirebaseConfig

/**
 * Adds vertical spacing followed by a single divider line.
 *
 * @param list Target composable block list.
 * @param color Divider color.
 * @param showDivider Whether to add the divider at all, or only the spacing.
 * @param isOnDefcon Whether the divider appears on top of DEFCON imagery.
 * @param spacing Vertical space above and below the divider.
 */
internal fun addDivider(
    list: MutableList<HomeBlock>,
    color: Color = Color.LightGray,
    showDivider: Boolean = true,
    isOnDefcon: Boolean = false,
    spacing: Dp = 24.dp,
) {
    // The top spacer is always added. With showDivider false only this one spacer is emitted,
    // otherwise the spacing appears both above and below the divider.
    list.add(HomeBlock.VerticalSpacer(height = spacing))
    if (showDivider) {
        list.add(
            HomeBlock.DividerBlock(
                color = color,
                isOnDefcon = isOnDefcon,
            )
        )
        list.add(HomeBlock.VerticalSpacer(height = spacing))
    }
}

/**
 * Adds a thick divider bordered by vertical spacing on both sides.
 *
 * @param list Target composable block list.
 */
internal fun addHeader(list: MutableList<HomeBlock>) {
    list.add(HomeBlock.VerticalSpacer(height = 24.dp))
    list.add(
        HomeBlock.DividerBlock(
            color = ColorPalette.sectionDividerColor(),
            thickness = 4.dp
        )
    )
    list.add(HomeBlock.VerticalSpacer(height = 24.dp))
}

/**
 * Resolves an explore-topics carousel block from the locally cached topic configuration.
 *
 * @param layout Layout carrying the topic collection title to match.
 * @param app Application used to read [AppPreferenceManager].
 * @return Carousel block, or `null` when no matching config or topic data exists.
 */
internal fun buildTopicSection(
    app: Application,
    layout: Layout?,
): HomeBlock.ExploreTopicsCarousalUIModel? {
    val config = AppPreferenceManager(app).getExploreTopicConfig()
    // The match ignores case. If both topicCollection and displayTitle are null, null == null
    // holds, so such a block matches a layout without a title.
    val topicBlock = config?.topicBlocks?.find { block ->
        block.topicCollection?.lowercase() == layout?.displayTitle?.lowercase()
    }
    val topicsList = topicBlock?.data?.map { topic ->
        TopicsItemData(
            content = Content2(
                type = topic.content?.type ?: "",
                value = topic.content?.value ?: ""
            ),
            description = topic.description ?: "",
            imageUrl = topic.imageUrl ?: "",
            title = topic.title ?: ""
        )
    }
    // Checking topicBlock lets the compiler smart-cast it for title. A block whose data is null or
    // empty yields no carousel.
    if (topicsList.isNullOrEmpty() || topicBlock == null) return null
    return HomeBlock.ExploreTopicsCarousalUIModel(
        title = topicBlock.title, topicsList = topicsList
    )
}

/**
 * Restructures the flat per-section block list into groups where each hero story is optionally
 * followed by its thumbnail stories, together with the preceding section header. A section header
 * with no stories after it is passed through on its own. Discrete blocks that are not
 * thumbnail/hero/header are passed through unchanged.
 *
 * @param items Flat block list.
 * @return Grouped block list.
 */
internal fun groupItems(
    items: List<HomeBlock>,
): List<HomeBlock> {
    val result = mutableListOf<HomeBlock>()
    var currentSectionHeader: HomeBlock? = null
    var currentHero: HomeBlock? = null
    val currentThumbnails = mutableListOf<HomeBlock>()

    // Closes the open group. A header with neither hero nor thumbnails is emitted alone. Otherwise
    // the header, hero and thumbnails become one HeroWithThumbnailsBlock and all three are reset,
    // so a header attaches only to the first group after it.
    fun flushGroup() {
        // Thumbnails that arrive with no hero still form a group, with a null hero.
        if (currentHero != null || currentThumbnails.isNotEmpty()) {
            result += HomeBlock.HeroWithThumbnailsBlock(
                hero = currentHero as HomeBlock.ContentBlock?,
                thumbnails = currentThumbnails.toList(),
                sectionHeader = currentSectionHeader as HomeBlock.SectionHeaderBlock?
            )

            currentSectionHeader = null
            currentHero = null
            currentThumbnails.clear()
        } else if (currentSectionHeader != null) {
            result += currentSectionHeader!!
            currentSectionHeader = null
        }
    }

    // Example: [Header A, Hero1, Thumb1, Thumb2, Hero2, Thumb3, Weather] gives [Group(A, Hero1,
    // [Thumb1, Thumb2]), Group(null, Hero2, [Thumb3]), Weather].
    items.forEach { item ->
        when (item) {

            is HomeBlock.SectionHeaderBlock -> {
                flushGroup()
                currentSectionHeader = item
            }

            is HomeBlock.HeroValsaRa -> {
                // A hero directly after a header must not flush, or flushGroup would emit the
                // header on its own and the hero would lose it. Only an open group is closed here.
                if (currentHero != null || currentThumbnails.isNotEmpty()) {
                    flushGroup()
                }
                currentHero = item
            }

            is HomeBlock.MediumHorizontalThumbnailValsaRa -> {
                if (currentHero != null || currentThumbnails.isNotEmpty()) {
                    flushGroup()
                }
                currentHero = item
            }

            is HomeBlock.ThumbnailValsaRa,
            is HomeBlock.SmallHorizontalThumbnailValsaRa,
            is HomeBlock.SemiMediumHorizontalThumbnailValsaRa,
            is HomeBlock.OpinionNewsValsaRa,
                -> {
                currentThumbnails += item
            }

            else -> {
                // Any other block ends the open group first, so it never lands inside a group, and
                // input order is kept.
                flushGroup()
                result += item
            }
        }
    }

    // Emits whatever group or lone header is still open once the input runs out.
    flushGroup()

    return result
}

/**
 * Builds a single-story breaking-news section.
 *
 * @param story Story rendered as the breaking-news block.
 * @param isOpinion Unused.
 * @return Compartment block wrapping the breaking-news block.
 */
internal fun buildStorySection(
    story: NewsStory,
    isOpinion: Boolean,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    compartmentList.add(
        HomeBlock.BreakingNewsBlock(
            newsStory = story
        )
    )
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds a collection section: a headed hero followed by commentary entries, with a spacer between
 * entries but none after the last one.
 *
 * @param section Collection section holding the collection title and stories.
 * @return Compartment block containing the header, hero, commentary, and spacers.
 */
internal fun buildCollectionSection(
    section: FeedCategory.CollectionSection,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    val stories = section.items.filterIsInstance<NewsStory>()

    // An empty story list emits no header, so the compartment is empty. With 3 stories the order
    // is header, hero, spacer, commentary, spacer, commentary.
    stories.forEachIndexed { index, story ->
        if (index == 0) {
            compartmentList.add(
                HomeBlock.SectionHeaderWithHighlightBar(
                    heading = section.title ?: ""
                )
            )
            compartmentList.add(
                HomeBlock.CommentaryHeroValsaRa(
                    newsStory = story
                )
            )
        } else {
            compartmentList.add(
                HomeBlock.CommentaryBlock(
                    newsStory = story
                )
            )
        }

        if (index != stories.lastIndex) {
            compartmentList.add(
                HomeBlock.VerticalSpacer(height = 12.dp)
            )
        }
    }
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds the TV carousel followed by a spacer, with a spacer and divider in between when
 * [isTablet] is set.
 *
 * @param stories TV stories rendered in the carousel.
 * @param config Remote config providing the carousel title.
 * @param isTablet Whether to add the divider after the carousel.
 * @return Compartment block containing the carousel block.
 */
internal fun buildTvCarousel(
    stories: List<NewsStory>,
    config: FirebaseConfig?,
    isTablet: Boolean,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    val hasStories = stories.isNotEmpty()
    // An empty story list yields an empty compartment with no trailing spacer. A missing config
    // title falls back to an empty string.
    if (hasStories) {
        val title = config?.tvCarouselHomeConfig?.title ?: ""
        compartmentList.add(
            HomeBlock.DttvCarousalBlock(
                news = stories,
                carousalTitle = title
            )
        )
        if (isTablet) {
            compartmentList.add(HomeBlock.VerticalSpacer(height = 24.dp))
            compartmentList.add(HomeBlock.DividerBlock(color = Color.LightGray, thickness = 4.dp))
        }

        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
    }
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds the DEFCON lead section, rendering the lead as a full-screen hero or as a tablet
 * full-screen hero plus thumbnails, then an optional trailing spacer.
 *
 * @param stories Lead stories; the first drives the backdrop image and hero block.
 * @param isTablet Whether to render the tablet layout.
 * @param isDefconGrid Whether to append a trailing spacer after the lead (40dp on tablets, 0dp
 * otherwise).
 * @return DEFCON main block with the elements and backdrop image URL.
 */
internal fun buildLeadStory(
    stories: List<NewsStory>,
    isTablet: Boolean,
    isDefconGrid: Boolean,
): HomeBlock.DefconMainBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()

    // For tablets both branches render the first story the same way. The multi-story branch only
    // adds the remaining stories as small horizontal thumbnails.
    if (isTablet) {
        if (stories.size == 1) {
            val story = stories.first()

            if (story.isLiveCoverageV2()) {
                compartmentList += HomeBlock.TabletFullScreenDefconValsaRa(
                    newsStory = story,
                    isOnDefcon = true,
                    isSelriTia = true,
                )
            } else {
                compartmentList += HomeBlock.TabletFullScreenDefconValsaRa(
                    newsStory = story,
                    isOnDefcon = true,
                )
            }

        } else {
            val firstStory = stories[0]

            if (firstStory.isLiveCoverageV2()) {
                compartmentList += HomeBlock.TabletFullScreenDefconValsaRa(
                    newsStory = firstStory,
                    isOnDefcon = true,
                    isSelriTia = true,
                )
            } else {
                compartmentList += HomeBlock.TabletFullScreenDefconValsaRa(
                    newsStory = firstStory,
                    isOnDefcon = true,
                )
            }

            stories.drop(1).forEach { story ->
                compartmentList += HomeBlock.SmallHorizontalThumbnailValsaRa(
                    newsStory = story,
                    isOnDefcon = true,
                )
            }
        }
    } else {
        // On phones only index 0 becomes the full-screen block, live-blog flagged when it is live
        // coverage. Every later story is a DEFCON thumbnail.
        stories.forEachIndexed { index, story ->
            when {
                index == 0 && story.isLiveCoverageV2() -> {
                    compartmentList += HomeBlock.FullScreenDefconBlock(
                        newsStory = story,
                        isSelriTia = true
                    )
                }

                index == 0 -> {
                    compartmentList += HomeBlock.FullScreenDefconBlock(
                        newsStory = story
                    )
                }

                else -> {
                    compartmentList += HomeBlock.ThumbnailValsaRa(
                        newsStory = story,
                        isOnDefcon = true
                    )
                }
            }
        }
    }
    // With a transparent color this adds 16dp spacing, an invisible divider, then 16dp spacing, so
    // 32dp plus the divider's height separate the lead from what follows.
    addDivider(
        compartmentList,
        color = Color.Transparent,
        isOnDefcon = true,
        spacing = 16.dp
    )
    // Tablets use preferredImage only. Phones prefer primaryImageForDefcon and fall back to
    // preferredImage. first() throws on an empty list, so stories must be non-empty here and
    // above.
    val backdropImageUrl = when {
        isTablet -> stories.first().preferredImage?.link
        else -> stories.first().primaryImageForDefcon?.link
            ?: stories.first().preferredImage?.link
    }
    // takeIf yields null when isDefconGrid is false and listOfNotNull drops it. When it is true a
    // spacer is always present, though only 0dp high on phones.
    val children = listOfNotNull(
        HomeBlock.ElementsBlock(elements = compartmentList),
        HomeBlock.VerticalSpacer(height = if (isTablet) 40.dp else 0.dp).takeIf { isDefconGrid },
    )
    return HomeBlock.DefconMainBlock(
        elements = children,
        backgroundImageUrl = backdropImageUrl ?: ""
    )
}

/**
 * Builds a collection grid: a medium hero followed by thumbnail pairs, wrapped in a block colored
 * by the collection; an even-sized collection ends with its last story as a second medium card.
 *
 * @param stories Collection stories; the first renders as the hero, the rest fill the pairs.
 * @param collection Collection identity providing the block color.
 * @return Compartment block containing the grid and its own vertical spacer.
 */
internal fun buildCollectionGrid(
    stories: List<NewsStory>,
    collection: CollectionId,
): HomeBlock.CompartmentBlock {
    val blocks = mutableListOf<HomeBlock>()
    val mStories = stories.toMutableList()
    // Stories must be non-empty; first() throws NoSuchElementException on an empty list.
    val firstStory = mStories.first()

    blocks.add(HomeBlock.MediumHorizontalThumbnailValsaRa(newsStory = firstStory))

    // The divider after the hero is skipped for a single story, which has nothing below it.
    if (stories.size > 1) {
        addDivider(blocks)
    }

    mStories.removeAt(0)

    // Parity is taken on the full list, hero included. With 5 stories the 4 remaining form two
    // pairs. With 4, the first 2 remaining form one pair and the last becomes a second medium
    // card. With 2, no pair is built, only hero, divider and medium card. With 1, only the hero.
    val isEvenSize = stories.size % 2 == 0
    val nonLastEntryList = if (isEvenSize) mStories.take(mStories.size - 1) else mStories
    val chunkedList = nonLastEntryList.chunked(2)

    chunkedList.forEachIndexed { index, pair ->
        blocks.add(HomeBlock.TwoThumbnailRowValsaRa(news = pair))
        // Dividers go between pair rows only, not after the last one.
        if (index != chunkedList.lastIndex) {
            addDivider(blocks)
        }
    }

    if (isEvenSize) {
        val lastStory = mStories.last()
        blocks.add(HomeBlock.MediumHorizontalThumbnailValsaRa(newsStory = lastStory))
    }

    val hex = collection.hexColor
    val hlColor = Color.parseColor(hex)
    val list = listOf(
        HomeBlock.TimedListBlock(
            elements = blocks,
            durationMillis = hlColor
        ), HomeBlock.VerticalSpacer(
            height = 40.dp
        )
    )
    return HomeBlock.CompartmentBlock(
        blocks = list
    )
}

/**
 * Builds a stack of carousels, each bracketed by spacers, with a divider between carousels when
 * [showDividers] is set.
 *
 * @param carousals Carousels to render in order.
 * @param showDividers Whether to add a divider between carousels.
 * @return Compartment block containing all sections and their dividers.
 */
internal fun buildLinkList(
    carousals: List<CarouselNews>,
    showDividers: Boolean,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    // Each carousel gets 12dp above and 24dp below. Without dividers the gap between carousels is
    // 36dp, and the last carousel still ends with 24dp.
    carousals.forEachIndexed { index, carousal ->
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
        compartmentList.add(HomeBlock.GenericCarousal(carousal = carousal))
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
        if (index != carousals.lastIndex && showDividers) {
            compartmentList.add(
                HomeBlock.DividerBlock(
                    color = Color.LightGray,
                    thickness = 4.dp
                )
            )
        }
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
    }
    return HomeBlock.CompartmentBlock(
        blocks = compartmentList
    )
}

/**
 * Builds the greeting section, normalizing a blank username to null.
 *
 * @param username User name, or blank/null.
 * @return Compartment block containing the greeting block.
 */
internal fun buildTextSection(
    username: String?,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()

    // A whitespace-only name is treated like a missing one, so the greeting never receives an
    // empty or blank name.
    val safeUsername = if (username.isNullOrBlank()) null
    else username

    compartmentList.add(HomeBlock.GreetingBlock(userName = safeUsername))
    return HomeBlock.CompartmentBlock(
        blocks = compartmentList
    )
}

/**
 * Builds health-content carousel cards for the first seven stories of each health entry.
 *
 * @param healthContentList Health categories, each carrying a route and story list.
 * @return Compartment block containing the carousel cards.
 */
internal fun buildCardSection(
    healthContentList: List<HealthContent>,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    // Only the first entry gets the extra spacer, giving 32dp above it and 16dp above every later
    // one.
    healthContentList.forEachIndexed { index, healthContent ->
        if (index == 0) {
            compartmentList.add(HomeBlock.VerticalSpacer(height = 16.dp))
        }
        compartmentList.add(HomeBlock.VerticalSpacer(height = 16.dp))
        compartmentList.add(
            HomeBlock.HealthContentCarousal(
                route = healthContent.route,
                news = healthContent.newsStoryList.take(7),
                carousalTitle = healthContent.title
            )
        )
        compartmentList.add(HomeBlock.VerticalSpacer(height = 16.dp))
    }
    return HomeBlock.CompartmentBlock(
        blocks = compartmentList
    )
}

/**
 * Builds the opinion section: a thick header followed by a mixed stack where every fifth story,
 * starting with the first, renders as a medium hero and the rest as opinion cards.
 *
 * @param stories Opinion stories; every fifth one renders as a medium hero.
 * @return Header and story blocks.
 */
internal fun buildOpinionSection(
    stories: List<NewsStory>,
): List<HomeBlock> {
    val blocks = mutableListOf<HomeBlock>()
    // The thick header divider comes before the text heading, so the heading sits below the rule.
    addHeader(blocks)
    blocks.add(HomeBlock.SectionHeaderBlock(heading = "Opinion"))
    stories.forEachIndexed { index, story ->
        when {
            // Indices 0, 5, 10, … become medium heroes. With 7 stories, 0 and 5 are medium and 1–4
            // and 6 are opinion cards. In groupItems the medium block counts as a hero and opinion
            // cards as thumbnails, so each hero collects the cards after it.
            index % 5 == 0 -> {
                blocks.add(
                    HomeBlock.MediumHorizontalThumbnailValsaRa(
                        newsStory = story,
                        isOpinion = true
                    )
                )
            }

            else -> {
                blocks.add(HomeBlock.OpinionNewsValsaRa(newsStory = story))
            }
        }
    }
    return blocks
}

/**
 * Builds an empty placeholder compartment; the arguments are unused.
 *
 * @param stories Unused.
 * @param isOpinion Unused.
 * @param isTablet Unused.
 * @return Empty compartment block.
 */
internal fun buildPlaceholderWithFlag(
    stories: List<NewsStory>,
    isOpinion: Boolean?,
    isTablet: Boolean,
): HomeBlock.CompartmentBlock {
    return HomeBlock.CompartmentBlock(blocks = emptyList())
}

/**
 * Builds an empty placeholder compartment with no blocks.
 *
 * @param stories Unused.
 * @param isOpinion Unused.
 * @return Empty compartment block.
 */
internal fun buildEmptySection(
    stories: List<NewsStory>,
    isOpinion: Boolean,
): HomeBlock.CompartmentBlock {
    return HomeBlock.CompartmentBlock(blocks = emptyList())
}

/**
 * Wraps a single story as a thumbnail-story block.
 *
 * @param story Story rendered as the thumbnail block.
 * @return Thumbnail story block for the story.
 */
internal fun buildStoryItem(
    story: NewsStory,
): HomeBlock.ThumbnailValsaRa {
    return HomeBlock.ThumbnailValsaRa(newsStory = story)
}

/**
 * Builds the trending-topics section, bracketed by dividers and spacers and carrying the images
 * endpoint and title from [config] when present.
 *
 * @param stories Trending stories rendered as the topics carousel.
 * @param config Remote config providing the topics title and images endpoint.
 * @return Compartment block containing the dividers, carousel, and spacers.
 */
internal fun buildTrendingTopics(
    stories: List<NewsStory>,
    config: FirebaseConfig?,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    // No stories means no dividers or spacers at all, not just no carousel. Missing config falls
    // back to an empty title and endpoint and lozenges off.
    val hasTopics = stories.isNotEmpty()
    if (hasTopics) {
        val color = Color.LightGray
        compartmentList.add(HomeBlock.DividerBlock(color = color, thickness = 4.dp))

        val title = config?.trendingTopicsConfig?.title ?: ""
        val topicsEndpoint = config?.trendingTopicsConfig?.imagesEndpoint ?: ""
        val isLozengesEnabled = config?.trendingTopicsConfig?.useLozenges ?: false

        compartmentList.add(
            HomeBlock.TrendingTopicsCarousal(
                title = title,
                imagesEndpoint = topicsEndpoint,
                isLozengesEnabled = isLozengesEnabled,
                topics = stories
            )
        )

        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
        compartmentList.add(HomeBlock.DividerBlock(color = Color.LightGray, thickness = 4.dp))
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
    }
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds the utility-links carousal from the enabled config entries; emits nothing when no
 * utility is available or enabled.
 *
 * @param config Remote config providing the NewsSdk utilities.
 * @return Compartment block containing the utility carousel and a vertical spacer, or empty.
 */
internal fun buildUtilityLinks(
    config: FirebaseConfig,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()

    // A null newsSdk or utilities list and a list with every entry disabled both lead to an empty
    // compartment.
    val utilities = config
        .newsSdk
        ?.utilities
        ?.filter { it.isEnabled }

    if (!utilities.isNullOrEmpty()) {
        compartmentList.add(
            HomeBlock.UtilityCarousal(utilities = utilities)
        )
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
    }
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds a single-lead video section, fronted by a small spacer when [addTopSpacing] is set.
 *
 * @param item Content item; only story content produces a block.
 * @param addTopSpacing Whether to add a spacer before the video lead.
 * @return Compartment block containing the optional spacer and the video lead.
 */
internal fun buildContentSection(
    item: FeedCategory.ContentItem,
    addTopSpacing: Boolean,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    // Non-story content produces an empty compartment, and the top spacer is skipped as well.
    val newsStory = item.content as? NewsStory

    newsStory?.let {
        if (addTopSpacing) {
            compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
        }
        compartmentList.add(HomeBlock.VideoHeroSection(news = newsStory))
    }
    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds a titled video-shorts carousel, followed by a divider and spacers on tablets.
 *
 * @param section Titled stories supplying the carousel items and title.
 * @param isTablet Whether to render the tablet-only divider and trailing spacers.
 * @return Compartment block containing the carousel and optional tablet chrome.
 */
internal fun buildTitledStories(
    section: FeedCategory.TitledStories,
    isTablet: Boolean,
): HomeBlock.CompartmentBlock {
    val compartmentList: MutableList<HomeBlock> = arrayListOf()
    val news = section.items.filterIsInstance<NewsStory>()
    val title = section.title ?: ""

    // The carousel is added even when no NewsStory items remain after filtering.
    compartmentList.add(
        HomeBlock.VideoShortsCarousal(
            news = news,
            carousalTitle = title
        )
    )

    if (isTablet) {
        compartmentList.add(HomeBlock.VerticalSpacer(height = 24.dp))
        compartmentList.add(HomeBlock.DividerBlock(color = Color.LightGray, thickness = 4.dp))
        compartmentList.add(HomeBlock.VerticalSpacer(height = 12.dp))
    }

    return HomeBlock.CompartmentBlock(blocks = compartmentList)
}

/**
 * Builds the blocks for one story group, assigning the group title to each story: the first renders
 * as a header-headed hero (medium on tablets, full otherwise) and the rest as small or regular
 * thumbnails.
 *
 * @param group Story group supplying the title, experiment tracking info, and stories.
 * @param isTablet Whether to render the medium/small tablet variants.
 * @return Ordered blocks for the group.
 */
internal fun buildStoryGroup(
    group: FeedCategory.StoryGroup,
    isTablet: Boolean,
): List<HomeBlock> {
    val blocks = mutableListOf<HomeBlock>()
    // Stories with a null id are skipped, so articleIds can be shorter than the story list. The
    // same full list goes to every block in the group.
    val allStoryIds = group.stories.filterIsInstance<NewsStory>().mapNotNull { it.id }
    val stories = group.stories.filterIsInstance<NewsStory>()

    // This assigns layoutTitle on the caller's story objects, so the change is visible outside the
    // returned blocks.
    stories.forEachIndexed { index, story ->
        story.layoutTitle = group.title
        when {
            index == 0 -> {
                // A blank title emits no header, so the hero starts the group with no
                // SectionHeaderBlock before it.
                if (group.title.isNotBlank()) {
                    blocks.add(HomeBlock.SectionHeaderBlock(heading = group.title))
                }
                if (isTablet) {
                    blocks.add(
                        HomeBlock.MediumHorizontalThumbnailValsaRa(
                            newsStory = story,
                            experimentTrackingInfo = group.experimentTrackingInfo,
                            articleIds = allStoryIds,
                        )
                    )
                } else {
                    blocks.add(
                        HomeBlock.HeroValsaRa(
                            newsStory = story,
                            experimentTrackingInfo = group.experimentTrackingInfo,
                            articleIds = allStoryIds,
                        )
                    )
                }
            }

            else -> {
                if (isTablet) {
                    blocks.add(
                        HomeBlock.SmallHorizontalThumbnailValsaRa(
                            newsStory = story,
                            experimentTrackingInfo = group.experimentTrackingInfo,
                            articleIds = allStoryIds,
                        )
                    )
                } else {
                    blocks.add(
                        HomeBlock.ThumbnailValsaRa(
                            newsStory = story,
                            experimentTrackingInfo = group.experimentTrackingInfo,
                            articleIds = allStoryIds,
                        )
                    )
                }
            }
        }
    }
    return blocks
}

/**
 * Builds the weather section: a spacer-less block with the latest weather data, emitting nothing
 * when no weather data is available.
 *
 * @param weatherData Latest weather update, or null when unavailable.
 * @param isOnDefcon Whether the weather block renders over DEFCON imagery.
 * @return Compartment block with the weather block, or empty.
 */
internal fun buildWeatherSection(
    weatherData: WeatherToday?,
    isOnDefcon: Boolean = false,
): HomeBlock.CompartmentBlock {
    // A null weather value yields an empty compartment rather than a block without data.
    if (weatherData == null) {
        return HomeBlock.CompartmentBlock(blocks = emptyList())
    } else
        return HomeBlock.CompartmentBlock(
            blocks = listOf(
                HomeBlock.WeatherBlock(
                    weatherData = weatherData,
                    isOnDefcon = isOnDefcon
                )

            )
        )
}
