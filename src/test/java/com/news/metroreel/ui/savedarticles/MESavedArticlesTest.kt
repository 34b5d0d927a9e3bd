package com.news.metroreel.ui.savedarticles

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.shown
import com.news.metroreel.withText
import com.news.screens.frames.FrameInjected
import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J22 (ME): the menu's Saved item (MERouter) opens the saved-articles screen, which lists an
// article the user saved as ME's bookmarked frame, with a "Remove" option behind the row; taking
// that option deletes the saved article.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESavedArticlesTest.LocalHostApp::class)
class MESavedArticlesTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aSavedArticleIsListedAndItsRemoveOptionDeletesIt() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val bookmarks = MESavedArticlesActivity.MESavedArticlesInjection().also { app.component.inject(it) }.bookmarkManager
        bookmarks.add(MEStoredArticleMetadata(ArticleFrameParams().apply {
            articleId = "article-1"
            title = Text().apply { text = "Saved story" }
        }))
        val menu = Robolectric.buildActivity(Activity::class.java).setup()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu.get(), MENavigation(ItemType.SAVED, "Saved", null, null, null, null, null), emptyMap())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(MESavedArticlesActivity::class.java.name, opened.component!!.className)

        val controller = Robolectric.buildActivity(MESavedArticlesActivity::class.java, opened).setup()
        val root = controller.get().window.decorView
        val texts = shown(controller.get()) { "Saved story" in it }
        assertTrue("shown $texts", "Saved story" in texts)
        val row = generateSequence<View>(root.withText("Saved story")) { it.parent as? ViewGroup }
            .first { it.findViewById<ViewGroup>(R.id.frame_behind_menu) != null }
        val remove = row.findViewById<ViewGroup>(R.id.frame_behind_menu).findViewById<ViewGroup>("delete".hashCode())
        remove.getChildAt(0).performClick()

        assertFalse(bookmarks.isStored("article-1"))
        controller.pause().stop().destroy()
        menu.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        /** The app's host, on this machine. */
        val appHost = MELocalHost(mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home","killListTheater":"kill-list"},
                "theaters":[{"id":"saved-articles","type":"collection","screenIds":["saved"]}]}""",
            "/theater/kill-list" to """{"id":"kill-list","type":"article","screens":[]}""",
            "/theater/saved-articles" to """{"id":"saved-articles","type":"collection","screens":[{"id":"saved","frames":[]}]}"""
        ))
    }
}
