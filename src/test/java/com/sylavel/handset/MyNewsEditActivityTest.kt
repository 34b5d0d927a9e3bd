/*
 * Checks that Edit My News, opened from the My News tab's "Edit topics", ticks the topics the
 * preference service already follows, leaves web-page sections out, and sends a follow for a newly
 * ticked topic on "Save and exit". The test's content server sends /services/preferences requests
 * to a PreferenceService and gives every other path the home menu. checkbox finds a row's toggle
 * by its vertical position next to the row's title. PreferenceService records each mutation query
 * and adds followed facets, so a later preference query serves them too.
 */
package com.sylavel.handset

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.utils.AppPreferences
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A connected subscriber who follows two topics (kept by the preference service, a server on this
// machine, as routes: "/boating") picks "Edit topics" on the My News tab. Edit My News lists the site map's
// sections, not its web pages, with the followed ones ticked; the reader ticks another, which reads ticked,
// and "Save and exit" follows it on the service and closes the screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyNewsEditActivityTest {

    /**
     * Served as routes with a leading slash; answer compares ids with slashes trimmed, so
     * "/boating" and "boating" count as the same facet.
     */
    private val preferences = PreferenceService("/boating", "/motoring")

    @Test
    fun editTopicsTicksTheFollowedOnesAndSavesATickedOne() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val server = contentServer { exchange ->
            if (exchange.requestURI.path == "/services/preferences") preferences.answer(exchange)
            else bodyFor(exchange.requestURI.path, menus("home"))
        }
        try {
            startSubscriberSession()
            val controller = openMainScreen("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""")
            // openMainScreen sets the stored site map to null, so this site map must be stored
            // after it and before the edit screen reads it. Puzzles is a webview, so it is the one
            // entry the screen should leave out.
            AppPreferences.setSiteMap(app, Gson().fromJson(
                """{"sections":[{"title":"Boating","slug":"boating","sitemap_content_type":{"type":"section"}},""" +
                    """{"title":"Motoring","slug":"motoring","sitemap_content_type":{"type":"section"}},""" +
                    """{"title":"Sport","slug":"sport","sitemap_content_type":{"type":"section"}},""" +
                    """{"title":"Puzzles","slug":"puzzles","sitemap_content_type":{"type":"webview"}}]}""", SiteMap::class.java))
            val main = controller.get()
            waitForText(main, "My News")!!.click()
            waitForText(main, "Edit topics", clickable = true, step = 100)!!.click()
            var intent: android.content.Intent? = null
            // The start may only happen after the looper idles, so this polls. nextStartedActivity
            // hands out each started intent once, so the loop keeps the first non-null one.
            waitFor { intent = shadowOf(main).nextStartedActivity; intent != null }
            assertEquals(MyNewsEditActivity::class.java.name, intent!!.component!!.className)
            val edit = Robolectric.buildActivity(MyNewsEditActivity::class.java, intent).setup()
            val activity = edit.get()
            shadowOf(Looper.getMainLooper()).idle()

            val all = nodes(activity.window.decorView)
            assertTrue("a web page is not offered", all.none { it.hasText("Puzzles") })
            for (topic in listOf("Boating", "Motoring")) {
                assertEquals("$topic is followed", ToggleableState.On, checkbox(all, topic).config[SemanticsProperties.ToggleableState])
            }
            checkbox(all, "Sport").click()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("a ticked topic reads ticked", ToggleableState.On,
                checkbox(nodes(activity.window.decorView), "Sport").config[SemanticsProperties.ToggleableState])

            node(activity, "Save and exit", clickable = true)!!.click()
            // The save reaches the server on the server's own thread, so the screen closing is the
            // signal that the mutation was sent.
            waitFor { activity.isFinishing }
            assertTrue("Sport is followed: ${preferences.mutations}", preferences.mutations.any { "facetId: \"sport\"" in it && ":follow " in it })
            assertTrue("a save closes the screen", activity.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // close shuts the edit screen first and then the main screen, in the reverse order of
            // this list.
            close(listOf(controller, edit))
        } finally {
            server.stopContent()
            endSubscriberSession()
            forgetConfigManager()
        }
    }
}

private fun SemanticsNode.hasText(text: String) =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** The checkbox on the row of [title]. */
internal fun checkbox(all: List<SemanticsNode>, title: String): SemanticsNode {
    // The toggle is matched by its centre lying between the row's top and bottom. This assumes the
    // first node reading the title is the row itself.
    val row = all.first { it.hasText(title) }.boundsInRoot
    return all.first {
        it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.boundsInRoot.center.y in row.top..row.bottom
    }
}

/**
 * The preference service (a server's /services/preferences) of the reader "think-1": their preference with the
 * [followed] facets (ids as it keeps them: routes "/boating", authors "jane-doe"); a follow adds to them. The
 * mutations asked are kept in [mutations].
 */
internal class PreferenceService(vararg followed: String) {
    /**
     * Both lists are written on the HTTP server's thread and read by the test thread, so they use
     * a copy-on-write list.
     */
    val followed = CopyOnWriteArrayList(followed.toList())
    val mutations = CopyOnWriteArrayList<String>()

    private fun facet(i: Int, id: String) = """{"id":"f$i","facetId":"$id","device":"mobile","followedDate":"2026-01-01",""" +
        """"followedFacetUrl":"u","followedFromDomain":"d","layoutId":null,"name":"${id.trim('/')}","order":$i,"type":"route"}"""

    fun answer(exchange: HttpExchange): String {
        // The body is JSON with a "query" string. It can be read only once per exchange.
        val query = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject["query"].asString
        // Any query that is not a mutation gets the preference. Each facet's position in followed
        // becomes its id suffix and its order, for example "/motoring" gives f1 with order 1.
        if (!query.startsWith("mutation")) {
            return """{"data":{"myPreferences":{"id":"p1","postcode":"3128","suburb":null,"onboarded":true,""" +
                """"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[""" +
                followed.withIndex().joinToString(",") { facet(it.index, it.value) } + "]}}}"
        }
        mutations += query
        // This matches only the exact spacing and the userId "think-1". A query such as
        // facet0:follow (userId:"think-1", facet: {facetId: "sport"... gives alias 0 and the id
        // "sport".
        val follows = Regex("""facet(\d+):follow \(userId:"think-1", facet: \{facetId: "([^"]*)"""").findAll(query).toList()
        follows.forEach { if (it.groupValues[2] !in followed.map { f -> f.trim('/') }) followed += it.groupValues[2] }
        // Each alias answers on its own key. A follow returns its facet, so facet0 above becomes
        // {"facet0":{..."facetId":"sport","order":0...}}. An unfollow returns true.
        val results = follows.map { "\"facet${it.groupValues[1]}\":" + facet(it.groupValues[1].toInt(), it.groupValues[2]) } +
            Regex("""facet(\d+):unfollow""").findAll(query).map { "\"facet${it.groupValues[1]}\":true" }
        return """{"data":{${results.joinToString(",")}}}"""
    }
}
