package com.news.metroreel.ui.savedarticles

import android.view.View
import android.view.ViewGroup
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.assertShown
import com.news.metroreel.openItem
import com.news.metroreel.saveStory
import com.news.metroreel.servedApp
import com.news.metroreel.servedSaved
import com.news.metroreel.settle
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.withText
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the menu's Saved item (MERouter) opens the saved-articles screen, which lists an
// article the user saved as ME's bookmarked frame, with a "Remove" option behind the row; taking
// that option deletes the saved article.
@RunWith(RobolectricTestRunner::class)
@Config(application = MESavedArticlesTest.LocalHostApp::class)
class MESavedArticlesTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(mapOf(
        "/app/metroreel" to servedApp("saved-articles" to "saved", metadata = ""","killListTheater":"kill-list"""")) + servedSaved)

    @Test
    fun aSavedArticleIsListedAndItsRemoveOptionDeletesIt() {
        val bookmarks = saveStory()
        val controller = openItem(MENavigation(ItemType.SAVED, "Saved", null, null, null, null, null), MESavedArticlesActivity::class.java)
        assertShown(controller.get()) { "Saved story" in it }
        val row = generateSequence<View>(controller.get().window.decorView.withText("Saved story")) { it.parent as? ViewGroup }
            .first { it.findViewById<ViewGroup>(R.id.frame_behind_menu) != null }
        val remove = row.findViewById<ViewGroup>(R.id.frame_behind_menu).findViewById<ViewGroup>("delete".hashCode())
        remove.getChildAt(0).performClick()

        assertFalse(bookmarks.isStored("article-1"))
        settle(controller)
    }
}
