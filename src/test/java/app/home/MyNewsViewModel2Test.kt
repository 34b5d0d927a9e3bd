/*
 * Checks that a signed-in connected subscriber's My News feed is built from their saved
 * preferences. A local content server records each request path and answers every request with the
 * same preferences JSON. The test saves credentials into the process-wide session, sets the
 * entitlement, and builds MyNewsViewModel2 with the app's real helper and repository. It then
 * drains the main looper until uiState reaches SubscriberWithPreferenceState or 10 s pass. @After
 * clears the session and resets the entitlement, because both outlive the test.
 */
package app.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthenticationApiHelper
import app.news.ConnectedSubscriber
import app.news.DefaultContentSection
import app.preference.PreferenceRepository
import com.auth0.android.result.Credentials
import com.news.c3po.api.model.C3poHost
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.contentServer
import com.sylavel.handset.stopContent
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.EntitlementStore
import com.sylavel.heraldsun.R
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.ArticleFeed
import events.PageViewEvent

/**
 * A connected subscriber opens My News; their chosen sections come from the preference
 * service (a server on this machine) and the feed shows them in the user's order, led by My Local.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyNewsViewModel2Test {
    private lateinit var server: HttpServer
    /**
     * Request paths in the order they arrive; only the first is checked.
     */
    private val paths = mutableListOf<String>()

    /**
     * Business comes first here with order 1 and Sport second with order 0. Since the feed is
     * expected to show Sport before Business, it follows `order` rather than the order of the
     * reply. trimMargin removes everything up to each leading `|`.
     */
    private val preferences = """{"data":{"myPreferences":{"id":"p1","postcode":"3128","suburb":"Box Hill",
        |"onboarded":true,"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[
        |{"id":"f2","facetId":"/business","device":"mobile","followedDate":"2026-01-01","followedFacetUrl":"u",
        |"followedFromDomain":"d","layoutId":null,"name":"Business","order":1,"type":"route"},
        |{"id":"f1","facetId":"/sport","device":"mobile","followedDate":"2026-01-01","followedFacetUrl":"u",
        |"followedFromDomain":"d","layoutId":null,"name":"Sport","order":0,"type":"route"}]}}}""".trimMargin()

    @Before
    fun startServer() {
        // Every request, whatever its path, gets the same preferences body back.
        server = contentServer { exchange ->
            paths += exchange.requestURI.path
            preferences
        }
    }

    @After
    fun stopServer() {
        server.stopContent()
        // The session is the process's: sign out, so later tests start signed out.
        AuthenticationApiHelper(ApplicationProvider.getApplicationContext()).sessionHolder.sessionManager!!.clear()
        // Undoes the ConnectedSubscriber status the test sets.
        EntitlementStore.setEntitlementStatus(DefaultContentSection)
    }

    @Test
    fun aSubscribersChosenSectionsMakeTheirFeed() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // A signed-in session: its id token, saved through the app's session (one for the whole process).
        val helper = AuthenticationApiHelper(app)
        // The expiry is one hour ahead (3 600 000 ms), so the token stays valid while the test
        // runs.
        helper.sessionHolder.sessionManager!!.saveCredentials(
            Credentials("token-1", "access-1", "Bearer", null, Date(System.currentTimeMillis() + 3_600_000), null)
        )
        // The repository as the application component builds it.
        val repository = PreferenceRepository(
            C3poHost(AppUtils.getBaseDomain(app), null, null, null), app, app.getString(R.string.c3po_domain)
        )
        // Set before the view model exists, so anything it reads from the store already sees a
        // connected subscriber.
        EntitlementStore.setEntitlementStatus(ConnectedSubscriber)
        // The tracking feed discards every event; only the UI state is checked.
        val viewModel = MyNewsViewModel2(app, helper, repository, object : ArticleFeed {
            override fun track(event: PageViewEvent) = Unit
        })

        val deadline = System.currentTimeMillis() + 10_000
        // Stops once the preference state appears; if 10 s pass first, the cast below fails the
        // test.
        while (viewModel.uiState.value.myNewsUiState !is SubscriberWithPreferenceState &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The first call the view model makes goes to the preferences service path.
        assertEquals("/services/preferences", paths.first())
        val sections = (viewModel.uiState.value.myNewsUiState as SubscriberWithPreferenceState).sections
        // The suburb "Box Hill" leads, followed by the facets in their `order`.
        assertEquals(listOf("Box Hill", "Sport", "Business"), sections.map { it.title })
        // The local section is identified by its suburb, "Box Hill" as "box-hill"; the others have
        // no suburb and fall back to their slug.
        assertEquals(listOf("box-hill", "sport", "business"), sections.map { it.suburb ?: it.slug })
    }
}
