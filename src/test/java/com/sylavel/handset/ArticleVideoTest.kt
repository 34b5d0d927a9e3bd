/*
 * Checks that videos from a story or from a story's body play in the preroll player, with
 * Robolectric and a local server that answers both content and catalog requests. startServer
 * points the Brightcove playback address at that server. Every activity controller a test builds
 * goes into opened, and stopServer closes them all before the server stops. assertPlays builds the
 * player from the intent a screen started and waits for a loaded video. playVideoStoryFromHome is
 * shared by two tests.
 */
package com.sylavel.handset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.article.components.ArticleHeroComponent
import app.article.model.ArticleHeroContentUiModel
import app.article.model2.ArticleHeroVideo
import app.article2.BodyPlayerViewModel
import app.videos.viewmodel.VideoPlayerViewModel
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.article.PrerollAdsVideoActivity
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.videos.ui.viewholders.VideoViewHolderCompose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// Videos of the content service (a server on this machine) play in the full-screen preroll player, which finds
// them in the Brightcove catalog (the same server): a video story tapped on Top Stories' Home route, through the
// article pager, and a video in a story's body, tapped there.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowAdvertisingIdClient::class])
class ArticleVideoTest {
    /**
     * One server for each test, started in startServer and stopped last in stopServer.
     */
    private lateinit var server: HttpServer
    /**
     * Each controller is added as soon as it is built, so it is closed after the test even when a
     * later step fails.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Video story v1; the player is expected to load its primary_video originId, harbour-clip.
     */
    private val videoStory = """{"content_type":"VIDEO","id":"v1","headline":"Harbour rescue","paid_status":"NON_PREMIUM",""" +
        """"primary_section":{"route":"news"},"primary_video":{"originId":"harbour-clip","videoTitle":"Harbour rescue",""" +
        """"aspectRatio":"16:9","duration":60}}"""
    /**
     * Story s2, whose body holds one video, wharf-clip.
     */
    private val storyWithVideo = """{"content_type":"NEWS_STORY","id":"s2","headline":"Wharf reopens","paid_status":"NON_PREMIUM","primary_section":{"route":"news"},""" +
        """"body":[{"content_type":"video","id":"bv1","originId":"wharf-clip","videoTitle":"Crowds at the wharf",""" +
        """"aspectRatio":"16:9","duration":30}]}"""

    @Before
    fun startServer() {
        // Paths that contain "ref:" are catalog lookups, and the text after the last "ref:" comes
        // back as id and name. So ".../ref:harbour-clip" gives {"id":"harbour-clip",...}, which
        // makes currentVideo.id equal the story's originId. Any other path is answered from the
        // pairs given to bodyFor.
        server = contentServer { exchange ->
            val path = exchange.requestURI.path
            if ("ref:" in path) path.substringAfterLast("ref:").let { """{"id":"$it","name":"$it","duration":1000,"sources":[]}""" }
            else bodyFor(path, "/content/route/home" to """{"results":[$videoStory]}""", menus("home"),
                "/content/id/v1" to """{"results":[$videoStory]}""", "/content/id/s2" to """{"results":[$storyWithVideo]}""")
        }
        // Built from the server's port; stopServer clears it so later tests do not reach a server
        // that is gone.
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${server.address.port}")
    }

    @After
    fun stopServer() {
        // Activities are closed while the server still answers, and only then is it stopped.
        close(opened)
        // The flag lives in a companion object and lasts across tests, so it is set back to
        // available here.
        ShadowAdvertisingIdClient.unavailable = false
        System.clearProperty("brightcove.playback.baseUrl")
        server.stopContent()
    }

    /**
     * Walks the tree depth first and puts a view before its children, so firstOrNull gives the
     * first match in tree order.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } }
                ?: emptyList())

    /** The preroll player [intent] starts, on the video [id], which it plays; returns it. */
    private fun assertPlays(intent: Intent, id: String): PrerollAdsVideoActivity {
        assertEquals(PrerollAdsVideoActivity::class.java.name, intent.component?.className)
        // Added to opened before setup, so the player is closed even if setup throws.
        val player = Robolectric.buildActivity(PrerollAdsVideoActivity::class.java, intent).also { opened += it }.setup().get()
        var view: BrightcoveExoPlayerVideoView? = null
        // Searches the whole tree on every attempt, because the video view and its loaded video
        // can appear later.
        waitFor(step = 50) {
            view = find(player.window.decorView, BrightcoveExoPlayerVideoView::class.java).firstOrNull { it.currentVideo != null }
            view != null
        }
        assertEquals(id, view!!.currentVideo!!.id)
        assertTrue("the video plays", view!!.isPlaying)
        return player
    }

