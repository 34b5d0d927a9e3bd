/*
 * Turns feed categories into home blocks by appending them to a caller-owned mutable list, with
 * one function per category tier. Each branch either delegates to FeedSectionBuilders or wraps the
 * category's content directly in a HomeBlock. When a builder returns null, nothing is added.
 * Builders that return lists have all their blocks appended in order.
 */
package app.feed.items

import android.app.Application
import app.home.blocks2.HomeBlock
import app.home.data.FeedCategory
import com.sylavel.api.content.model.NewsStory

/**
 * Maps FeedCategory items to HomeBlock UI items.
 */
fun MutableList<HomeBlock>.addCategoryItems(
    category: FeedCategory.Primary,
    app: Application,
    nsWallEnabled: Boolean,
    isTopShelfStoryTypeEnabled: Boolean,
    isLast: Boolean
) {
    when (category) {
        is FeedCategory.Primary.Lead.Story -> {
            // isLast only reaches the lead-story builder; no other branch uses it.
            val leadSection = FeedSectionBuilders.buildLeadStory(
                category.stories,
                nsWallEnabled,
                isLast
            )
            add(leadSection)
        }
        
        is FeedCategory.Primary.Item -> {
            val item = category.content
            // Content that is not a NewsStory is skipped, and a null section from
            // buildStorySection also adds nothing.
            if (item is NewsStory) {
                val storySection = FeedSectionBuilders.buildStorySection(item, nsWallEnabled)
                storySection?.let { section -> add(section) }
            }
        }
        
        is FeedCategory.Primary.Collection -> {
            add(FeedSectionBuilders.buildCollectionSection(category))
        }
        
        is FeedCategory.Primary.Story -> {
            // Unlike the Item branch, the content here is cast rather than checked, so anything
            // other than a NewsStory throws ClassCastException.
            add(HomeBlock.BigHeroValsaRa(category.content as NewsStory))
        }
        
        is FeedCategory.Primary.Group -> {
            // A group can expand into several blocks, which are appended in the builder's order.
            addAll(FeedSectionBuilders.buildStoryGroup(category, nsWallEnabled))
        }
        
        is FeedCategory.Primary.Topic -> {
            // The Application is used only in this branch; a null topic section leaves the list
            // unchanged.
            FeedSectionBuilders.buildTopicSection(app, category.layout)?.let { topicSection ->
                add(topicSection)
            }
        }
        
        is FeedCategory.Primary.Titled -> {
            add(FeedSectionBuilders.buildTitledStories(category, nsWallEnabled))
        }
        
        is FeedCategory.Primary.Content -> {
            add(FeedSectionBuilders.buildContentSection(category, nsWallEnabled))
        }
    }
}

/**
 * Each secondary category adds at most one block.
 */
fun MutableList<HomeBlock>.addSecondaryItems(category: FeedCategory.Secondary) {
    when (category) {
        is FeedCategory.Secondary.Story -> {
            val story = category.content
            if (story is NewsStory) {
                FeedSectionBuilders.buildStoryItem(story)?.let { item ->
                    add(item)
                }
            }
        }
        
        is FeedCategory.Secondary.Article -> {
            // The content must be a NewsStory, or the cast throws.
            add(HomeBlock.HeroValsaRa(category.content as NewsStory))
        }
    }
}

fun MutableList<HomeBlock>.addTertiaryItems(category: FeedCategory.Tertiary) {
    when (category) {
        is FeedCategory.Tertiary.Collection -> {
            add(
                FeedSectionBuilders.buildCollectionGrid(
                    category.items,
                    category.collectionId
                )
            )
        }
        
        is FeedCategory.Tertiary.Opinion -> {
            // Opinions may add several blocks, while a collection always adds exactly one grid.
            addAll(FeedSectionBuilders.buildOpinionSection(category.items))
        }
        
        is FeedCategory.Tertiary.Medium -> {
            // The three thumbnail branches differ only in the HomeBlock type they create, and each
            // one casts its content to NewsStory.
            add(HomeBlock.MediumHorizontalThumbnailValsaRa(category.content as NewsStory))
        }
        
        is FeedCategory.Tertiary.SemiMedium -> {
            add(HomeBlock.SemiMediumHorizontalThumbnailValsaRa(category.content as NewsStory))
        }
        
        is FeedCategory.Tertiary.Small -> {
            add(HomeBlock.SmallHorizontalThumbnailValsaRa(category.content as NewsStory))
        }
    }
}
