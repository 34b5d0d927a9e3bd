/*
 * Builds a home or section feed from a list of stories and server layouts in one pass. On the
 * "home" route, a breaking entry and a defcon entry come first, and their stories are removed from
 * the caller's list. Each remaining story then goes to the first handler that accepts it: a
 * featured-collection or opinion group, a supported layout, or the default paged pattern. Layout
 * groups share one buffer that is flushed at the layout's last item. The paged pattern's counters
 * live in buildHomeFeed and are updated through the advance callback.
 */
package app.feed

import app.home.data.FeedCategory
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import topstories.theme.LayoutTemplate

class HomeFeedAssembler(private val config: FirebaseConfig?) {

    /**
     * Both values are read once, when the assembler is created, and are null if config or any step
     * of the path is null, which switches off the matching collection handling.
     */
    private val collectionTemplates = config?.homeConfig?.common?.collectionTemplates
    private val featuredCollectionIds = config?.featuredArticleCollectionIds

    // region Group builder helper
    private fun flushGroup(
        stories: MutableList<Any>,
        layout: Layout,
        sectionRoute: String,
        groupStories: MutableList<NewsStory>,
    ) {
        // Only the three grouping templates emit an entry; for any other template the buffer is
        // just cleared.
        when (layout.template) {
            LayoutTemplate.VIDEO_SHORTS.templateId ->
                stories += FeedCategory.Group.Shorts(groupStories.toList(), layout.displayTitle)
            LayoutTemplate.COMMENTARY.templateId ->
                stories += FeedCategory.Group.Commentary(groupStories.toList(), layout.displayTitle)
            LayoutTemplate.HERO_THUMBNAIL_BLOCK.templateId ->
                stories += FeedCategory.Group.ThumbnailBlock(groupStories.toList(), layout.displayTitle ?: "")
        }
        groupStories.clear()
    }
    // endregion

    // region Section layout
    private fun handleLayoutStory(
        stories: MutableList<Any>,
        layout: Layout,
        item: NewsStory,
        sectionRoute: String,
        groupStories: MutableList<NewsStory>,
        layouts: List<Layout>?,
    ) {
        when (layout.template) {
            LayoutTemplate.VIDEO_HERO_BLOCK.templateId -> stories += FeedCategory.Group.VideoHero(item)
            LayoutTemplate.COMMENTARY.templateId -> groupStories += item
            LayoutTemplate.VIDEO_SHORTS.templateId -> groupStories += item
            LayoutTemplate.HERO_BLOCK.templateId -> stories += FeedCategory.Group.HeroBlock(item)
            LayoutTemplate.HERO_THUMBNAIL_BLOCK.templateId -> groupStories += item
        }

        // The layout's last item closes its group (as the section feed builders do).
        if (item.id == layout.items?.lastOrNull()) {
            if (groupStories.isNotEmpty()) flushGroup(stories, layout, sectionRoute, groupStories)
            addTrendingAfter(stories, layouts, layout)
        }
    }
    // endregion

    // region Priority handlers
    private fun tryAddCollectionItem(
        output: MutableList<Any>,
        item: NewsStory,
    ): Boolean {
        // A featured collection wins over a template for the same collectionId. A template only
        // takes the story when its renderStyle is "opinion".
        val collection = featuredCollectionIds?.firstOrNull { it.collectionId == item.collectionId }
        val template = collectionTemplates?.firstOrNull { it.id == item.collectionId }

        when {
            collection != null -> addToCollectionGroup(output, item, collection)
            template != null && template.renderStyle == "opinion" -> addOpinionStory(output, item)
        }

        // A template with any other renderStyle adds nothing and returns false, so the caller
        // places the story as usual.
        return collection != null || template?.renderStyle == "opinion"
    }

    private fun addToCollectionGroup(
        output: MutableList<Any>,
        item: NewsStory,
        collection: CollectionId,
    ) {
        // Consecutive stories of one collection merge. For example, A(c1), B(c1), C(c2) give group
        // c1 [A, B], then group c2 [C]. Any other entry between A and B would start a second c1
        // group.
        val current = output.lastOrNull() as? FeedCategory.Tile.CollectionGroup

        if (current?.id?.collectionId == collection.collectionId) {
            current?.stories?.add(item)
        } else {
            output += FeedCategory.Tile.CollectionGroup(
                stories = mutableListOf(item),
                id = collection,
            )
        }
    }

    private fun addOpinionStory(output: MutableList<Any>, item: NewsStory) {
        val last = output.lastOrNull() as? FeedCategory.Tile.OpinionGroup
        // A trailing opinion group takes the story whatever template it came from, so adjacent
        // opinion stories form one group.
        if (last?.stories != null) last.stories.add(item)
        else output += FeedCategory.Tile.OpinionGroup(mutableListOf(item))
    }
    // endregion

