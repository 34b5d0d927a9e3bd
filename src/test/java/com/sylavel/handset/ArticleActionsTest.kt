package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import app.article3.FetchMode
import app.preference.LoadedPreference
import app.preference.UserPreferenceStore
import com.news.c3po.data.C3poPreference
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import java.net.InetSocketAddress
import kotlin.math.abs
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

// J20 share, J22 save and read saved, J11 follow: the article screen's bar and header buttons, on a story
// (without a standfirst) from the content service (a server on this machine), opened as an article list
// opens it (ArticleNavigation.navigateToArticleDetails: the article pager on the story's id).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleActionsTest {
    private lateinit var server: HttpServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private val story = """{"content_type":"NEWS_STORY","id":"a1","headline":"Storm hits the coast","comments_allowed":true,"paid_status":"NON_PREMIUM",""" +
        """"link":"https://www.example.com/news/storm-hits-the-coast/a1","byline":"Jane Doe",""" +
        """"primary_section":{"route":"news","caption":"News"},"authorsProfiles":[{"id":"jane-doe","name":"Jane Doe"}]}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/content/id/a1") { exchange ->
            // The article screen's feed client asks with its api key for a result list; the saved
            // articles' client asks for the content alone.
            val feed = exchange.requestURI.rawQuery.orEmpty().contains("api_key=")
            val body = (if (feed) """{"results":[$story]}""" else story).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        // Closing the screens ends their running effects, so that none runs on into the next test.
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun nodes(activity: ArticleMainActivity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun node(activity: ArticleMainActivity, text: String): SemanticsNode? =
        nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openArticle(): ArticleMainActivity {
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "a1", currentPosition = 0,
            personalizationArgs = PersonalizationArgs(articleIds = listOf("a1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).also { opened += it }.setup().get()
        // The bar's comments pill shows the count ("0") once the article is shown.
        waitFor { node(activity, "0") != null }
        return activity
    }

    /** The bar's buttons from left to right: save, (gift,) share, the comments pill. */
    private fun barButtons(activity: ArticleMainActivity): List<SemanticsNode> {
        val pill = node(activity, "0")!!.boundsInRoot
        return nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { abs(it.boundsInRoot.center.y - pill.center.y) < 10f }
            .sortedBy { it.boundsInRoot.left }
    }

    private fun textShown(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { textShown(group.getChildAt(it), text) } } == true

    // J20: the bar's share button offers the story's title and link to the apps that take a text.
    @Test
    fun shareOffersTheStorysLink() {
        val activity = openArticle()
        val buttons = barButtons(activity)
        buttons[buttons.size - 2].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.example.com/news/storm-hits-the-coast/a1"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J22: the bar's save button saves the story; the saved articles screen (as the menu's SavedArticlesAction
    // opens it) lists it.
    @Test
    fun aSavedStoryIsListedInSavedArticles() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val activity = openArticle()
        barButtons(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "a1" in AppPreferences.getSavedArticleIds(app) }
        assertEquals(listOf("a1"), AppPreferences.getSavedArticleIds(app))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val saved = Robolectric.buildActivity(SavedArticlesActivity::class.java, Intent(app, SavedArticlesActivity::class.java))
            .also { opened += it }.setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!textShown(saved.window.decorView, "Storm hits the coast") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        assertTrue("the saved story's headline is listed", textShown(saved.window.decorView, "Storm hits the coast"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J11: a premium reader follows the story's author from the byline's Follow button; the author is kept
    // among the followed facets on the device and the button reads Following.
    @Test
    fun followingTheAuthorKeepsTheFacetAndTurnsTheButton() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The premium status (AppPreferenceManager's), and the preference the home loads on start (MenuViewModel).
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("premium_status", true).commit()
        UserPreferenceStore.setPreference(LoadedPreference(C3poPreference(app).load()))
        val activity = openArticle()
        waitFor { node(activity, "Follow") != null }
        node(activity, "Follow")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { node(activity, "Following") != null }

        assertTrue(C3poPreference(app).load().facets.any { it.facetId == "jane-doe" })
        assertNotNull("the button reads Following", node(activity, "Following"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
