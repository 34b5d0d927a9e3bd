package com.sylavel.handset

import android.app.Activity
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
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.data.ArticleArgs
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// J23: a story the reader opens from Top Stories' Home route (a server on this machine) is recorded as
// recently viewed; the Menu tab lists it under "recently viewed", whose "view all" opens the recently
// viewed screen, which lists it, and tapping it there opens the article pager on that article.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecentlyViewedActivityTest {
    private lateinit var server: HttpServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/content/route/home" -> """{"results":[{"content_type":"NEWS_STORY","id":"rv1","headline":"Storm hits the coast"}]}"""
                else -> """{"results":[]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        forgetConfigManager()
        AppPreferences.setSiteMap(ApplicationProvider.getApplicationContext(), null)
        // The app config the splash fetched (the menu's view model reads it; the home maps its video settings).
        ConfigCache<AppConfig>(ApplicationProvider.getApplicationContext()).saveConfig(
            Gson().fromJson("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""", AppConfig::class.java))
    }

    @After
    fun stopServer() {
        // Closing the screens ends their running effects, so that none runs on into the next test.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
        forgetConfigManager()
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    // With merging on, a label is found on its clickable item; the last match is taken.
    private fun node(activity: Activity, text: String, clickable: Boolean = true): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.lastOrNull { node ->
                (!clickable || node.config.contains(SemanticsActions.OnClick)) &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    private fun waitFor(activity: Activity, text: String, clickable: Boolean = true): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, text, clickable) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return node(activity, text, clickable)
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertOpensTheStory(started: Intent?) {
        assertEquals(ArticlePagerActivityV2::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("rv1", started.getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)!!.id)
    }

    @Test
    fun aViewedArticleIsListedAndOpens() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val main = open(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java))
        val story = waitFor(main, "Storm hits the coast")
        assertNotNull("the Home route's story is shown", story)
        story!!.click()
        assertOpensTheStory(shadowOf(main).nextStartedActivity)

        waitFor(main, app.getString(R.string.bottom_nav_menu))!!.click()
        assertNotNull("the menu lists the viewed story under recently viewed",
            waitFor(main, app.getString(R.string.recently_viewed_title), clickable = false))
        assertNotNull(waitFor(main, "Storm hits the coast", clickable = false))
        // The recently viewed section's "view all" pill comes after the saved articles section's.
        waitFor(main, app.getString(R.string.view_all))!!.click()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(RecentlyViewedActivity::class.java.name, started.component!!.className)

        val screen = open(RecentlyViewedActivity::class.java, started)
        val listed = waitFor(screen, "Storm hits the coast")
        assertNotNull("the viewed article is listed", listed)
        listed!!.click()
        assertOpensTheStory(shadowOf(screen).nextStartedActivity)
    }
}
