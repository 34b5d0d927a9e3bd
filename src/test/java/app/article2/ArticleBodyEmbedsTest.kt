/*
 * Drives StoryMapper.toBlocks with a story of custom items and checks the block each one becomes.
 * Then composes CustomWebViewWithCallback under a subscriber session in a Robolectric activity and
 * checks the scripts its web view client runs when a page starts.
 */
package app.article2

import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.article.components.CustomWebViewWithCallback
import app.article.model.BodyPromo
import app.article.model.BodyWebData
import app.article.model.BodyYoutube
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.endSubscriberSession
import com.sylavel.handset.startSubscriberSession
import embeds.ArticleEmbedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The article body turns the story's custom items into embeds by their subtype and model;
// an item of another subtype is left out, and a tweet's own scripts are dropped. An embed's web
// view hands the signed-in reader's id token to no page of a host off the allowed list.
@RunWith(RobolectricTestRunner::class)
class ArticleBodyEmbedsTest {

    /**
     * Sets subtype and model before running init, so init only adds the fields an embed kind
     * reads, such as promoLink or body.
     */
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

        // Five items in, four blocks out, in the items' order: the item with subtype other is
        // dropped.
        assertEquals(4, blocks.size)
        assertEquals("https://www.example.com/promo", (blocks[0] as BodyPromo).url)
        assertEquals("abc123", (blocks[1] as BodyYoutube).videoId)
        val tweet = blocks[2] as app.article.model.BodyTweet
        assertTrue(tweet.webContent.contains("twitter-tweet"))
        // The tweet keeps its blockquote but loses the script tag that loads the widget.
        assertFalse(tweet.webContent.contains("<script"))
        val html = (blocks[3] as BodyWebData).data
        assertEquals("https://www.example.com", html.baseUrl)
    }

    @Test
    @Config(application = BaseApplication::class)
    fun anEmbedPageOfAnotherHostIsNotHandedTheIdToken() {
        // Ended in finally so a failing assertion does not leave a signed-in session for later
        // tests.
        startSubscriberSession()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val scripts = mutableListOf<String>()
            // Records each script instead of running it, so the test can read what the client
            // injects.
            val webView = object : WebView(activity) {
                override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
                    scripts += script
                }
            }
            val container = FrameLayout(activity).apply { addView(webView) }
            val callback = object : ArticleEmbedCallback {
                override fun onNativeLogin(context: String) {}
                override fun onNativeRegister(context: String) {}
                override fun onEmbedClick(url: String?, embedId: String?, embedKind: String?) {}
            }
            activity.setContent { CustomWebViewWithCallback(container, "a1", callback) }
            // Idling the main looper lets composition attach the web view and its client before
            // the page start is simulated.
            shadowOf(Looper.getMainLooper()).idle()

            // A host off the allowed list.
            shadowOf(webView).webViewClient.onPageStarted(webView, "https://elsewhere.example.org/page", null)

            // The login status still reaches the page, but no script may carry token-1; the joined
            // scripts serve as the failure message.
            assertTrue(scripts.joinToString(), scripts.any { it.contains("logged in") })
            assertFalse(scripts.joinToString(), scripts.any { it.contains("token-1") })
        } finally {
            endSubscriberSession()
        }
    }
}
