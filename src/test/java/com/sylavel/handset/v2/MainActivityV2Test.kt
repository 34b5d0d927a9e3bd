package com.sylavel.handset.v2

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
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J04/J06/J09: the main screen, opened as the splash opens it, shows the main tabs in its bottom bar;
// its first tab, Top Stories, shows the home navigation's menus as tabs over the Home route's stories;
// picking My News shows that tab (for a reader who is not signed in, its sign-in message); picking Games
// shows the puzzles list; picking Menu shows the config's sections; picking Today's Paper sends a reader
// without a subscription to the breach page.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MainActivityV2Test {

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    // With merging on, a tab's label is found on its clickable item.
    private fun node(activity: MainActivityV2, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(activity: MainActivityV2, text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, text) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return node(activity, text)
    }

    @Test
    fun pickingMyNewsShowsTheMyNewsTab() {
        // No site map fetched yet (AppPreferences keeps its preferences handle across tests, so an earlier
        // test's site map would otherwise still be read).
        AppPreferences.setSiteMap(ApplicationProvider.getApplicationContext(), null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
        val activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()

        for (label in listOf("Top Stories", "My News", "Today's Paper", "Games")) {
            assertNotNull("the $label tab is shown", waitFor(activity, label))
        }
        node(activity, "My News")!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertNotNull("the My News tab is shown", waitFor(activity, "My news non subscriber message"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // J06: menus and stories come from a server on this machine; a story opens in the article pager.
    @Test
    fun topStoriesShowsTheMenusAndTheHomeStories() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("_menu.json") -> """{"menu":[""" +
                    """{"id":"1","title":"Home","route":"home","icon":"","content":{"type":"","value":""},"children":[]},""" +
                    """{"id":"2","title":"Sport","route":"sport","icon":"","content":{"type":"","value":""},"children":[]}]}"""
                path == "/content/route/home" ->
                    """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
            val activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
            val story = waitFor(activity, "Storm hits the coast")
            assertNotNull("the Home route's story is shown", story)
            assertNotNull("the menus are the tabs", node(activity, "Sport"))

            story!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(ArticlePagerActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            AppUtils.LOCAL_SERVER_PORT = ""
            server.stop(0)
        }
    }

    // J39: picking Games shows the puzzles of the content API's puzzles route on the site (a server on this machine).
    @Test
    fun pickingGamesShowsThePuzzles() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/wp-json/content/v1/newscorpau_get_content_by_route/") { exchange ->
            val body = """{"results":[{"id":"1","headline":"Cryptic crossword","link":"https://x.test/puzzles/cryptic-crossword/"}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
            val activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
            waitFor(activity, "Games")!!.config[SemanticsActions.OnClick].action!!.invoke()

            assertNotNull("the puzzles list is shown", waitFor(activity, "Cryptic crossword"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            AppUtils.LOCAL_SERVER_PORT = ""
            server.stop(0)
        }
    }

    // J05: the menu lists the explore sections of the config the splash fetched; a section opens its page.
    @Test
    fun pickingMenuShowsTheSectionsAndOneOpensItsPage() {
        val forgetConfigManager = {
            ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        }
        forgetConfigManager()
        AppPreferences.setSiteMap(ApplicationProvider.getApplicationContext(), null)
        ConfigCache<AppConfig>(ApplicationProvider.getApplicationContext()).saveConfig(Gson().fromJson(
            """{"settings":{},"news_sdk":{"menu_explore_sections":[{"id":"lifestyle","title":"Lifestyle","slug":"lifestyle"}]}}""",
            AppConfig::class.java))
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
            val activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
            waitFor(activity, "Menu")!!.config[SemanticsActions.OnClick].action!!.invoke()

            val section = waitFor(activity, "Lifestyle")
            assertNotNull("the config's section is listed", section)
            section!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(SectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            forgetConfigManager()
        }
    }

    // J33: Today's Paper checks the reader's access; one without a subscription gets the breach page.
    @Test
    fun todaysPaperSendsAReaderWithoutASubscriptionToTheBreachPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)
        val activity = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
        waitFor(activity, "Today's Paper")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val heading = activity.getString(com.sylavel.taldatia.alvatro.R.string.roadblock_dpe_premium)
        assertNotNull("the breach page asks to subscribe", waitFor(activity, heading))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
