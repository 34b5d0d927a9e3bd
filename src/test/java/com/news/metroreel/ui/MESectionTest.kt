package com.news.metroreel.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.MERouter
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.util.AppConstants
import com.news.screens.frames.FrameInjected
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J07 (ME): a section item (a collection theater) opens the section screen, which shows the
// stories of the section theater the app's host serves.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESectionTest.LocalHostApp::class)
class MESectionTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MEApp() {
        override fun onCreate() {
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = "http://localhost:${server.address.port}/"
            super.onCreate()
        }
    }

    @Test
    fun aSectionItemOpensTheSectionWithItsStories() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()

        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu,
            MENavigation(ItemType.THEATER, "Sport", "sport", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Grand final tickets sold out" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertTrue("the section's story was not shown; requested $requested, shown $shown",
            "Grand final tickets sold out" in shown)
        assertTrue(requested.toString(), "/theater/sport" in requested)
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    companion object {
        private val requested = CopyOnWriteArrayList<String>()

        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"sport","type":"collection","screenIds":["sport-top"]}]}""",
            "/theater/sport" to """{"id":"sport","type":"collection","screens":[{"id":"sport-top",
                "frames":[{"type":"article","portraitLayoutID":"default","articleId":"story-2",
                  "title":{"text":"Grand final tickets sold out"}}]}]}"""
        )

        /** The app's host, on this machine. */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    requested += path
                    val body = served[path]?.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
        }
    }
}
