/*
 * Drives a connected subscriber's My News tab on the main screen against one local server that
 * answers the preference request, the followed section's stories and the menus. The subscriber
 * session has to be started before the main screen opens, and the `finally` block ends it and
 * clears the config manager. The assertion messages embed `myNewsSeen`, which reports the screen's
 * texts and the tab's state. It reaches the tab's view model by reflecting over the activity's
 * view models for nested view-model stores.
 */
package com.sylavel.handset.v2

import androidx.lifecycle.ViewModelStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.MyNewsViewModel2
import app.news.ConnectedSubscriber
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.bodyFor
import com.sylavel.handset.click
import com.sylavel.handset.close
import com.sylavel.handset.contentServer
import com.sylavel.handset.endSubscriberSession
import com.sylavel.handset.forgetConfigManager
import com.sylavel.handset.menus
import com.sylavel.handset.nodes
import com.sylavel.handset.openMainScreen
import com.sylavel.handset.startSubscriberSession
import com.sylavel.handset.stopContent
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.handset.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A connected subscriber picks the My News tab on the main screen; their followed section comes from
// the preference service and its stories from the content API (both a server on this machine); the section
// is a tab over its stories, and a story opens in the article pager.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyNewsSubscriberTest {

    /**
     * `trimMargin` strips each leading "|". The single facet, named Motoring with id "/motoring",
     * is what the tab should show.
     */
    private val preferences = """{"data":{"myPreferences":{"id":"p1","postcode":"3128","suburb":null,"onboarded":true,
        |"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[{"id":"f1","facetId":"/motoring","device":"mobile",
        |"followedDate":"2026-01-01","followedFacetUrl":"u","followedFromDomain":"d","layoutId":null,"name":"Motoring",
        |"order":0,"type":"route"}]}}}""".trimMargin()

    @Test
    fun aSubscribersMyNewsTabShowsTheirSectionsStories() {
        // Any path containing "motoring" is checked first and gets the story, so it wins over the
        // preference and menus answers that `bodyFor` gives every other path.
        val server = contentServer { exchange ->
            val path = exchange.requestURI.path
            if ("motoring" in path) """{"results":[{"content_type":"NEWS_STORY","id":"m1","headline":"New hatch tops the safety tests"}]}"""
            else bodyFor(path, "/services/preferences" to preferences, menus("home"))
        }
        try {
            startSubscriberSession()
            // Checks that the session took hold before the screen opens, so a failure here points
            // at the session rather than at the tab.
            assertEquals(ConnectedSubscriber, EntitlementStore.entitlementFlow.value)

            val controller = openMainScreen("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""")
            val main = controller.get()
            waitForText(main, "My News")!!.click()

            // The message is built before `waitForText` runs, so it records what was shown at the
            // moment of the call, not when the wait gave up.
            assertNotNull("the followed section is a tab: ${myNewsSeen(main)}", waitForText(main, "Motoring"))
            val story = waitForText(main, "New hatch tops the safety tests")
            assertNotNull("the section's story is shown: ${myNewsSeen(main)}", story)
            story!!.click()
            assertEquals(ArticlePagerActivityV2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            // This line is only reached when every assertion passed. The server and session are
            // torn down in `finally` either way.
            close(listOf(controller))
        } finally {
            server.stopContent()
            // These run in `finally` so the signed-in session and the loaded config are undone
            // even when an assertion fails.
            endSubscriberSession()
            forgetConfigManager()
        }
    }
}

/** What [main] shows and its My News tab's state (the tab's view model lives in the nav entry's store). */
internal fun myNewsSeen(main: MainActivityV2): String {
    // Flattens every semantics node's Text list into plain strings. Nodes without Text add
    // nothing, because of `orEmpty`.
    val texts = nodes(main.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    // For each view model in the activity's store, opens its declared fields whose type is a Map
    // and keeps the map values that are ViewModelStores.
    val stores = main.viewModelStore.keys().mapNotNull { main.viewModelStore.get(it) }.flatMap { vm ->
        vm.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }
            .flatMap { f -> ((f.apply { isAccessible = true }.get(vm) as Map<*, *>).values).filterIsInstance<ViewModelStore>() }
    }
    // Gathers every `MyNewsViewModel2` held in those stores and reads its current `myNewsUiState`.
    // The list is empty if no such view model exists yet.
    val state = stores.flatMap { s -> s.keys().mapNotNull { s.get(it) } }.filterIsInstance<MyNewsViewModel2>()
        .map { it.uiState.value.myNewsUiState }
    return "$texts $state"
}