    /** Taps the video story on the home feed; the article pager it opens starts the video player. */
    private fun playVideoStoryFromHome(): ArticlePagerActivityV2 {
        val main = openMainScreen().also { opened += it }.get()
        waitForText(main, "Harbour rescue", step = 50)!!.click()
        val pager = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, shadowOf(main).nextStartedActivity)
            .also { opened += it }.setup().get()
        // peekNextStartedActivity leaves the intent in place, so assertPlays can still take it
        // with nextStartedActivity.
        waitFor(step = 50) { shadowOf(pager).peekNextStartedActivity() != null }
        assertPlays(shadowOf(pager).nextStartedActivity, "harbour-clip")
        return pager
    }

    @Test
    fun aVideoStoryFromHomePlaysInThePrerollPlayer() {
        // The pager finishes once it has handed the video on to the player.
        assertTrue("the pager, opened for the video, closes", playVideoStoryFromHome().isFinishing)
    }

    @Test
    fun aTappedBodyVideoPlaysInThePrerollPlayer() {
        val activity = openArticle("s2").also { opened += it }.get()
        waitFor(step = 50) { find(activity.window.decorView, VideoViewHolderCompose::class.java).isNotEmpty() }
        find(activity.window.decorView, VideoViewHolderCompose::class.java).first().performClick()

        assertPlays(shadowOf(activity).nextStartedActivity, "wharf-clip")
    }

    @Test
    fun tapsOnThePlayingVideoShowAndHideThePlayersBarWithItsControls() {
        val activity = openArticle("s2").also { opened += it }.get()
        waitFor(step = 50) { find(activity.window.decorView, VideoViewHolderCompose::class.java).isNotEmpty() }
        find(activity.window.decorView, VideoViewHolderCompose::class.java).first().performClick()
        val player = assertPlays(shadowOf(activity).nextStartedActivity, "wharf-clip")
        val video = find(player.window.decorView, BrightcoveExoPlayerVideoView::class.java).first()
        // Location in the window. Adding half the size gives the centre: a video at x 0 that is
        // 1080 wide is tapped at x 540.
        val at = IntArray(2).also { video.getLocationInWindow(it) }

        // The same centre tap first shows the bar and then hides it, so the two asserts depend on
        // this order.
        tap(player, x = at[0] + video.width / 2f, y = at[1] + video.height / 2f)
        assertTrue("the bar shows with the controls", player.supportActionBar!!.isShowing)
        tap(player, x = at[0] + video.width / 2f, y = at[1] + video.height / 2f)
        assertFalse("the bar hides with the controls", player.supportActionBar!!.isShowing)
    }

    @Test
    fun aVideoStoryAndAnArticleHeroVideoLoadOnADeviceWithoutPlayServices() {
        // Set before any video loads, so every advertising id lookup in this test throws.
        ShadowAdvertisingIdClient.unavailable = true
        playVideoStoryFromHome()

        // The article screen's own VideoPlayerViewModel, handed to the hero component below.
        val videos = ViewModelProvider(openArticle("s2").also { opened += it }.get())[VideoPlayerViewModel::class.java]
        // A bare activity that hosts only the hero component.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).also { opened += it }.setup().get()
        host.setContent {
            // A hero video for harbour-clip, 60000 ms long, with a 16:9 ratio.
            ArticleHeroComponent(false, {}, {}, ArticleHeroContentUiModel(ArticleHeroVideo(null, 60000L, null, "Harbour rescue", null,
                "harbour-clip", null, "16:9", "NON_PREMIUM", null, null, null, null, null, null, null, null, null, null)),
                false, null, {}, null, videos, BodyPlayerViewModel(), "site", "unit", "news", "app")
        }

        waitFor(step = 50) { find(host.window.decorView, BrightcoveExoPlayerVideoView::class.java).any { it.currentVideo != null } }
        assertEquals("harbour-clip", find(host.window.decorView, BrightcoveExoPlayerVideoView::class.java).first().currentVideo?.id)
    }
}

/** Stands in for Google Play services' advertising id service, which the host lacks (the video's preroll address names the id). */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    /**
     * Holds the flag and the static method that Robolectric calls instead of AdvertisingIdClient's
     * own.
     */
    companion object {
        /** Set: the device has no Play services, so the id can't be read. */
        var unavailable = false

        /**
         * When the flag is not set, gives a fixed id whose second argument is false.
         */
        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info =
            if (unavailable) throw GooglePlayServicesNotAvailableException(9) else AdvertisingIdClient.Info("reader-ad-id", false)
    }
}