    // region Trending helper
    private fun addTrendingAfter(
        output: MutableList<Any>,
        layouts: List<Layout>?,
        currentLayout: Layout,
    ) {
        // A null layout list adds nothing. Only trending layouts directly after the current one
        // are added, and the return at the first other template ends the whole function.
        val trendingIndex = layouts?.indexOf(currentLayout) ?: return
        layouts.onEachIndexed { index, layout ->
            if (index <= trendingIndex) return@onEachIndexed
            if (layout.template == LayoutTemplate.TRENDING_TOPICS.templateId) {
                output += FeedCategory.Group.Trending(layout)
            } else {
                return
            }
        }
    }
    // endregion

    // region Breaking / Defcon / Hero helpers
    private fun findBreakingStory(content: List<Any>): NewsStory? {
        val breakingId = config?.breakingNews?.collectionId ?: return null
        // Every element is cast to NewsStory, so content must hold only stories. Without a
        // breaking id, no story is taken.
        return content.firstOrNull { (it as NewsStory).collectionId == breakingId } as? NewsStory
    }

    private fun findDefconStories(content: List<Any>): List<Any> {
        val defconIds = config?.defconCollectionIds?.map { it.collectionId }
        // Missing config or ids make the filter match nothing.
        return content.filter { (it as NewsStory).collectionId in defconIds.orEmpty() }
    }

    // The first nine tiles follow a fixed pattern, later ones repeat a cycle of twelve
    private fun addPagedStory(
        stories: MutableList<Any>,
        item: NewsStory,
        position: Int,
        heroBlockIndex: Int,
        advance: (pos: Int, block: Int) -> Unit,
    ) {
        // Position counts only the stories placed here, since collection and layout stories never
        // call advance.
        if (position < 9) {
            when (position) {
                0 -> stories += FeedCategory.Tile.Large(item)
                1 -> stories += FeedCategory.Tile.Plain(item)
                2 -> stories += FeedCategory.Tile.Plain(item)
                3 -> stories += FeedCategory.Tile.Large(item)
                else -> stories += FeedCategory.Tile.Plain(item)
            }
            advance(position + 1, heroBlockIndex)
        } else {
            // For example, the tenth paged story arrives with position 9 and heroBlockIndex 0 and
            // becomes a HeroBlock. The eleventh becomes Large and the twelfth Wide. The
            // twenty-second, at index 12, is a HeroBlock again.
            when (heroBlockIndex % 12) {
                0 -> stories += FeedCategory.Group.HeroBlock(item)
                1 -> stories += FeedCategory.Tile.Large(item)
                2,
                8,
                9 -> stories += FeedCategory.Tile.Wide(item)
                in 3..7,
                10,
                11 -> stories += FeedCategory.Tile.Plain(item)
            }
            // Position stays at 9 from here on, so every later story takes this branch.
            advance(position, heroBlockIndex + 1)
        }
    }
    // endregion

    fun buildHomeFeed(
        news: MutableList<Any>,
        layouts: List<Layout>?,
        sectionRoute: String,
    ): List<Any> {
        var tilePosition = 0
        var heroBlockIndex = 0
        val stories = mutableListOf<Any>()
        val groupStories = mutableListOf<NewsStory>()
        // Breaking and defcon stories are pulled out only on the "home" route; other routes keep
        // them in the normal flow below.
        val isHome = sectionRoute == "home"

        if (isHome) {
            // Breaking news
            findBreakingStory(news)?.also {
                stories += FeedCategory.Group.Breaking(it, config?.breakingNews?.collectionId)
                // Removing the story from the caller's list keeps it out of the loop below.
                news.remove(it)
            }

            // Defcon
            val defconStories = findDefconStories(news)
            if (defconStories.isNotEmpty()) {
                stories += FeedCategory.Group.Defcon.Stories(defconStories, config?.defconCollectionIds)
                news.removeAll(defconStories)
            }
        }

        // Layout lookups and trending scans below see only layouts with supported templates.
        val supportedLayouts = layouts?.filter { it.template in supportedTemplates() }

        // Writes back into the local counters, so the next addPagedStory call continues the
        // pattern.
        val advance = { newTilePos: Int, newHeroBlockIdx: Int ->
            tilePosition = newTilePos
            heroBlockIndex = newHeroBlockIdx
        }

        // The checks run in priority order: collection handling, then layouts, then the paged
        // pattern. Each story must be a NewsStory, or the cast throws.
        news.forEach { story ->
            val item = story as NewsStory
            // Collection items
            if (tryAddCollectionItem(stories, item)) return@forEach

            // Section layout
            val layout = supportedLayouts?.firstOrNull { item.id in (it.items ?: listOf()) }

            if (layout != null) {
                handleLayoutStory(stories, layout, item, sectionRoute, groupStories, supportedLayouts)
                return@forEach
            }

            // Default paged layout
            addPagedStory(stories, item, tilePosition, heroBlockIndex, advance)
        }

        if (groupStories.isNotEmpty()) {
            // A leftover group is flushed with the first supported layout that lists its first
            // story; if none lists it, the buffered stories are not emitted.
            supportedLayouts?.firstOrNull { groupStories.first().id in (it.items ?: listOf()) }
                ?.let { flushGroup(stories, it, sectionRoute, groupStories) }
        }

        return stories
    }
}
