package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.utils.AppPreferences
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

// Share, save and read saved, follow, the author's page: the article screen's bar and header buttons, on a story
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
        // The saved articles' client asks for the content alone.
        server = contentServer("/content/id/a1", storyAnswer(story))
    }

    @After
    fun stopServer() {
        close(opened)
        server.stopContent()
    }

    private fun openStory(): ArticleMainActivity {
        val activity = openArticle("a1").also { opened += it }.get()
        // The bar's comments pill shows the count ("0") once the article is shown.
        waitForText(activity, "0")
        return activity
    }

    private fun textShown(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { textShown(group.getChildAt(it), text) } } == true

    // The bar's share button offers the story's title and link to the apps that take a text.
    @Test
    fun shareOffersTheStorysLink() {
        val activity = openStory()
        val buttons = barButtons(activity.window.decorView)
        buttons[buttons.size - 2].click()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.example.com/news/storm-hits-the-coast/a1"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // The bar's save button saves the story; the saved articles screen (as the menu's SavedArticlesAction
    // opens it) lists it.
    @Test
    fun aSavedStoryIsListedInSavedArticles() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val activity = openStory()
        barButtons(activity.window.decorView).first().click()
        waitFor(step = 0) { "a1" in AppPreferences.getSavedArticleIds(app) }
        assertEquals(listOf("a1"), AppPreferences.getSavedArticleIds(app))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        val saved = Robolectric.buildActivity(SavedArticlesActivity::class.java, Intent(app, SavedArticlesActivity::class.java))
            .also { opened += it }.setup().get()
        waitFor(step = 20) { textShown(saved.window.decorView, "Storm hits the coast") }
        assertTrue("the saved story's headline is listed", textShown(saved.window.decorView, "Storm hits the coast"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // The byline's author name opens the author's page, the section front of the author's stories (its
    // logger reads the Firebase that the program's start initialises).
    @Test
    fun theBylineOpensTheAuthorsPage() {
        startFirebase()
        server.answer("/content/author/jane-doe") {
            """{"results":[{"content_type":"NEWS_STORY","id":"j2","headline":"Ferry timetable changes"}]}"""
        }
        val activity = openStory()
        val byline = waitForText(activity, "Jane Doe", merged = false)!!
        fun link(node: SemanticsNode): SemanticsNode? =
            node.children.firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: node.children.firstNotNullOfOrNull(::link)
        link(byline)!!.click()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SectionActivity::class.java.name, started.component!!.className)
        val author = Robolectric.buildActivity(SectionActivity::class.java, started).also { opened += it }.setup().get()
        assertNotNull("the author's story is listed", waitForText(author, "Ferry timetable changes"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // A connected subscriber (signed in at the start, preferences with the preference service, a server on this
    // machine) opens the story from a fresh start; the byline's Follow button follows its author on the service and
    // reads Following, which unfollows the author again.
    @Test
    fun followingTheAuthorKeepsTheFacetAndTurnsTheButton() {
        val preferences = PreferenceService()
        server.answer("/services/preferences", preferences::answer)
        try {
            startSubscriberSession()
            val activity = openStory()
            waitForText(activity, "Follow", clickable = true, step = 100)!!.click()
            waitForText(activity, "Following", clickable = true, step = 100)!!.click()
            // The service keeps the followed author as its facet f0.
            val unfollow = "unfollow (userId:\"think-1\", facetId: \"f0\")"
            waitFor(step = 100) { preferences.mutations.any { unfollow in it } }

            assertTrue("the author is followed: ${preferences.mutations}",
                preferences.mutations.any { "facetId: \"jane-doe\", type: author" in it })
            assertTrue("then unfollowed: ${preferences.mutations}", preferences.mutations.any { unfollow in it })
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        } finally {
            endSubscriberSession()
        }
    }
}
