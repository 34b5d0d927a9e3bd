package app.article2

import app.article.model.BodyPromo
import app.article.model.BodyWebData
import app.article.model.BodyYoutube
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.NewsStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The article body turns the story's custom items into embeds by their subtype and model;
// an item of another subtype is left out, and a tweet's own scripts are dropped.
@RunWith(RobolectricTestRunner::class)
class ArticleBodyEmbedsTest {

    private fun custom(subtype: String?, model: String, init: Custom.() -> Unit = {}) =
        Custom().apply { this.subtype = subtype; this.model = model; init() }

    @Test
    fun customItemsBecomeEmbedsBySubtypeAndModel() {
        val story = NewsStory().apply {
            link = "https://www.example.com/news/a-story"
            body = listOf(
                custom("promo", "basic") { promoLink = "https://www.example.com/promo" },
                custom("iframe", "youtube") { youtube_id = "abc123" },
                custom("html", "twitter") {
                    body = "<blockquote class=\"twitter-tweet\">hi</blockquote><script src=\"https://platform.twitter.com/widgets.js\"></script>"
                },
                custom("html", "basic") { body = "<div>map</div>" },
                custom("other", "basic") { body = "<div>ignored</div>" },
            )
        }

        val blocks = StoryMapper.toBlocks(story, includeMrec = false, embedSourceId = null)

        assertEquals(4, blocks.size)
        assertEquals("https://www.example.com/promo", (blocks[0] as BodyPromo).url)
        assertEquals("abc123", (blocks[1] as BodyYoutube).videoId)
        val tweet = blocks[2] as app.article.model.BodyTweet
        assertTrue(tweet.webContent.contains("twitter-tweet"))
        assertFalse(tweet.webContent.contains("<script"))
        val html = (blocks[3] as BodyWebData).data
        assertEquals("https://www.example.com", html.baseUrl)
    }
}
