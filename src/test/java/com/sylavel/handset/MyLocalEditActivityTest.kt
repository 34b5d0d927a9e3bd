package com.sylavel.handset

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.preference.LoadedPreference
import app.preference.UserPreferenceStore
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.utils.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

// A subscriber whose served preferences name a suburb opens the My News tab; its first page is My Local,
// the suburb's local section (found in the locations file) with its stories under a "Change my location"
// header. The header opens My Local, where the reader searches the suburbs the start stored, picks one and
// saves it to the preference service (a server on this machine); the preference now names it and the screen closes.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyLocalEditActivityTest {

    private var suburb = "Box Hill"
    private var postcode = "3128"

    private fun preferences(field: String) = """{"data":{"$field":{"id":"p1","postcode":"$postcode","suburb":"$suburb",""" +
        """"onboarded":true,"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[{"id":"f1","facetId":"/motoring",""" +
        """"device":"mobile","followedDate":"2026-01-01","followedFacetUrl":"u","followedFromDomain":"d","layoutId":null,""" +
        """"name":"Motoring","order":0,"type":"route"}]}}}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun myLocalIsChangedFromTheMyNewsTab() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        val server = contentServer { exchange ->
            val path = exchange.requestURI.path
            asked += path
            val body = exchange.requestBody.readBytes().decodeToString()
            // The preference service keeps the settings a myLocal mutation sends.
            val sent = Regex("""suburb: \\*"([^"\\]*)\\*", postcode: \\*"([^"\\]*)""").find(body)
            when {
                path == "/services/preferences" && sent != null -> {
                    suburb = sent.groupValues[1]; postcode = sent.groupValues[2]; preferences("myLocal")
                }
                path == "/services/preferences" -> preferences("myPreferences")
                path.endsWith("locations.json") ->
                    """[{"postcode":"3128","suburb":"Box Hill","sections":[{"domain":"news.example.com","route":"/local/box-hill"}]}]"""
                "box-hill" in path -> """{"results":[{"content_type":"NEWS_STORY","id":"b1","headline":"Box Hill market reopens"}]}"""
                else -> bodyFor(path, menus("home"))
            }
        }
        // The suburbs the start fetched.
        AppPreferences.setLocations(app, listOf(Location("3000", "Melbourne"), Location("3121", "Richmond")))
        // Frames follow the looper's clock: the page's loading spinner would otherwise keep the looper busy for good.
        ShadowChoreographer.setPaused(true)
        try {
            startSubscriberSession()
            val controller = openMainScreen("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""")
            val main = controller.get()
            waitForText(main, "My News", step = 100)!!.click()

            val story = waitForText(main, "Box Hill market reopens", step = 100)
            assertNotNull("My Local shows its suburb's stories: ${com.sylavel.handset.v2.myNewsSeen(main)} $asked", story)
            waitForText(main, app.getString(com.sylavel.heraldsun.R.string.change_my_location), clickable = true, step = 100)!!.click()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(MyLocalEditActivity::class.java.name, started.component!!.className)
            controller.pause().stop() // as the new screen covers it

            val editController = Robolectric.buildActivity(MyLocalEditActivity::class.java, started).setup()
            val edit = editController.get()
            idle()
            val search = nodes(edit.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            search.config[SemanticsActions.RequestFocus].action!!.invoke()
            idle()
            search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rich"))
            idle()

            assertTrue("only the matching suburb is listed", node(edit, "Melbourne", clickable = true) == null)
            node(edit, "Richmond", clickable = true)!!.click()
            idle()
            node(edit, "Save and exit", clickable = true)!!.click()
            waitFor { edit.isFinishing }

            val saved = (UserPreferenceStore.preference.value as LoadedPreference).preference
            assertEquals("Richmond", saved.suburb)
            assertEquals("3121", saved.postcode)
            assertTrue("a save closes the screen", edit.isFinishing)
            controller.destroy()
            close(listOf(editController))
        } finally {
            ShadowChoreographer.setPaused(false)
            server.stopContent()
            endSubscriberSession()
            forgetConfigManager()
        }
    }
}
