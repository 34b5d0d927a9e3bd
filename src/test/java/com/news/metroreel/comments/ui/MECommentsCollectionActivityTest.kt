package com.news.metroreel.comments.ui

import android.view.View
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.di.comments.MECommentsModule
import com.news.metroreel.R
import com.news.metroreel.openSection
import com.news.metroreel.servedApp
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J27 (ME): a section's comments button (shown with the section's other frames) opens, as the
// button routes it, the ME comments screen; its screen comes from the app's host (the local live
// host, chosen in the host settings) and its comment list from the Coral service set for this
// machine, each comment shown with its author and text.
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

    @Test
    fun aSectionsCommentsButtonOpensTheCommentsScreen() {
        simReady()
        val section = openSection("News", "news").get()
        assertShown(section) { "Storm closes the bay" in it && "Read 1 comment" in it }
        section.findViewById<View>(R.id.comments_button_card_view).performClick()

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
