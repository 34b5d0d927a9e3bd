/*
 * Builds the HomeItem list for one section from its stories and layouts. On the home section the
 * breaking story and the defcon stories come first and are removed from the caller's list. Each
 * remaining story tries, in order, a featured or opinion collection, a template layout, then a
 * position-based pattern. Grouped layout stories wait in videoGroup, with groupLayout naming their
 * owner. They are emitted at that layout's last listed story, when another layout's story arrives,
 * or at the end of the feed.
 */
package app.feed3

import app.news.HomeItem
import app.news.NewsListWithLayouts
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.CollectionId
import com.sylavel.handset.config.CollectionTemplate
import topstories.theme.LayoutTemplate as SectionTemplate

class SectionFeedBuilder(
    private val appConfig: AppConfig?
) {
    /**
     * Read once at construction; with a null appConfig both are null and no story is placed by a
     * collection.
     */
    private val featuredArticleCollectionIds: List<CollectionId>? = appConfig?.featuredArticleCollectionIds
    private val collectionTemplates: List<CollectionTemplate>? = appConfig?.homeConfig?.commonConfig?.collectionTemplates

    fun buildHomeFeed(
        news: MutableList<NewsStory>,
        layoutsInTemplates: List<Layout>?,
        section: Section
    ): List<HomeItem> {
        val result = mutableListOf<HomeItem>()
        val videoGroup = mutableListOf<NewsStory>()
        var verticalIndex = 0
        var horizontalIndex = 0
        var groupLayout: Layout? = null

        // Other sections keep breaking and defcon stories and place them in the main loop.
        if (section.slug == "home") {
            val breakingStory = findBreakingStory(news)
            if (breakingStory != null) {
                result.add(HomeItem.ContentItem(breakingStory, appConfig?.breakingNews?.collectionId))
                // news is the caller's list, so the removal is visible to the caller too.
                news -= breakingStory
            }
            // takeIf keeps an empty match from adding an empty NewsListWithLayouts.
            val defcon = news.filterDefconStories().takeIf { it.isNotEmpty() }
            if (defcon != null) {
                result.add(NewsListWithLayouts(defcon, appConfig?.defconCollectionIds))
                news -= defcon.toSet()
            }
        }

        // This filtered list is also what addTrendingTopics scans. With layouts [hero, other,
        // trending], the hero is followed by one EmptyItem because the non-template layout is
        // gone.
        val templateLayouts = layoutsInTemplates?.filter { it.template in templateIds }?.toMutableList()
        news.forEachIndexed { index, story ->
            if (!tryAddCollectionStory(result, story)) {
                val matchingLayout = templateLayouts?.firstOrNull { layout ->
                    story.id in layout.items.orEmpty()
                }
                if (matchingLayout != null) {
                    // Stories still grouped for another layout are emitted before this layout's stories.
                    val pendingLayout = groupLayout
                    // Identity check. The pending group is emitted under its own layout's template
                    // and title before the new layout uses the shared buffer.
                    if (videoGroup.isNotEmpty() && pendingLayout != null && pendingLayout !== matchingLayout) {
                        flushLayoutGroup(result, pendingLayout, section.title, videoGroup)
                    }
                    groupLayout = matchingLayout
                    handleLayoutStory(result, matchingLayout, story, section.title, videoGroup, templateLayouts)
                } else {
                    // The counters advance only for patterned stories, so collection and layout
                    // stories do not shift the pattern.
                    addPatternedStory(result, story, verticalIndex, horizontalIndex) { v, h ->
                        verticalIndex = v; horizontalIndex = h
                    }
                }
            }
        }
        // Stories still grouped when the feed ends are emitted at its end.
        val lastGroupLayout = groupLayout
        if (videoGroup.isNotEmpty() && lastGroupLayout != null) {
            flushLayoutGroup(result, lastGroupLayout, section.title, videoGroup)
        }
        return result
    }

    /**
     * Needs a non-null collectionId, so with no appConfig or no breaking collection nothing
     * matches.
     */
    private fun findBreakingStory(list: List<NewsStory>) =
        list.firstOrNull { story -> story.collectionId != null && appConfig?.breakingNews?.collectionId == story.collectionId }

    /**
     * The defcon id list is rebuilt for every story tested.
     */
    private fun List<NewsStory>.filterDefconStories() =
        filter { story ->
            appConfig?.defconCollectionIds?.map { it.collection_id }?.contains(story.collectionId) == true
        }

    private fun tryAddCollectionStory(result: MutableList<HomeItem>, story: NewsStory): Boolean {
        val matchingFeatureCollection = featuredArticleCollectionIds?.firstOrNull { it.collection_id == story.collectionId }
        val matchingOpinionCollection = collectionTemplates?.firstOrNull { it.id == story.collectionId }
        when {
            matchingFeatureCollection != null -> addToCollection(result, story, matchingFeatureCollection)
            matchingOpinionCollection?.renderStyle == "opinion" -> addToOpinion(result, story)
        }
        // Returns true only when an item took the story. A story whose template style is not
        // "opinion" falls through to the later placements. A featured match beats opinion.
        return matchingFeatureCollection != null || matchingOpinionCollection?.renderStyle == "opinion"
    }

    /**
     * Appends only when the previous item is a FeaturedNewsItem of the same collection.
     * Consecutive stories of one collection share an item, and any interruption starts a new one.
     */
    private fun addToCollection(result: MutableList<HomeItem>, story: NewsStory, collectionItem: CollectionId) {
        val lastItem = result.lastOrNull() as? HomeItem.FeaturedNewsItem
        val lastId = lastItem?.collection?.collection_id
        if (lastId == collectionItem.collection_id) {
            lastItem?.news?.add(story)
        } else {
            val newItem = HomeItem.FeaturedNewsItem(mutableListOf(story), collectionItem)
            result.add(newItem)
        }
    }

    /**
     * Joins any trailing OpinionNews, whichever collection filled it; otherwise starts a new one.
     */
    private fun addToOpinion(result: MutableList<HomeItem>, story: NewsStory) {
        val lastItem = result.lastOrNull() as? HomeItem.OpinionNews
        val lastNews = lastItem?.news
        if (lastNews != null) {
            lastNews.add(story)
        } else {
            val newItem = HomeItem.OpinionNews(mutableListOf(story))
            result.add(newItem)
        }
    }

    // The first nine stories follow a fixed order, the rest repeat a 12-item pattern
    private fun addPatternedStory(
        result: MutableList<HomeItem>,
        story: NewsStory,
        vIdx: Int,
        hIdx: Int,
        updateIndices: (Int, Int) -> Unit
    ) {
        // Example: vIdx 0 gives a card, 3 a banner, and 1, 2 and 4 to 8 spotlights; the tenth
        // patterned story has vIdx 9 and starts hIdx at 0.
        if (vIdx < 9) {
            when (vIdx) {
                0 -> result.add(HomeItem.ContentCard(story))
                3 -> result.add(HomeItem.ContentBanner(story))
                else -> result.add(HomeItem.ContentSpotlight(story))
            }
            updateIndices(vIdx + 1, hIdx)
        } else {
            // hIdx 0 card, 1 banner, 2 tile, 3 to 7 spotlight, 8 and 9 tile, 10 and 11 spotlight;
            // hIdx 12 is a card again.
            when (hIdx % 12) {
                0 -> result.add(HomeItem.ContentCard(story))
                1 -> result.add(HomeItem.ContentBanner(story))
                2 -> result.add(HomeItem.ContentTile(story))
                in 3..7 -> result.add(HomeItem.ContentSpotlight(story))
                in 8..9 -> result.add(HomeItem.ContentTile(story))
                10, 11 -> result.add(HomeItem.ContentSpotlight(story))
            }
            updateIndices(vIdx, hIdx + 1)
        }
    }

    private fun handleLayoutStory(
        result: MutableList<HomeItem>,
        matchingLayout: Layout,
        story: NewsStory,
        sectionTitle: String,
        videoGroup: MutableList<NewsStory>,
        layoutsInTemplates: List<Layout>?
    ) {
        // HERO_BLOCK stories become ContentCard here, and a TRENDING_TOPICS story adds no item.
        when (matchingLayout.template) {
            SectionTemplate.VIDEO_HERO_BLOCK.templateId ->
                result.add(HomeItem.ContentPromo(story))
            SectionTemplate.COMMENTARY.templateId -> videoGroup.add(story)
            SectionTemplate.VIDEO_SHORTS.templateId -> videoGroup.add(story)
            SectionTemplate.HERO_BLOCK.templateId ->
                result.add(HomeItem.ContentCard(story))
            SectionTemplate.HERO_THUMBNAIL_BLOCK.templateId -> videoGroup.add(story)
        }

        // Grouped stories are emitted once the layout's last story is reached
        if (story.id == matchingLayout.items?.last()) {
            // Runs only at the layout's last listed id. If that story is absent, the group is
            // emitted by the switch or end-of-feed flush in buildHomeFeed, with no trending items.
            if (videoGroup.isNotEmpty()) {
                flushLayoutGroup(result, matchingLayout, sectionTitle, videoGroup)
            }
            addTrendingTopics(result, layoutsInTemplates, matchingLayout)
        }
    }

    private fun flushLayoutGroup(
        result: MutableList<HomeItem>,
        matchingLayout: Layout,
        sectionTitle: String,
        videoGroup: MutableList<NewsStory>
    ) {
        // Output follows the passed layout's template; other templates add nothing, but the buffer
        // is still cleared.
        when (matchingLayout.template) {
            SectionTemplate.VIDEO_SHORTS.templateId -> {
                // toList copies the buffer, so clearing it does not empty this item's list.
                result.add(HomeItem.ListTitledItem(videoGroup.toList(), "$sectionTitle Shorts"))
            }
            SectionTemplate.COMMENTARY.templateId -> {
                result.add(HomeItem.NewsListItem(videoGroup.toList(), matchingLayout.title))
            }
            SectionTemplate.HERO_THUMBNAIL_BLOCK.templateId -> {
                result.add(HomeItem.TitledNewsItem(videoGroup.toList(), matchingLayout.title.orEmpty()))
            }
        }
        videoGroup.clear()
    }

    private fun addTrendingTopics(result: MutableList<HomeItem>, layoutsInTemplates: List<Layout>?, matchingLayout: Layout) {
        // One EmptyItem per TRENDING_TOPICS layout right after the matched one, stopping at the
        // first other template. A null list adds nothing, and a layout not in the list gives -1,
        // so the scan starts at the first layout.
        val indexOfLayout = layoutsInTemplates?.indexOf(matchingLayout) ?: -1
        run {
            layoutsInTemplates?.forEachIndexed { index, layout ->
                if (index > indexOfLayout) {
                    if (layout.template != SectionTemplate.TRENDING_TOPICS.templateId) {
                        return@run
                    } else {
                        result.add(HomeItem.EmptyItem)
                    }
                }
            }
        }
    }
}
