package com.news.metroreel.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.util.AppConstants
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J06 (ME): the Top Stories tab shows the home theater the app's host serves: its home section
// header and its stories.
@RunWith(RobolectricTestRunner::class)
@Config(application = METopStoriesTest.LocalHostApp::class)
class METopStoriesTest {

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
    fun theHomeTheaterShowsItsSectionsAndStories() {
        val screen = Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Storm closes the bay" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertTrue("the story was not shown; requested $requested, shown $shown", "Storm closes the bay" in shown)
        assertTrue(shown.toString(), "Local news" in shown)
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
                "theaters":[{"id":"home","type":"collection","screenIds":["home-top"]}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top",
                "frames":[{"type":"metrosHomeSection","portraitLayoutID":"default","title":{"text":"Local news"},
                  "key":"local","widgetsOptions":[]},
                  {"type":"article","portraitLayoutID":"default","articleId":"story-1",
                  "title":{"text":"Storm closes the bay"}}]}]}"""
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
