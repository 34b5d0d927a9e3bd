package com.sylavel.videos.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.news.DefaultContentSection
import app.news.Subscriber
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.v2.MainActivityV2
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// J30: a subscriber taps a short of the video shorts carousel on Top Stories' Home route (a server on
// this machine); the main screen opens the vertical videos feed on the tapped video, which the feed
// finds in the Brightcove catalog (the same server) and plays, with its title over it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideosListActivityTest {

    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    // The home route's first story is its breaking news (no breaking collection is configured); the
    // shorts carousel holds the video story v1, whose Brightcove clip is "harbour-clip".
    private val home = """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"},""" +
        """{"content_type":"NEWS_STORY","id":"v1","headline":"Harbour rescue","credited_source":"Sky News",""" +
        """"keywords":"rescue","paid_status":"NON_PREMIUM",""" +
        """"primary_video":{"originId":"harbour-clip","origin_id":"harbour-clip"}}],""" +
        """"layout":[{"template":"video shorts","display_title":"Shorts","items":["v1"]}]}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            val body = when {
                "ref:" in path -> path.substringAfterLast("ref:").let { """{"id":"$it","name":"$it","duration":1000,"sources":[]}""" }
                path == "/content/route/home" -> home
                path.endsWith("_menu.json") -> """{"menu":[{"id":"1","title":"Home","route":"home","icon":"",""" +
                    """"content":{"type":"","value":""},"children":[]}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${server.address.port}")
    }

    @After
    fun stopServer() {
        // Closing the screens ends their running effects, so that none runs on into the next test.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        System.clearProperty("brightcove.playback.baseUrl")
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
        EntitlementStore.setEntitlementStatus(DefaultContentSection)
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } }
                ?: emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> =
        find(activity.window.decorView, View::class.java).filterIsInstance<RootForTest>().flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }

    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aTappedShortOpensTheFeedAndPlaysIt() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        EntitlementStore.setEntitlementStatus(Subscriber)
        val main = open(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java))
        fun short(): SemanticsNode? = nodes(main).firstOrNull { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Harbour rescue" }
        }
        waitFor { short() != null }
        assertNotNull("the home route shows the shorts carousel: ${texts(main)} asked: $requested", short())
        short()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        waitFor { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(VideosListActivity::class.java.name, started!!.component!!.className)

        // The app config the start fetched (the feed's repository reads it).
        ConfigManager.getInstance(app).setConfig(AppConfig())

        val activity = open(VideosListActivity::class.java, started!!)
        var player: BrightcoveExoPlayerVideoView? = null
        waitFor {
            player = find(activity.window.decorView, BrightcoveExoPlayerVideoView::class.java)
                .firstOrNull { it.currentVideo != null }
            player != null
        }

        assertTrue("the tapped video is asked of the catalog: $requested",
            synchronized(requested) { requested.any { it.endsWith("ref:harbour-clip") } })
        assertEquals("harbour-clip", player!!.currentVideo!!.id)
        assertTrue("the tapped video plays", player!!.isPlaying)
        assertTrue("its title shows", "Harbour rescue" in texts(activity))
    }
}
