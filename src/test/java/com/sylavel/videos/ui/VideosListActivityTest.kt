package com.sylavel.videos.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.menu.navigation.VideoShortsItemClickHandler
import app.news.Subscriber
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

// J30: a video shorts tap by a subscriber opens the vertical videos feed on the tapped video; the
// feed finds that video in the Brightcove catalog and plays it, with its title over it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideosListActivityTest {

    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()

    @Before
    fun startCatalog() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            val id = path.substringAfterLast("ref:")
            val body = """{"id":"$id","name":"$id","duration":1000,"sources":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${server.address.port}")
    }

    @After
    fun stopCatalog() {
        System.clearProperty("brightcove.playback.baseUrl")
        server.stop(0)
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } }
                ?: emptyList())

    private fun texts(activity: Activity): List<String> =
        find(activity.window.decorView, View::class.java).filterIsInstance<RootForTest>().flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }

    @Test
    fun aTappedShortOpensTheFeedAndPlaysIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app config the start fetched (the feed's repository reads it).
        ConfigManager.getInstance(host).setConfig(AppConfig())
        val videos = listOf(
            VerticalVideo(videoId = "first-clip", videoTitle = "Storm over the bay"),
            VerticalVideo(videoId = "second-clip", videoTitle = "Harbour rescue"),
        )
        val encoded = android.net.Uri.encode(JsonConverter.instance.toJson(VideoArguments(1, videos, false)))

        VideoShortsItemClickHandler(mutableStateOf(null), MutableStateFlow(Subscriber), NavHostController(host))(encoded)
        val opened: Intent = shadowOf(host).nextStartedActivity
        assertEquals(VideosListActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(VideosListActivity::class.java, opened).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var player: BrightcoveExoPlayerVideoView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            player = find(activity.window.decorView, BrightcoveExoPlayerVideoView::class.java)
                .firstOrNull { it.currentVideo != null }
            if (player != null) break
            Thread.sleep(50)
        }

        assertTrue("the tapped video is asked of the catalog", synchronized(requested) { requested.any { it.endsWith("ref:second-clip") } })
        assertEquals("second-clip", player!!.currentVideo!!.id)
        assertTrue("the tapped video plays", player.isPlaying)
        assertTrue("its title shows", "Harbour rescue" in texts(activity))
    }
}
