package com.sylavel.handset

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
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.model.Section
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J07: a section front, opened as the shell's menus, see-more and team carousels open it, shows its
// route's stories (from a server on this machine); a story opens in the article pager.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SectionActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/content/route/sport" ->
                    """{"results":[{"content_type":"NEWS_STORY","id":"s7","headline":"Grand final goes to extra time",""" +
                        """"standfirst":"The sides were level at the siren"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(activity: SectionActivity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun theSectionShowsItsRouteStoriesAndOpensOne() {
        // The section fragment's logger reads Firebase, which the app's google-services set up starts.
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("local").setProjectId("local").build())
        }
        val intent = SectionActivity.newIntent(Section("Sport", "sport", null as String?), app)
        val activity = Robolectric.buildActivity(SectionActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, "Grand final goes to extra time") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val story = node(activity, "Grand final goes to extra time")
        assertNotNull("the route's story is shown", story)

        story!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(ArticlePagerActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
