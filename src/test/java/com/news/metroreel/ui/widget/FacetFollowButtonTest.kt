package com.news.metroreel.ui.widget

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.gson.reflect.TypeToken
import com.news.c3po.C3poRepo
import com.news.c3po.api.model.C3poHost
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.MEAuthorProfileFrame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.AuthCredentialsManager
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// J11 (ME): a signed-in subscriber follows an author from the author's profile frame: c3po (a
// GraphQL server on this machine) stores the follow under the user's thinkId, the button turns to
// Following and the facet joins the user's preferences; unfollowing after the confirmation sends
// the stored facet's id and turns it back to Follow.
@RunWith(RobolectricTestRunner::class)
@Config(application = FacetFollowButtonTest.SubscriberApp::class)
class FacetFollowButtonTest {

    /**
     * The ME app of a user who has signed in (credentials and a profile carrying the thinkId) and
     * whose entitlement check found a subscription, all kept in the app's own credential store.
     */
    class SubscriberApp : MEApp() {
        override fun onCreate() {
            // An earlier test's app may still hold the AuthAPI instance; this app gets its own.
            AuthAPI::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            val credentials = AuthCredentialsManager(this, Auth0(this))
            credentials.saveCredentials(Credentials("id-token", "access-token", "Bearer", "refresh-token",
                Date(System.currentTimeMillis() + 3_600_000), "openid profile"))
            credentials.saveUserProfile(UserProfile("auth0|1", "Sam", "sam", null, "sam@example.com", true, null, null,
                null, mapOf("https://example.com/profile" to mapOf("think_id" to "think-1")), null, null, null))
            credentials.setSubscriptionStatus(true)
            super.onCreate()
        }
    }
    private lateinit var server: HttpServer
    private val queries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val query = exchange.requestBody.reader().readText()
            queries += query
            val answer = if ("unfollow" in query) """{"data":{"facet0":true}}""" else
                """{"data":{"facet0":{"id":"f-9","facetId":"/jane-citizen","device":"mobile","followedDate":"2026-12-16",
                |"followedFacetUrl":"u","followedFromDomain":"Jane Citizen","layoutId":null,"name":"Jane Citizen",
                |"order":1,"type":"route"}}}""".trimMargin()
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        (RuntimeEnvironment.getApplication() as MEApp).authAPI.logout(null)
        server.stop(0)
    }

    @Test
    fun aSubscriberFollowsAndUnfollowsAnAuthor() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val params: List<FrameParams> = app.newsKitComponent.gson().fromJson(
            """[{"type":"metrosAuthorProfile","portraitLayoutID":"default","route":"jane-citizen","name":{"text":"Jane Citizen"}}]""",
            object : TypeToken<List<FrameParams>>() {}.type)
        val frame = DataTransforms(activity).paramsToFrames(params).single() as MEAuthorProfileFrame
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<MEAuthorProfileFrame>).bind(frame)
        activity.setContentView(holder.itemView)
        val button = holder.itemView.findViewById<ViewGroup>(R.id.follow_button_layout).getChildAt(0) as FacetFollowButton
        // C3poModule has no host setting for a c3po server on this machine, so the button gets one,
        // with the signed-in user's token, through its own members injector.
        FacetFollowButton_MembersInjector.injectC3poRepo(button,
            C3poRepo(C3poHost("http://localhost:${server.address.port}", null, app.authAPI.idToken, "android.metroreel")))
        val label = button.getChildAt(0) as TextView
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Follow", label.text.toString())

        label.performClick()
        waitFor { label.text.toString() == "Following" }
        assertTrue(queries.single(), "follow (userId:\"think-1\"" in queries.single().replace("\\\"", "\""))
        assertTrue(app.userPreference.value!!.facets.any { it.facetId == "jane-citizen" })

        label.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { queries.size == 2 }
        assertEquals("Follow", label.text.toString())
        assertTrue(queries[1], "unfollow (userId:\"think-1\", facetId: \"f-9\")" in queries[1].replace("\\\"", "\""))
        assertTrue(app.userPreference.value!!.facets.none { it.facetId == "jane-citizen" })
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
