/*
 * Parses a config whose only collection template gives c1 the standard render style, and checks
 * that a story in c1 comes out as the feed's single large tile.
 */
package app.feed

import app.home.data.FeedCategory
import com.google.gson.Gson
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class HomeFeedAssemblerTest {

    @Test
    fun aStoryOfACollectionWithANonOpinionTemplateStaysInTheFeed() {
        val config = Gson().fromJson("""{"home_config":{"common":{"collection_templates":
            [{"title":"Promo","id":"c1","render_style":"standard"}]}}}""", FirebaseConfig::class.java)
        val story = NewsStory().apply { id = "s1"; collectionId = "c1" }

        val feed = HomeFeedAssembler(config).buildHomeFeed(mutableListOf(story), null, "news")

        assertEquals(1, feed.size)
        // assertSame: the tile holds the given story object itself.
        assertSame(story, (feed.first() as FeedCategory.Tile.Large).story)
    }
}
