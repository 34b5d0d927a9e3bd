package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.data.ArticleArgs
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

// A story the reader opens from Top Stories' Home route (a server on this machine) is recorded as
// recently viewed; the Menu tab lists it under "recently viewed", whose "view all" opens the recently
// viewed screen, which lists it, and tapping it there opens the article pager on that article.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecentlyViewedActivityTest {
    private lateinit var server: HttpServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        server = contentServer(
            "/content/route/home" to """{"results":[{"content_type":"NEWS_STORY","id":"rv1","headline":"Storm hits the coast"}]}""")
    }

    @After
    fun stopServer() {
        close(opened)
        server.stopContent()
        forgetConfigManager()
    }

    // With merging on, a label is found on its clickable item; the last match is taken.
    private fun lastNode(activity: Activity, text: String, clickable: Boolean = true): SemanticsNode? =
        nodes(activity.window.decorView).lastOrNull { node ->
            (!clickable || node.config.contains(SemanticsActions.OnClick)) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    private fun waitFor(activity: Activity, text: String, clickable: Boolean = true): SemanticsNode? {
        waitFor(step = 0) { lastNode(activity, text, clickable) != null }
        return lastNode(activity, text, clickable)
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
        // The app config the splash fetched (the menu's view model reads it; the home maps its video settings).
        val main = openMainScreen("""{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""").also { opened += it }.get()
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

        val screen = Robolectric.buildActivity(RecentlyViewedActivity::class.java, started).also { opened += it }.setup().get()
        val listed = waitFor(screen, "Storm hits the coast")
        assertNotNull("the viewed article is listed", listed)
        listed!!.click()
        assertOpensTheStory(shadowOf(screen).nextStartedActivity)
    }
}
