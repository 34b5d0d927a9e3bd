package com.news.metroreel.comments.ui

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.di.comments.MECommentsModule
import com.news.metroreel.util.AppConstants
import com.news.screens.frames.FrameInjected
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J27 (ME): an article's comments open, as the article screen routes them, in the ME comments
// screen; its screen comes from the app's host (the local live host, chosen in the host settings)
// and its comment list from the Coral service set for this machine, each comment shown with its
// author and text.
@RunWith(RobolectricTestRunner::class)
@Config(application = MECommentsCollectionActivityTest.LocalHostApp::class)
class MECommentsCollectionActivityTest {

    /** The ME app with the local live host chosen in its host settings and Coral set to this machine. */
    class LocalHostApp : MEApp() {
        override fun onCreate() {
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = "http://localhost:${server.address.port}/"
            MECommentsModule.LOCAL_SERVER_PORT = server.address.port.toString()
            super.onCreate()
        }
    }

    @After
    fun tearDown() {
        MECommentsModule.LOCAL_SERVER_PORT = ""
    }

    @Test
    fun anArticlesCommentsShowInTheCommentsScreen() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        val article = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router

        router.goToScreen(article, listOf("story-1-comments"), emptyMap(), "story-1-comments", "comments", "comments", null, null)
        val opened = shadowOf(article).nextStartedActivity
        assertEquals(MECommentsCollectionActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MECommentsCollectionActivity::class.java, opened).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while ("First!" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertTrue("the comment was not shown; requested $requested, shown $shown", "First!" in shown)
        assertTrue(shown.toString(), "ann" in shown)
        val coral = coralRequests.single()
        assertEquals("LoadMoreComments", coral.getString("operationName"))
        assertEquals("story-1", coral.getJSONObject("variables").getString("assetId"))
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    companion object {
        private val requested = CopyOnWriteArrayList<String>()
        private val coralRequests = CopyOnWriteArrayList<JSONObject>()

        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},"theaters":[]}""",
            "/theater/comments" to """{"id":"comments","type":"collection","screens":[{"id":"story-1-comments",
                "frames":[{"type":"commentsList","portraitLayoutID":"default","articleId":"story-1",
                  "templateCommentFrame":{"type":"comment","portraitLayoutID":"default","articleId":"template",
                    "commentId":"template","author":{"text":""},"date":{"text":""},"body":{"text":""}}}]}]}""",
            "/api/v1/graph/ql" to """{"data":{"comments":{"__typename":"CommentConnection","hasNextPage":false,
                "startCursor":"a","endCursor":"b","nodes":[{"__typename":"Comment","id":"c1","body":"First!",
                "created_at":"2026-12-01T10:00:00Z","status":"ACCEPTED","parent":null,
                "asset":{"__typename":"Asset","id":"story-1","title":"Story","url":null},
                "user":{"__typename":"User","id":"u-ann","username":"ann","displayName":"ann"},
                "action_summaries":[],"editing":{"__typename":"EditInfo","edited":false,"editableUntil":null}}]}}}"""
        )

        /** The app's host and the Coral service, on this machine. */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    requested += path
                    if (exchange.requestMethod == "POST") {
                        coralRequests += JSONObject(exchange.requestBody.readBytes().decodeToString())
                    }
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
