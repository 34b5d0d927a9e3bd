package app.home.data

import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.CollectionId

/**
 * The feed items that the feed assemblers place in order: grouped modules (from section layouts,
 * breaking news and defcon), tiles of the paged pattern and collection groups, and plain stories.
 */
sealed class FeedCategory {

    sealed class Group : FeedCategory() {
        class Shorts(val stories: List<NewsStory>, val title: String?) : Group()
        class Commentary(val stories: List<NewsStory>, val title: String?) : Group()
        class ThumbnailBlock(val stories: List<NewsStory>, val title: String) : Group()
        class VideoHero(val story: NewsStory) : Group()
        class HeroBlock(val story: NewsStory) : Group()
        class Trending(val layout: Layout) : Group()
        class Breaking(val story: NewsStory, val collectionId: String? = null) : Group()

        sealed class Defcon : Group() {
            class Stories(val stories: List<Any>, val collectionIds: List<CollectionId>?) : Defcon()
        }
    }

    sealed class Tile : FeedCategory() {
        data class CollectionGroup(val stories: MutableList<NewsStory>, val id: CollectionId) : Tile()
        data class OpinionGroup(val stories: MutableList<NewsStory>) : Tile()
        class Large(val story: NewsStory) : Tile()
        class Plain(val story: NewsStory) : Tile()
        class Wide(val story: NewsStory) : Tile()
    }

    sealed class Story : FeedCategory() {
        class Hero(val story: NewsStory) : Story()
        class Standard(val story: NewsStory) : Story()
    }
}
