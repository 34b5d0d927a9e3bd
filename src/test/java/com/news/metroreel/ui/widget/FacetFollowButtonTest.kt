package com.news.metroreel.ui.widget

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.news.c3po.C3poRepo
import com.news.c3po.api.model.C3poHost
import com.news.metroreel.MEApp_MembersInjector
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.meApp
import com.news.metroreel.openSection
import com.news.metroreel.servedApp
import com.news.metroreel.servedSection
import com.news.metroreel.shownView
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.settle
import com.news.metroreel.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// ME: a signed-in subscriber follows an author from the author's profile frame: c3po (a
// GraphQL server on this machine) stores the follow under the user's thinkId, the button turns to
// Following and the facet joins the user's preferences; unfollowing after the confirmation sends
// the stored facet's id and turns it back to Follow. The author theater (MERouter) holding the
// profile is served by the app's host on this machine and shown on the collection screen. Follow on
// a home section of Top Stories stores that section's follow the same way and turns to Followed.
@RunWith(RobolectricTestRunner::class)
@Config(application = FacetFollowButtonTest.SubscriberApp::class)
class FacetFollowButtonTest {

    /**
     * The ME app of a user who has signed in (credentials and a profile carrying the thinkId) and
     * whose entitlement check found a subscription, all kept in the app's own credential store.
     */
    class SubscriberApp : MELocalHostApp(appHost, subscriber = true)

    @Before
    fun forgetQueries() {
        queries.clear()
    }

    @After
    fun signOutAndSettle() {
        meApp.authAPI.logout(null)
        settle()
    }

    @Test
    fun aSubscriberFollowsAndUnfollowsAnAuthor() {
        val screen = openSection("Jane Citizen", "author").get()
        waitFor { screen.findViewById<ViewGroup>(R.id.follow_button_layout)?.childCount == 1 }
        val button = screen.findViewById<ViewGroup>(R.id.follow_button_layout).getChildAt(0) as FacetFollowButton
        // C3poModule has no host setting for a c3po server on this machine, so the button gets one,
        // with the signed-in user's token, through its own members injector.
        FacetFollowButton_MembersInjector.injectC3poRepo(button,
            C3poRepo(C3poHost("http://localhost:${appHost.port}", null, meApp.authAPI.idToken, "android.metroreel")))
        val label = button.getChildAt(0) as TextView
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Follow", label.text.toString())

        label.performClick()
        waitFor { label.text.toString() == "Following" }
        assertTrue(queries.single(), "follow (userId:\"think-1\"" in queries.single().replace("\\\"", "\""))
        assertTrue(meApp.userPreference.value!!.facets.any { it.facetId == "jane-citizen" })

        label.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { queries.size == 2 }
        assertEquals("Follow", label.text.toString())
        assertTrue(queries[1], "unfollow (userId:\"think-1\", facetId: \"f-9\")" in queries[1].replace("\\\"", "\""))
        assertTrue(meApp.userPreference.value!!.facets.none { it.facetId == "jane-citizen" })
    }

    @Test
    fun aButtonTakenOffTheScreenAndPutBackStillFollows() {
        val screen = openSection("Jane Citizen", "author").get()
        waitFor { screen.findViewById<ViewGroup>(R.id.follow_button_layout)?.childCount == 1 }
        val layout = screen.findViewById<ViewGroup>(R.id.follow_button_layout)
        val button = layout.getChildAt(0) as FacetFollowButton
        FacetFollowButton_MembersInjector.injectC3poRepo(button,
            C3poRepo(C3poHost("http://localhost:${appHost.port}", null, meApp.authAPI.idToken, "android.metroreel")))
        // as when its row is scrolled away and back
        layout.removeView(button)
        layout.addView(button)
        val label = button.getChildAt(0) as TextView

        label.performClick()
        waitFor { label.text.toString() == "Following" }
        assertEquals("Following", label.text.toString())
        assertEquals(1, queries.size)
    }

    @Test
    fun aSubscriberFollowsAHomeSectionOnTopStories() {
        // As above: the app's c3po client, on the c3po server on this machine.
        MEApp_MembersInjector.injectC3poRepo(meApp,
            C3poRepo(C3poHost("http://localhost:${appHost.port}", null, meApp.authAPI.idToken, "android.metroreel")))
        val home = Robolectric.buildActivity(METopStoriesActivity::class.java).setup()
        val follow = shownView<TextView>(home.get(), R.id.follow) { "Local news" in it }
        assertEquals("Follow", follow.text.toString())

        follow.performClick()
        waitFor { follow.text.toString() == "Followed" }
        assertEquals("Followed", follow.text.toString())
        assertTrue(queries.single(), "follow (userId:\"think-1\", facet: {facetId: \"local\"" in queries.single().replace("\\\"", "\""))
        assertTrue(meApp.userPreference.value!!.facets.any { it.facetId == "local" })
        settle(home)
    }

    companion object {
        private val queries = CopyOnWriteArrayList<String>()

        private val served = servedSection("author", "jane-citizen",
            """{"type":"metrosAuthorProfile","portraitLayoutID":"default","route":"jane-citizen","name":{"text":"Jane Citizen"}}""") + mapOf(
            "/app/metroreel" to servedApp("author" to "jane-citizen", "home" to "home-top"),
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top","frames":[
                {"type":"metrosHomeSection","portraitLayoutID":"default","title":{"text":"Local news"},"key":"local","facetType":"route","widgetsOptions":[]}]}]}""")

        /** The app's host and the c3po GraphQL server (the POSTs), on this machine. */
        val appHost = MELocalHost { exchange ->
            if (exchange.requestMethod != "POST") served[exchange.requestURI.path] else {
                val query = exchange.requestBody.reader().readText()
                if ("follow" in query) queries += query
                if ("unfollow" in query) """{"data":{"facet0":true}}""" else if ("\\\"local\\\"" in query)
                    """{"data":{"facet0":{"id":"f-10","facetId":"local","device":"mobile","followedDate":"2026-12-16",
                    |"followedFacetUrl":"u","followedFromDomain":"me","layoutId":null,"name":"Local news",
                    |"order":1,"type":"route"}}}""".trimMargin() else
                    """{"data":{"facet0":{"id":"f-9","facetId":"/jane-citizen","device":"mobile","followedDate":"2026-12-16",
                    |"followedFacetUrl":"u","followedFromDomain":"Jane Citizen","layoutId":null,"name":"Jane Citizen",
                    |"order":1,"type":"route"}}}""".trimMargin()
            }
        }
    }
}
