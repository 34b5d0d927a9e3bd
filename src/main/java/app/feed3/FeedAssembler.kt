/*
 * Turns a mixed content list into an ordered feed: an optional breaking story, then defcon items,
 * then one item per remaining story. buildFeed runs the three builders in that order, and the
 * first two remove what they take from the shared list, so buildStoryItems sees only the rest.
 * Stories claimed by a layout whose template is in templateIds are either rendered at once or
 * buffered and emitted as one group item. Any other story becomes a card or a feature.
 */
package app.feed3

import app.article.story.isLiveCoverageV2
import app.news.ContentOnlyItem
import app.news.ContentWithLayouts
import app.news.HomeItem
import app.news.ContentAtIndex as InlineMediaBlock
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import topstories.theme.LayoutTemplate as SectionTemplate

/**
 * Only layouts with one of these templates can claim a story; stories listed by any other layout
 * are placed by addStoryItem as if unlisted.
 */
val templateIds = listOf(
    SectionTemplate.VIDEO_SHORTS.templateId,
    SectionTemplate.COMMENTARY.templateId,
    SectionTemplate.HERO_BLOCK.templateId,
    SectionTemplate.VIDEO_HERO_BLOCK.templateId,
    SectionTemplate.TRENDING_TOPICS.templateId,
    SectionTemplate.HERO_THUMBNAIL_BLOCK.templateId,
)

fun buildFeed(
    mutableContent: MutableList<Any>,
    appConfig: AppConfig,
    layoutsInTemplates: List<Layout>?,
    sectionRoute: String
): List<Any> {
    val items = mutableListOf<Any>()
    // A null breaking collection id adds nothing and leaves the list untouched.
    mutableContent.findBreakingNewsItem(appConfig.breakingNews?.collectionId)?.let { items.add(it) }
    items.addAll(mutableContent.buildDefconItems())
    items.addAll(mutableContent.buildStoryItems(layoutsInTemplates, sectionRoute))
    return items
}

/**
 * Takes the first NewsStory in the given collection and removes it from the receiver; non-story
 * entries are skipped.
 */
fun MutableList<Any>.findBreakingNewsItem(
    breakingCollectionId: String?,
): HomeItem.ContentItem? {
    val story = filterIsInstance<NewsStory>()
        .firstOrNull { breakingCollectionId != null && it.collectionId == breakingCollectionId } ?: return null
    remove(story)
    return HomeItem.ContentItem(story)
}

fun MutableList<Any>.buildDefconItems(): List<Any> {
    val items = mutableListOf<Any>()
    val removedItems = mutableListOf<NewsStory>()
    filterIsInstance<NewsStory>()
        .filter { it.isDefCon }
        .forEachIndexed { index, defconStory ->
            removedItems += defconStory
            // Only the first defcon story gets a rich item: InlineMediaBlock at index 0 when it is
            // live coverage, else ContentWithLayouts; later ones become ContentOnlyItem.
            when {
                index == 0 && defconStory.isLiveCoverageV2 -> items.add(
                    InlineMediaBlock(defconStory, index)
                )
                index == 0 -> items.add(ContentWithLayouts(news = defconStory))
                else -> items.add(ContentOnlyItem(defconStory))
            }
        }
    // Dropped after the loop so buildStoryItems does not render these stories again.
    removeAll(removedItems)
    return items
}

fun MutableList<Any>.buildStoryItems(
    layoutsInTemplates: List<Layout>?,
    sectionRoute: String
): List<Any> {
    val items = mutableListOf<Any>()
    val videoGroup = mutableListOf<NewsStory>()

    val stories = filterIsInstance<NewsStory>()
    stories
        .forEachIndexed { index, story ->
            val matchingLayout = matchLayout(layoutsInTemplates, story)
            if (matchingLayout != null) {
                handleLayoutStory(items, videoGroup, layoutsInTemplates, matchingLayout, story, sectionRoute)
                // Rescans every story and compares its matched layout by equality to find the last
                // story claimed by this layout. That is how the group is emitted when the layout's
                // final listed id is not that story.
                val lastIndexOfLayout = stories.indexOfLast { matchLayout(layoutsInTemplates, it) == matchingLayout }
                if (index == lastIndexOfLayout && story.id != matchingLayout.items?.last()) {
                    if (videoGroup.isNotEmpty()) {
                        flushVideoGroup(items, videoGroup, matchingLayout, sectionRoute)
                    }
                    addTrendingTopics(items, layoutsInTemplates, matchingLayout)
                }
            } else {
                // The index counts every story, layout ones included, so the card rhythm follows
                // feed position.
                addStoryItem(items, story, index)
            }
        }
    return items
}

