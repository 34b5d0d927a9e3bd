/*
 * Turns a mixed content list into feed entries: a breaking entry, a defcon entry, then per-story
 * items shaped by server layouts. buildFeed runs the three builders in that order on the same
 * mutable list, and the first two remove the stories they claim, so the section builder never
 * places them again. Stories listed in a supported layout are either emitted at once or buffered
 * in one shared group that is emitted when the layout's last listed item arrives, followed by the
 * trending layouts placed right after it. Other stories become hero or standard items.
 */
package app.feed

import app.home.data.FeedCategory
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import topstories.theme.LayoutTemplate

class FeedAssembler(private val config: FirebaseConfig?) {

    fun buildFeed(
        mutableContent: MutableList<Any>,
        list: List<Layout>?,
        sectionRoute: String,
    ): List<Any> = buildList {
        // A breaking entry is added only when config has a breaking collection id and a story
        // matches it.
        mutableContent.buildBreaking(config?.breakingNews?.collectionId)?.let { add(it) }
        addAll(mutableContent.buildDefcon())
        addAll(mutableContent.buildSectionItems(list, sectionRoute))
    }

    // region Breaking News
    fun MutableList<Any>.buildBreaking(collectionId: String?): FeedCategory.Group.Breaking? {
        val news = this
            .filterIsInstance<NewsStory>()
        // Only the first matching story is taken, and with a null collectionId nothing matches.
        val breakingStory = news.firstOrNull { collectionId != null && it.collectionId == collectionId }
        return breakingStory?.also {
            this.remove(it)
        }?.let { FeedCategory.Group.Breaking(it) }
    }
    // endregion

    // region Defcon
    fun MutableList<Any>.buildDefcon(): List<Any> =
        takeDefconStories(this).also { this.removeAll(it) }.ifEmpty { return listOf() }.let {
                // The return inside ifEmpty leaves buildDefcon with an empty list; otherwise all
                // claimed stories, already removed from the receiver, go into a single Defcon
                // entry.
                listOf(FeedCategory.Group.Defcon.Stories(it, config?.defconCollectionIds))
            }

    private fun takeDefconStories(
        mutableList: MutableList<Any>,
    ): List<NewsStory> {
        val defconIds = config?.defconCollectionIds?.map(CollectionId::collectionId) ?: listOf()

        val defconStories = mutableList.filterIsInstance<NewsStory>().filter { it.collectionId in defconIds }
        // The flag is set on the story objects themselves, so it travels with them into the defcon
        // entry.
        defconStories.forEach { it.setStoryAsDefcon(true) }

        return defconStories
    }
    // endregion

    private fun MutableList<Any>.addGroupedLayout(
        group: MutableList<NewsStory>,
        layout: Layout,
        sectionRoute: String
    ) {
        val template = layout.template
        when (template) {
            LayoutTemplate.VIDEO_SHORTS.templateId -> add(FeedCategory.Group.Shorts(group.toList(), layout.displayTitle))
            LayoutTemplate.COMMENTARY.templateId -> add(FeedCategory.Group.Commentary(group.toList(), layout.displayTitle))
            LayoutTemplate.HERO_THUMBNAIL_BLOCK.templateId -> add(FeedCategory.Group.ThumbnailBlock(group.toList(), layout.displayTitle ?: ""))
        }
        // The buffer is cleared for any template, and each group entry holds its own copy, so the
        // next group starts empty.
        group.clear()
    }

    private fun MutableList<Any>.addStoryItem(item: NewsStory, index: Int) {
        when {
            // A featured article is a hero only when featuredArticleHero is true; false or null
            // gives a standard item.
            item.isFeaturedArticle -> when (item.featuredArticleHero) {
                true -> add(FeedCategory.Story.Hero(item))
                else -> add(FeedCategory.Story.Standard(item))
            }
            // The index counts every story in the section, including those placed by layouts, so
            // unfeatured stories at 0, 5 and 10 become heroes while one at 7 is standard.
            index % 5 == 0 -> add(FeedCategory.Story.Hero(item))
            else -> add(FeedCategory.Story.Standard(item))
        }
    }

    private fun MutableList<Any>.addLayoutStory(
        groupStories: MutableList<NewsStory>,
        layouts: List<Layout>?,
        layout: Layout,
        item: NewsStory,
        sectionRoute: String
    ) {
        when (layout.template) {
            LayoutTemplate.VIDEO_HERO_BLOCK.templateId -> {
                add(FeedCategory.Group.VideoHero(item))
            }
            LayoutTemplate.COMMENTARY.templateId -> groupStories += item
            LayoutTemplate.VIDEO_SHORTS.templateId -> groupStories += item
            LayoutTemplate.HERO_BLOCK.templateId -> {
                add(FeedCategory.Group.HeroBlock(item))
            }
            LayoutTemplate.HERO_THUMBNAIL_BLOCK.templateId -> groupStories += item
        }

        // The layout's last item closes the group collected so far
        if (item.id == layout.items?.lastOrNull()) {
            if (groupStories.isNotEmpty()) addGroupedLayout(groupStories, layout, sectionRoute)
            addTrendingTopics(layouts, layout)
        }
    }

    private fun MutableList<Any>.addTrendingTopics(layouts: List<Layout>?, layout: Layout) {
        // For example, with layouts [A, T1, T2, B] where T1 and T2 are trending, closing A adds T1
        // and T2, and the non-local return stops the scan at B.
        val layoutIndex = layouts?.indexOf(layout) ?: -1
        (layouts ?: return)
            .onEachIndexed { index, layout ->
                if (index <= layoutIndex) return@onEachIndexed
                when (layout.template) {
                    LayoutTemplate.TRENDING_TOPICS.templateId -> {
                        add(FeedCategory.Group.Trending(layout))
                    }
                    else -> return
                }
            }
    }

    fun MutableList<Any>.buildSectionItems(
        list: List<Layout>?,
        sectionRoute: String
    ): List<Any> = buildList {
        // One buffer serves every layout for the whole section.
        val groupStories = mutableListOf<NewsStory>()
        // The source list is reached through the labelled receiver; the unlabelled add calls below
        // resolve to the buildList receiver, so entries go into the result.
        val items = this@buildSectionItems.filterIsInstance<NewsStory>()
        items.forEachIndexed { index, item ->
            val layout = list?.firstOrNull { layout ->
                layout.template in supportedTemplates() && item.id in layout.items.orEmpty()
            }

            when {
                layout != null -> addLayoutStory(groupStories, list, layout, item, sectionRoute)
                else -> addStoryItem(item, index)
            }
        }
        // A group whose layout's last item never came is emitted at the feed's end.
        if (groupStories.isNotEmpty()) {
            // The leftover group takes its type and title from the first supported layout that
            // lists its first story; if no layout lists it, nothing is emitted.
            list?.firstOrNull { it.template in supportedTemplates() && groupStories.first().id in it.items.orEmpty() }
                ?.let { addGroupedLayout(groupStories, it, sectionRoute) }
        }
    }
}
