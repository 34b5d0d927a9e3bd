package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebSettingsCompat
import app.article2.ArticleViewModel
import app.subscription2.ConfigStore
import com.google.android.gms.ads.AdView
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.feature.GiftingBottomSheetFragment
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.quasarel.R
import io.quasarel.player.PlayerView
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// The body blocks of a story opened in the article screen as an article list opens it
// (ArticleNavigation.navigateToArticleDetails: the article pager on the story's id, fetched from the
// content service, a server on this machine): a live blog's posts, social and video embeds, the audio
// player, the MREC ad.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleBodyBlocksTest {
    private lateinit var server: HttpServer
    private val opened = mutableListOf<ActivityController<ArticlePagerActivityV2>>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        serve("/content/id/live1", """{"results":[{"content_type":"NEWS_STORY","id":"live1","headline":"Live: budget night",
            "originalSource":"The Herald","images":{},
            "live_coverage":{"iframeSrc":"https://www.example.com/live1","status":"archived","version":2}}]}""")
        serve("/selritia/live1", BLOG, "Latest-Post-Hash" to "h1")
        serve("/content/id/tw1", """{"results":[{"content_type":"NEWS_STORY","id":"tw1","headline":"What they said",
            "link":"https://www.example.com/news/what-they-said",
            "body":[{"content_type":"CUSTOM","id":"t1","subtype":"html","model":"twitter","twitter":true,"twitter_id":"99",
              "body":"<blockquote class=\"twitter-tweet\">Big night</blockquote>"},
             {"content_type":"CUSTOM","id":"y1","subtype":"html","model":"youtube","youtube_id":"yt-1",
              "src":"https://www.youtube.com/embed/yt-1"}]}]}""")
        serve("/content/id/ad1", """{"results":[{"content_type":"NEWS_STORY","id":"ad1","headline":"Rates on hold",
            "primary_section":{"route":"news/business"},
            "body":[{"content_type":"HTML","html":"<p>The bank held rates.</p>"},{"content_type":"HTML","html":"<p>Markets rose.</p>"}]}]}""")
        serve("/content/id/au1", """{"results":[{"content_type":"NEWS_STORY","id":"au1","headline":"Listen in",
            "audio_transcript":{"provider":"quasarel","providerReferenceID":7,"contentID":"content-1","duration":90.5}}]}""")
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    // Closing the screens ends their running effects (the live blog's poll, the player), so that none runs on
    // into the next test's looper.
    @After
    fun stopServer() {
        close(opened)
        server.stopContent()
    }

    private fun serve(path: String, json: String, header: Pair<String, String>? = null) {
        server.createContext(path) { exchange ->
            header?.let { exchange.responseHeaders.add(it.first, it.second) }
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
            if (exchange.requestMethod != "HEAD") exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
    }

    private fun adViews(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    // A live-coverage story (version 2) shows the live blog, whose posts come from the live blog service.
    @Test
    fun aLiveCoverageStoryShowsTheLivePosts() {
        val activity = openArticle("live1").also { opened += it }.get()
        waitFor { node(activity, "Treasurer speaks") != null }

        assertNotNull("the live post's headline", node(activity, "Treasurer speaks"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // Back on the live blog leaves the article (the screen closes, as its top bar's back does) and opens no
    // gift sheet.
    @Test
    fun backOnTheLiveBlogLeavesTheArticle() {
        val activity = openArticle("live1").also { opened += it }.get()
        waitFor { node(activity, "Treasurer speaks") != null }

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(GiftingBottomSheetFragment.TAG))
        assertTrue("Back closes the article", activity.isFinishing)
    }

    // A story whose body holds a tweet and a YouTube video shows the tweet's embed and loads the video's player page.
    @Test
    @Config(shadows = [ShadowWebSettingsCompat::class])
    fun aStoryWithATweetAndAYouTubeVideoShowsTheEmbeds() {
        val activity = openArticle("tw1").also { opened += it }.get()
        fun tweet() = webViews(activity.window.decorView)
            .firstOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("twitter-tweet") == true }
        fun youTube() = webViews(activity.window.decorView)
            .firstOrNull { shadowOf(it).lastLoadedUrl == "https://www.youtube.com/embed/yt-1" }
        waitFor { tweet() != null && youTube() != null }

        assertNotNull("the tweet is loaded in the body", tweet())
        assertNotNull("the YouTube video is loaded in the body", youTube())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A story's body holds an MREC slot, which asks the ad service for the app's article ad unit; as the ad
    // service has no ad for it (no fill), the slot collapses.
    @Test
    fun aStorysMrecIsRequestedAndCollapsesOnNoFill() {
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, articleIntent("ad1")).also { opened += it }.create()
        val activity = controller.get()
        // The ad view is looked for after each layout, before the no-fill answer (posted by the request) comes.
        var ad: AdView? = null
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            if (ad == null) ad = adViews(activity.window.decorView).firstOrNull()
        }
        controller.start().postCreate(null).resume().visible()
        waitFor { ad != null }

        assertEquals(activity.getString(com.sylavel.heraldsun.R.string.banner_ad_unit_id), ad!!.adUnitId)
        waitFor { !ad!!.isAttachedToWindow }
        assertFalse("the slot collapses", ad!!.isAttachedToWindow)
        assertNull("no ad label is left", node(activity, "Advertisement"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // With the player on in the app config, a story with an audio version shows the player, and play starts it.
    @Test
    fun aStoryWithAudioShowsThePlayerAndPlayStartsIt() {
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, articleIntent("au1")).also { opened += it }.create()
        val viewModel = ViewModelProvider(controller.get())[ArticleViewModel::class.java]
        val store = ArticleViewModel::class.java.getDeclaredField("localConfigStorage")
            .apply { isAccessible = true }.get(viewModel) as ConfigStore
        runBlocking { store.saveConfig(mapOf("enable_bw_player" to true)) }
        val config = ArticleViewModel::class.java.getDeclaredField("firebaseConfig").apply { isAccessible = true }
        waitFor { config.get(viewModel) != null }
        val activity = controller.start().postCreate(null).resume().visible().get()
        waitFor { activity.findViewById<View>(R.id.intro_play_button) != null }

        activity.findViewById<ImageButton>(R.id.intro_play_button).performClick()
        assertEquals("playing", activity.findViewById<PlayerView>(R.id.player_view).settings.playbackState)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_controller_layout).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private companion object {
        const val BLOG = """{"meta":{"lastUpdated":1700000000},"configuration":{"theme":"default"},
            "entries":[{"id":21,"timestamp":1700000100,"headline":"Treasurer speaks",
              "itemizedContent":[{"type":"html","html":"<p>one</p>"}]}]}"""
    }
}

/**
 * Stands in for the device WebView's darkening switch, which the host's WebView lacks (the embed turns
 * darkening off as it is made).
 */
@Implements(WebSettingsCompat::class)
class ShadowWebSettingsCompat {
    companion object {
        @JvmStatic
        @Implementation
        fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) = Unit
    }
}