/**
 * The first qualifying layout wins, so a story listed by two layouts belongs to the earlier one; a
 * null list gives null.
 */
private fun matchLayout(layoutsInTemplates: List<Layout>?, story: NewsStory): Layout? =
    layoutsInTemplates?.firstOrNull { layout ->
        layout.template in templateIds && layout.items?.contains(story.id) == true
    }

private fun addStoryItem(items: MutableList<Any>, story: NewsStory, index: Int) {
    if (story.isFeaturedArticle) {
        if (story.featuredArticleHero) {
            items.add(HomeItem.ContentCard(story))
        } else {
            items.add(HomeItem.ContentFeature(story))
        }
    } else {
        // Example: indexes 0, 5 and 10 give cards, while 1 to 4 and 6 to 9 give features. Featured
        // articles ignore the index.
        if (index % 5 == 0) {
            items.add(HomeItem.ContentCard(story))
        } else {
            items.add(HomeItem.ContentFeature(story))
        }
    }
}

private fun handleLayoutStory(
    items: MutableList<Any>,
    videoGroup: MutableList<NewsStory>,
    layoutsInTemplates: List<Layout>?,
    matchingLayout: Layout,
    story: NewsStory,
    sectionTitle: String
) {
    // A story matched to a TRENDING_TOPICS layout adds no item here; only the trailing step below
    // can run for it.
    when (matchingLayout.template) {
        SectionTemplate.VIDEO_HERO_BLOCK.templateId ->
            items.add(HomeItem.ContentPromo(story))

        SectionTemplate.COMMENTARY.templateId ->
            videoGroup.add(story)

        SectionTemplate.VIDEO_SHORTS.templateId ->
            videoGroup.add(story)

        SectionTemplate.HERO_BLOCK.templateId ->
            items.add(HomeItem.ContentHighlight(story))

        SectionTemplate.HERO_THUMBNAIL_BLOCK.templateId ->
            videoGroup.add(story)
    }

    // Grouped stories are emitted once the layout's last story is reached
    if (story.id == matchingLayout.items?.last()) {
        // items cannot be empty at the last() call, since it contains story.id. The buffer is
        // shared by every layout and is emitted here, or at the layout's last remaining story
        // when its last story was removed, so the group lands at that story's place in the feed.
        if (videoGroup.isNotEmpty()) {
            flushVideoGroup(items, videoGroup, matchingLayout, sectionTitle)
        }
        addTrendingTopics(items, layoutsInTemplates, matchingLayout)
    }
}

private fun flushVideoGroup(
    items: MutableList<Any>,
    videoGroup: MutableList<NewsStory>,
    matchingLayout: Layout,
    sectionTitle: String
) {
    // Type and title follow the layout passed in, whichever layouts filled the buffer; any other
    // template adds nothing, yet the buffer is still cleared.
    when (matchingLayout.template) {
        SectionTemplate.VIDEO_SHORTS.templateId ->
            items.add(HomeItem.ListTitledItem(videoGroup.toList(), "$sectionTitle Shorts"))
        SectionTemplate.COMMENTARY.templateId ->
            items.add(HomeItem.NewsListItem(videoGroup.toList(), matchingLayout.title))
        SectionTemplate.HERO_THUMBNAIL_BLOCK.templateId ->
            items.add(HomeItem.TitledNewsItem(videoGroup.toList(), matchingLayout.title.orEmpty()))
    }
    videoGroup.clear()
}

private fun addTrendingTopics(
    items: MutableList<Any>,
    layoutsInTemplates: List<Layout>?,
    matchingLayout: Layout
) {
    val indexOfLayout = layoutsInTemplates?.indexOf(matchingLayout) ?: -1
    run {
        // Adds one EmptyItem per TRENDING_TOPICS layout directly after the matched one and stops
        // at the first other template. Example: layouts [hero, trending, trending, shorts] matched
        // at 0 give two EmptyItems. A layout not in the list gives -1, so the scan starts at the
        // first layout.
        layoutsInTemplates.orEmpty().forEachIndexed { index, layout ->
            if (index > indexOfLayout) {
                if (layout.template != SectionTemplate.TRENDING_TOPICS.templateId) {
                    return@run
                } else {
                    items.add(HomeItem.EmptyItem)
                }
            }
        }
    }
}
