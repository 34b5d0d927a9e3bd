package com.sylavel.handset.v2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.preference.InitialPreference
import app.preference.PreferenceState
import app.preference.UserPreferenceStore
import com.sylavel.handset.MyNewsEditActivity
import com.sylavel.handset.PreferenceService
import com.sylavel.handset.checkbox
import com.sylavel.handset.endSubscriberSession
import com.sylavel.handset.startSubscriberSession
import com.sylavel.handset.tap
import com.sylavel.handset.bodyFor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.sylavel.handset.close
import com.sylavel.handset.nodes
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.core.content.IntentCompat
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.click
import com.sylavel.handset.contentServer
import com.sylavel.handset.configServer
import com.sylavel.handset.menus
import com.sylavel.handset.node
import com.sylavel.handset.openMainScreen
import com.sylavel.handset.startAtSplash
import com.sylavel.handset.stopConfig
import com.sylavel.handset.stopContent
import com.sylavel.handset.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The main screen, opened as the splash opens it, shows the main tabs in its bottom bar;
// its first tab, Top Stories, shows the home navigation's menus as tabs over the Home route's stories;
// picking My News shows that tab (for a reader who is not signed in, its sign-in message); picking Games
// shows the puzzles list; picking Menu shows the config's sections; picking Today's Paper sends a reader
// without a subscription to the breach page.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MainActivityV2Test {

    @Test
    fun pickingMyNewsShowsTheMyNewsTab() {
        val activity = openMainScreen().get()

        for (label in listOf("Top Stories", "My News", "Today's Paper", "Games")) {
            assertNotNull("the $label tab is shown", waitForText(activity, label))
        }
        node(activity, "My News")!!.click()

        assertNotNull("the My News tab is shown", waitForText(activity, "My news non subscriber message"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // Menus and stories come from a server on this machine; a story opens in the article pager.
    // The pager holds the route's stories, opened at the tapped one, and swipes on to the next.
    @Test
    fun topStoriesShowsTheMenusAndTheHomeStories() {
        val server = contentServer(menus("home", "sport"),
            "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"s1","headline":"Storm hits the coast"},""" +
                """{"content_type":"NEWS_STORY","id":"s2","headline":"Harbour rescue"}]}""")
        var pager: ActivityController<ArticlePagerActivityV2>? = null
        try {
            val activity = openMainScreen().get()
            val story = waitForText(activity, "Storm hits the coast")
            assertNotNull("the Home route's story is shown", story)
            assertNotNull("the menus are the tabs", node(activity, "Sport"))

            story!!.click()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ArticlePagerActivityV2::class.java.name, opened.component!!.className)
            pager = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, opened).setup()
            val screen = pager.get()
            assertNotNull("the tapped story is shown", waitForText(screen, "Storm hits the coast", merged = false))
            nodes(screen.window.decorView).first { it.config.contains(SemanticsActions.PageRight) }
                .config[SemanticsActions.PageRight].action!!.invoke()
            assertNotNull("a swipe shows the route's next story", waitForText(screen, "Harbour rescue", merged = false))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            pager?.let { close(listOf(it)) }
            server.stopContent()
        }
    }

    // Picking Games shows the puzzles of the content API's puzzles route on the site (a server on this machine).
    @Test
    fun pickingGamesShowsThePuzzles() {
        val server = contentServer("/wp-json/content/v1/newscorpau_get_content_by_route/") {
            """{"results":[{"id":"1","headline":"Cryptic crossword","link":"https://x.test/puzzles/cryptic-crossword/"}]}"""
        }
        try {
            val activity = openMainScreen().get()
            waitForText(activity, "Games")!!.click()

            assertNotNull("the puzzles list is shown", waitForText(activity, "Cryptic crossword"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            server.stopContent()
        }
    }

    // The menu lists the explore sections of the config the splash fetched and the sections of the
    // site map it fetched (servers on this machine); each opens its page.
    @Test
    fun pickingMenuShowsTheSectionsAndOneOpensItsPage() {
        val config = configServer {
            """{"settings":{"video_config":{"video_ads_url":""}},""" +
                """"news_sdk":{"menu_explore_sections":[{"id":"lifestyle","title":"Lifestyle","slug":"lifestyle"}]}}"""
        }
        val asked = CopyOnWriteArrayList<String>()
        val content = contentServer { asked += it.requestURI.path; bodyFor(it.requestURI.path, "/sitemap.json" to """{"sections":[{"title":"Business","slug":"business"}]}""") }
        try {
            val splash = startAtSplash(firstLaunch = false)
            val next = shadowOf(splash.get()).nextStartedActivity
            splash.destroy()
            val activity = Robolectric.buildActivity(MainActivityV2::class.java, next).setup().get()
            waitForText(activity, "Menu")!!.click()

            val section = waitForText(activity, "Lifestyle")
            assertNotNull("the config's section is listed", section)
            section!!.click()
            assertEquals(SectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            val siteSection = waitForText(activity, "Business")
            assertNotNull("the site map's section is listed", siteSection)
            siteSection!!.click()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(SectionActivity::class.java.name, opened.component!!.className)
            assertEquals("business", IntentCompat.getSerializableExtra(opened, SectionActivity.EXTRA_SECTION, Section::class.java)!!.slug)
            assertNull("a signed-out reader has no Following section", node(activity, "Following"))
            assertFalse("nor is their preference asked", "/services/preferences" in asked)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            content.stopContent()
            config.stopConfig()
        }
    }

    // From a fresh start, a connected subscriber's menu lists the topics they follow (kept by the preference
    // service, a server on this machine) under Following; its "View all" opens Edit My News with them ticked.
    @Test
    fun aSubscribersMenuListsTheFollowedTopicsAndViewAllOpensTheEditor() {
        val preferences = PreferenceService("/tides", "/sailing")
        val config = configServer { """{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""" }
        val sitemap = listOf("Tides", "Sailing", "Sport")
            .joinToString(",", """{"sections":[""", "]}") { """{"title":"$it","slug":"${it.lowercase()}","sitemap_content_type":{"type":"section"}}""" }
        val content = contentServer {
            if (it.requestURI.path == "/services/preferences") preferences.answer(it) else bodyFor(it.requestURI.path, "/sitemap.json" to sitemap)
        }
        var screens = listOf<ActivityController<*>>()
        try {
            startSubscriberSession()
            // No preference loaded yet, as at the program's start (the store outlives a test).
            @Suppress("UNCHECKED_CAST")
            (UserPreferenceStore::class.java.getDeclaredField("preferenceState").apply { isAccessible = true }
                .get(null) as MutableStateFlow<PreferenceState>).value = InitialPreference
            val splash = startAtSplash(firstLaunch = false)
            val main = Robolectric.buildActivity(MainActivityV2::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
            splash.destroy()
            screens = listOf(main)
            val activity = main.get()
            tap(activity, waitForText(activity, "Menu")!!)

            assertNotNull("the followed topics are listed", waitForText(activity, "tides"))
            assertNotNull(node(activity, "sailing"))
            val row = node(activity, "Following")!!.boundsInWindow
            tap(activity, nodes(activity.window.decorView).first { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "View all" } && n.boundsInWindow.center.y in row.top..row.bottom
            })
            val edit = Robolectric.buildActivity(MyNewsEditActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            screens = listOf(main, edit)
            shadowOf(Looper.getMainLooper()).idle()
            val all = nodes(edit.get().window.decorView)
            for ((topic, state) in listOf("Tides" to ToggleableState.On, "Sailing" to ToggleableState.On, "Sport" to ToggleableState.Off)) {
                assertEquals(topic, state, checkbox(all, topic).config[SemanticsProperties.ToggleableState])
            }
        } finally {
            close(screens)
            content.stopContent()
            config.stopConfig()
            endSubscriberSession()
        }
    }

    // Today's Paper checks the reader's access; one without a subscription gets the breach page.
    @Test
    fun todaysPaperSendsAReaderWithoutASubscriptionToTheBreachPage() {
        val activity = openMainScreen().get()
        waitForText(activity, "Today's Paper")!!.click()

        val heading = activity.getString(com.sylavel.taldatia.alvatro.R.string.roadblock_dpe_premium)
        assertNotNull("the breach page asks to subscribe", waitForText(activity, heading))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
