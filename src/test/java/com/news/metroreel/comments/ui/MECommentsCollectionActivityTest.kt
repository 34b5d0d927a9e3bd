package com.news.metroreel.comments.ui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.di.comments.MECommentsModule
import com.news.metroreel.openSection
import com.news.metroreel.servedApp
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import com.news.metroreel.withText
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: a section's comments button (shown with the section's other frames), touched where its
// text is drawn, opens, as the button routes it, the ME comments screen; its screen comes from the
// app's host (the local live host, chosen in the host settings) and its comment list from the Coral
// service set for this machine, each comment shown with its author and text.
@RunWith(RobolectricTestRunner::class)
@Config(application = MECommentsCollectionActivityTest.LocalHostApp::class)
class MECommentsCollectionActivityTest {

    /** The ME app with the local live host chosen in its host settings and Coral set to this machine. */
    class LocalHostApp : MELocalHostApp(appHost) {
        override fun onCreate() {
            MECommentsModule.LOCAL_SERVER_PORT = appHost.port.toString()
            super.onCreate()
        }
    }

    @After
    fun tearDown() {
        MECommentsModule.LOCAL_SERVER_PORT = ""
    }

    /**
     * A finger's tap at the middle of [view] as it is drawn, through the screen's touch dispatch; a tap on
     * selectable text is passed on once the double-tap wait is over.
     */
    private fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aSectionsCommentsButtonOpensTheCommentsScreen() {
        simReady()
        val section = openSection("News", "news").get()
        assertShown(section) { "Storm closes the bay" in it && "Read 1 comment" in it }
        touch(section, section.window.decorView.withText("Read 1 comment")!!)

        val screen = startNext(section, MECommentsCollectionActivity::class.java).get()
        val shown = assertShown(screen) { "First!" in it }
        assertTrue(shown.toString(), "ann" in shown)
        val coral = coralRequests.single()
        assertEquals("LoadMoreComments", coral.getString("operationName"))
        assertEquals("story-1", coral.getJSONObject("variables").getString("assetId"))
    }

    companion object {
        private val coralRequests = CopyOnWriteArrayList<JSONObject>()

        private val served = mapOf(
            "/app/metroreel" to servedApp("news" to "news-top"),
            "/theater/news" to """{"id":"news","type":"collection","screens":[{"id":"news-top","frames":[
                {"type":"article","portraitLayoutID":"default","articleId":"story-1","title":{"text":"Storm closes the bay"}},
                {"type":"metrosCommentsButton","portraitLayoutID":"default","buttonText":{"text":"Read 1 comment"},
                  "screenId":"story-1-comments","theaterId":"comments"}]}]}""",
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
        val appHost = MELocalHost { exchange ->
            if (exchange.requestMethod == "POST") {
                coralRequests += JSONObject(exchange.requestBody.readBytes().decodeToString())
            }
            served[exchange.requestURI.path]
        }
    }
}
