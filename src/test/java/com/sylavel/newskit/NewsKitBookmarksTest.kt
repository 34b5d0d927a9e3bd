/*
 * Each test builds the bookmark manager through NewsKit's provider method, over a new
 * BasicUserManager on the application's preferences. A newly built manager therefore reads what an
 * earlier one stored, and a restart is modelled that way. Add and delete announce
 * SavedArticleEvents on the EventBus the manager is given. The manager's own updateEvents stream
 * fires after the stored list has changed.
 */
package com.sylavel.newskit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.news.screens.events.EventBus
import com.news.screens.events.SavedArticleEvent
import com.news.screens.models.styles.Text
import com.news.screens.paywall.BasicPaywallManager
import com.news.screens.user.BasicUserManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams
import com.sylavel.newskit.di.app.NewsKitDynamicProviderDefaultsModule
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// NewsKit: an article saved from its frame is listed on the saved-articles screen, still
// after the app restarts, until the reader deletes it; each change is announced on the event bus.
@RunWith(RobolectricTestRunner::class)
class NewsKitBookmarksTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The config points at a host that bookmarks never contact.
     */
    private val appConfig = newsKitConfig(HOST)

    /** The bookmark manager as NewsKit's graph makes it, over the user's preferences. */
    private fun bookmarkManager(eventBus: EventBus) = NewsKitDynamicProviderDefaultsModule.provideBookmarkManager(
        Gson(), BasicUserManager(app, BasicPaywallManager()), appConfig, eventBus
    )

    @Test
    fun aSavedArticleIsListedOnTheSavedArticlesScreenUntilItIsDeleted() {
        // All three managers in this test share this bus, so events from the add and the delete
        // land in one list.
        val eventBus = EventBus()
        val events = mutableListOf<SavedArticleEvent>()
        eventBus.observable().subscribe { if (it is SavedArticleEvent) events.add(it) }
        val teaser = ArticleFrameParams().apply {
            articleId = "budget-2026"
            title = Text().apply { text = "Budget passes the Senate" }
        }

        bookmarkManager(eventBus).add(StoredArticleMetadata(teaser))

        // A second manager has no in-memory state of its own, so it shows only what the first one
        // stored.
        val afterRestart = bookmarkManager(eventBus)
        // The stored frame is rebuilt as BookmarkedArticleFrameParams of type "bookmarkedArticle",
        // not as the teaser's article params.
        val saved = afterRestart.localDataCollectionScreen.frames.single() as BookmarkedArticleFrameParams
        assertEquals("bookmarkedArticle", saved.type)
        assertEquals("budget-2026", saved.articleId)
        assertEquals("Budget passes the Senate", saved.title!!.text)

        afterRestart.delete("budget-2026")

        // A third manager confirms that the delete reached storage and did not only change memory.
        assertTrue(bookmarkManager(eventBus).localDataCollectionScreen.frames.isEmpty())
        // Events arrive in call order: the save with isSaved true, then the removal with false.
        assertEquals(listOf("budget-2026" to true, "budget-2026" to false), events.map { it.id to it.isSaved })
    }

    @Test
    fun anUpdateEventIsSentOnceTheChangedListIsStored() {
        val manager = bookmarkManager(EventBus())
        val seen = mutableListOf<List<String>>()
        // The subscriber reads the stored IDs at the moment each event arrives, so what it records
        // shows what was stored at that point.
        manager.updateEvents().subscribe { seen.add(manager.localDataIds()) }
        val teaser = ArticleFrameParams().apply { articleId = "budget-2026" }

        manager.add(StoredArticleMetadata(teaser))
        manager.delete("budget-2026")

        // If an event fired before storing, the first entry would be empty and the second would
        // still hold "budget-2026".
        assertEquals(listOf(listOf("budget-2026"), emptyList()), seen)
    }

    private companion object {
        // Saving and listing bookmarks reads nothing from the network.
        const val HOST = "http://localhost"
    }
}
