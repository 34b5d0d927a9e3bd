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
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.comments5.CommentsViewModel
import app.article3.FetchMode
import com.sun.net.httpserver.HttpServer
import com.sylavel.android_analytics.AnalyticsListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The article screen gets its view model from the Hilt graph and shows the article it was opened on,
// fetched by id from the content service (a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleMainActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/content/id/a1") { exchange ->
            val body = """{"results":[{"content_type":"NEWS_STORY","id":"a1","headline":"Storm hits the coast","comments_allowed":true}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/content/id/p1") { exchange ->
            val body = """{"results":[{"content_type":"NEWS_STORY","id":"p1","headline":"Inside the budget","paid_status":"PREMIUM"}]}"""
                .toByteArray()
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

    private fun node(activity: ArticleMainActivity, text: String, merged: Boolean = false): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = merged)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    // An article list opens the article pager with the args its navigation builds.
    @Test
    fun theOpenedArticleShowsItsHeadline() {
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "a1", personalizationArgs = PersonalizationArgs(articleIds = listOf("a1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, "Storm hits the coast") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotNull("the headline is shown", node(activity, "Storm hits the coast"))
    }

    // J59: opening an article as an article list opens it sends its page view (through the view model's
    // analytics tracker) to the app's tracker.
    @Test
    fun theOpenedArticleIsTrackedAsAPageView() {
        val pages = mutableListOf<String>()
        AnalyticsTracker.create(ApplicationProvider.getApplicationContext(), "brand", "site", object : AnalyticsListener {
            override fun onPageView(brand: String?, site: String?, event: AnalyticsEvents) {
                pages += event.eventKey
            }
        }).initialize()
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "a1", personalizationArgs = PersonalizationArgs(articleIds = listOf("a1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (pages.none { it.endsWith("|Storm hits the coast") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue("the article's page view is sent: $pages", pages.any { it.endsWith("|Storm hits the coast") })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J27: the article's comments button opens its comments, whose view model (from the Hilt graph) takes the article.
    @Test
    fun theCommentsButtonOpensTheArticlesComments() {
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "a1", personalizationArgs = PersonalizationArgs(articleIds = listOf("a1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, "0", merged = true) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        node(activity, "0", merged = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, started.component?.className)
        val comments = Robolectric.buildActivity(CommentsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a1", ViewModelProvider(comments)[CommentsViewModel::class.java].commentsArgsFlow.value.articleId)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J47: a premium story opened by a reader without a subscription shows the roadblock instead of the story.
    @Test
    fun aPremiumStoryShowsTheRoadblockToAReaderWithoutASubscription() {
        // Opened as an article list opens it (ArticleNavigation.navigateToArticleDetails).
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "p1", personalizationArgs = PersonalizationArgs(articleIds = listOf("p1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentByTag("article_roadblock") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("article_roadblock") is RoadblockFragment)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
