/*
 * Drives the vertical video feed in Robolectric against one local HttpServer that answers content
 * routes, menus, Brightcove catalog lookups, comment counts and preference queries, while
 * recording each request path and preference query. The first test follows a subscriber from a tap
 * on the main screen's shorts carousel into VideosListActivity, through playback, paging to the
 * next short, opening comments and liking. The second builds the feed's intent directly from
 * encoded VideoArguments and goes through the sign-in detour before liking. Views are found by
 * walking each window's view tree, and Compose content is read through the merged semantics of
 * every RootForTest after a forced measure and layout. Every activity a test builds is kept in
 * opened and closed in teardown before the server stops.
 */
package com.sylavel.videos.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.CommentsActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.answer
import com.sylavel.handset.bodyFor
import com.sylavel.handset.click
import com.sylavel.handset.close
import com.sylavel.handset.contentServer
import com.sylavel.handset.endSubscriberSession
import com.sylavel.handset.forgetConfigManager
import com.sylavel.handset.menus
import com.sylavel.handset.openMainScreen
import com.sylavel.handset.startSubscriberSession
import com.sylavel.handset.stopContent
import com.sylavel.handset.waitFor
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.UriCodec
import com.sylavel.heraldsun.R
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

// A connected subscriber (signed in at the start) taps a short of the video shorts carousel on Top
// Stories' Home route (a server on this machine); the main screen opens the vertical videos feed on the
// tapped video, which the feed finds in the Brightcove catalog (the same server) and plays, with its title
// over it. Swiping on plays the carousel's next short; its comments control shows the count the comment
// service (the same server) serves and opens its comments, its like control likes it on the preference
// service (the same server).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideosListActivityTest {

    /**
     * Started fresh for each test in startServer and stopped in stopServer.
     */
    private lateinit var server: HttpServer
    /**
     * Every request path the server sees; it is written on the server's threads and read by the
     * test, so both sides touch it only inside synchronized(requested).
     */
    private val requested = mutableListOf<String>()
    /**
     * The GraphQL query text of each call to the preferences service, guarded the same way as
     * requested.
     */
    private val preferenceQueries = mutableListOf<String>()
    /**
     * Controllers of all activities the tests build, handed to close in teardown.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    // The home route's shorts carousel holds the video stories v1, v2 (comments allowed) and v3, each with its
    // Brightcove clip.
    private val home = """{"results":[{"content_type":"NEWS_STORY","id":"v1","headline":"Harbour rescue","credited_source":"Sky News",""" +
        """"keywords":"rescue","paid_status":"NON_PREMIUM",""" +
        """"primary_video":{"originId":"harbour-clip","origin_id":"harbour-clip"}},""" +
        """{"content_type":"NEWS_STORY","id":"v2","headline":"Reef survey","credited_source":"Sky News","keywords":"reef","paid_status":"NON_PREMIUM","comments_allowed":true,""" +
        """"primary_video":{"originId":"reef-clip","origin_id":"reef-clip"}},""" +
        """{"content_type":"NEWS_STORY","id":"v3","headline":"Kite festival","credited_source":"Sky News","keywords":"kites","paid_status":"NON_PREMIUM","primary_video":{"originId":"kite-clip","origin_id":"kite-clip"}}],""" +
        """"layout":[{"template":"video shorts","display_title":"Shorts","items":["v1","v2","v3"]}]}"""

    @Before
    fun startServer() {
        // Each path is recorded before it is answered. A path holding "ref:" is a catalog lookup
        // by reference id and gets a video whose id and name are the text after the last "ref:",
        // so ".../ref:harbour-clip" answers with id "harbour-clip"; any other path goes to bodyFor
        // with the home route, the menus and a comment count of 7.
        server = contentServer { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            // The served video has no sources and a duration of 1000.
            if ("ref:" in path) path.substringAfterLast("ref:").let { """{"id":"$it","name":"$it","duration":1000,"sources":[]}""" }
            else bodyFor(path, "/content/route/home" to home, menus("home"),
                "/comments/" to """{"data":{"item":{"__typename":"Asset","count":7,"isLiked":false}}}""")
        }
        // The request body is parsed as JSON and its "query" string recorded; the reply is the
        // same for every query, an empty liked list and userLikedVideo true.
        server.answer("/services/preferences") { exchange ->
            val query = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject["query"].asString
            synchronized(preferenceQueries) { preferenceQueries += query }
            """{"data":{"userLikedVideoIds":[],"userLikedVideo":true}}"""
        }
        // Points Brightcove playback lookups at this server's port, which is only known once the
        // server is bound.
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${server.address.port}")
    }

    @After
    fun stopServer() {
        // Activities are closed first, while the server still answers; the property, session and
        // config manager are then reset so the next test starts without them.
        close(opened)
        System.clearProperty("brightcove.playback.baseUrl")
        server.stopContent()
        endSubscriberSession()
        forgetConfigManager()
    }

    /**
     * Depth-first walk that lists the view itself before its descendants, so results come in tree
     * order; views that are not ViewGroups end the recursion.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } }
                ?: emptyList())

    /**
     * Only views that are Compose roots carry semantics; each is measured and laid out first so
     * the nodes reflect changes made since the last frame.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        find(activity.window.decorView, View::class.java).filterIsInstance<RootForTest>().flatMap { root ->
            root.measureAndLayoutForTest()
            // Merged nodes, so a clickable card reports the text of its children as its own.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }

    /**
     * Nodes without a Text property contribute nothing, so the list holds only displayed strings.
     */
    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * A subscriber session is started before the main screen opens.
     */
    @Test
    fun aTappedShortOpensTheFeedAndPlaysIt() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        startSubscriberSession()
        val main = openMainScreen().also { opened += it }.get()
        // Only a clickable node carrying the headline counts, so the short is found once it can be
        // tapped, not when its title merely appears.
        fun short(): SemanticsNode? = nodes(main).firstOrNull { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Harbour rescue" }
        }
        waitFor(step = 50) { short() != null }
        // On failure the message lists the texts shown and the paths asked, telling a missing
        // request apart from an unrendered carousel.
        assertNotNull("the home route shows the shorts carousel: ${texts(main)} asked: $requested", short())
        short()!!.click()
        var started: Intent? = null
        // Each read of nextStartedActivity takes the intent off the queue, so the one read that
        // returns it is kept in started.
        waitFor(step = 50) { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(VideosListActivity::class.java.name, started!!.component!!.className)

        // The app config the start fetched (the feed's repository reads it, the comments screen its settings).
        ConfigManager.getInstance(app).setConfig(Gson().fromJson("""{"settings":{}}""", AppConfig::class.java))

        // Built from the captured intent so the feed opens on the tapped video; the config it
        // reads is set on the line above.
        val activity = Robolectric.buildActivity(VideosListActivity::class.java, started).also { opened += it }.setup().get()
        var player: BrightcoveExoPlayerVideoView? = null
        // A player view counts only once it holds a current video, that is once the catalog lookup
        // has been answered.
        waitFor(step = 50) {
            player = find(activity.window.decorView, BrightcoveExoPlayerVideoView::class.java)
                .firstOrNull { it.currentVideo != null }
            player != null
        }

        // harbour-clip is the origin id of v1's primary video, the short that was tapped.
        assertTrue("the tapped video is asked of the catalog: $requested",
            synchronized(requested) { requested.any { it.endsWith("ref:harbour-clip") } })
        assertEquals("harbour-clip", player!!.currentVideo!!.id)
        assertTrue("the tapped video plays", player!!.isPlaying)
        assertTrue("its title shows", "Harbour rescue" in texts(activity))

        // Swiping up: the carousel's next short plays.
        val pager = nodes(activity).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        // Index 1 is the second short, v2, whose clip is reef-clip.
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        // playing looks for the player that is playing rather than any holding a video, so the
        // wait ends only when reef-clip is the one playing.
        waitFor(step = 50) { playing(activity)?.currentVideo?.id == "reef-clip" }
        assertEquals("reef-clip", playing(activity)?.currentVideo?.id)
        assertTrue("its title shows", "Reef survey" in texts(activity))

        // Nodes whose top lies above the root are skipped, so a control laid out above the visible
        // area is not taken for the current short's.
        fun control(description: String) = nodes(activity).first { n ->
            n.boundsInRoot.top >= 0f && n.config.contains(SemanticsActions.OnClick) &&
                description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        // 7 is the count the server's "/comments/" answer carries.
        waitFor(step = 50) { "7" in texts(activity) }
        assertTrue("the served comment count shows: ${texts(activity)}", "7" in texts(activity))
        control(activity.getString(R.string.videos_list_comments)).click()
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, comments.component!!.className)
        // The comments arguments travel URI-encoded; once decoded they must name "v2", the content
        // id of the short now shown.
        assertTrue(Uri.decode(comments.getStringExtra(CommentsActivity.EXTRA_COMMENTS_ARGS)).contains("\"v2\""))
        control(activity.getString(R.string.videos_list_like)).click()
        val liked = activity.getString(R.string.videos_list_liked)
        // The control's description changes to the liked text once the like goes through; the
        // server reports userLikedVideo true for every query.
        waitFor(step = 50) { nodes(activity).any { liked in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        assertTrue("the like is sent: $preferenceQueries", synchronized(preferenceQueries) {
            // The sent mutation must carry that user id and capiId v2, the reef short's content
            // id.
            preferenceQueries.any { "userLikedVideo(userId:\"think-1\"" in it && "capiId: \"v2\"" in it } })
        assertNotNull("the control reads Liked", control(liked))
    }

    // A reader who is not signed in taps the feed's like control and is asked to sign in; back on the feed once
    // signed in, the like control likes the video.
    @Test
    fun likeAfterSigningInFromTheFeedLikesTheVideo() {
        // No main screen here, so the config the feed and comments read is set by hand.
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        ConfigManager.getInstance(app).setConfig(Gson().fromJson("""{"settings":{}}""", AppConfig::class.java))
        // One video at index 0, reef-clip with content id v2; the arguments are turned into JSON
        // and then encoded with UriCodec under "videoListMetadata".
        val args = VideoArguments(0, listOf(VerticalVideo(videoId = "reef-clip", videoTitle = "Reef survey", capiId = "v2")))
        val intent = Intent(app, VideosListActivity::class.java).putExtra("videoListMetadata", UriCodec().encode(JsonConverter.parser().toJson(args)))
        val feed = Robolectric.buildActivity(VideosListActivity::class.java, intent).also { opened += it }.setup()
        val activity = feed.get()
        fun like() = nodes(activity).firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
            activity.getString(R.string.videos_list_like) in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Waits until the like control is laid out and clickable.
        waitFor(step = 50) { like() != null }

        // With no session, the tap starts LoginActivity instead of sending a like.
        like()!!.click()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Pausing and stopping the feed stands for leaving it for the login screen; the session is
        // started while it is stopped, as a sign-in would.
        feed.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        startSubscriberSession()
        // Restarting and resuming brings the same activity back with the session now in place;
        // idling lets pending work run before the next tap.
        feed.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        like()!!.click()
        // No activity started on the second tap shows the reader is not sent to sign in again.
        assertNull("no second sign-in", shadowOf(activity).nextStartedActivity)

        val liked = activity.getString(R.string.videos_list_liked)
        waitFor(step = 50) { nodes(activity).any { liked in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        assertTrue("the like is sent: $preferenceQueries", synchronized(preferenceQueries) {
            preferenceQueries.any { "userLikedVideo(userId:\"think-1\"" in it && "capiId: \"v2\"" in it } })
    }

    /**
     * Returns the first player view that is playing, or null when none is.
     */
    private fun playing(activity: Activity): BrightcoveExoPlayerVideoView? =
        find(activity.window.decorView, BrightcoveExoPlayerVideoView::class.java).firstOrNull { it.isPlaying }
}
