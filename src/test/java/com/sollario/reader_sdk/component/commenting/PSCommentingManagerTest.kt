package com.sollario.reader_sdk.component.commenting

import android.os.Looper
import com.sollario.reader_sdk.IReaderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J27 (reader SDK): the e-edition asks the host's comment provider for the pages' comment counts in
// one batch, keeps them, marks busy pages as trending and answers later count requests from what it
// keeps, on the UI thread.
@RunWith(RobolectricTestRunner::class)
class PSCommentingManagerTest {

    private class Page(private val id: String, private val enabled: Boolean) : ICommentable {
        override fun getId() = id
        override fun getName() = "page $id"
        override fun getCommentArticleId() = "article-$id"
        override fun isCommentingEnabled() = enabled
    }

    private class Provider : ICommentingManager.ICommentProvider {
        val requested = mutableListOf<List<String>>()
        override fun prefetchCommentCounts(
            articleIds: List<String>,
            callback: ICommentingManager.ICommentProvider.IPrefetchCallback
        ) {
            requested += articleIds
            callback.onResult(articleIds.associateWith { if (it == "article-1") 120 else 3 })
        }
    }

    @Test
    fun prefetchedCountsAreKeptAndServedOnTheUiThread() {
        val manager = PSCommentingManager(object : IReaderManager {})
        val provider = Provider()
        manager.setCommentProvider(provider)

        manager.prefetchCommentCounts(listOf(Page("1", true), Page("2", true), Page("3", false)))
        manager.prefetchCommentCounts(listOf(Page("1", true)))

        assertEquals(listOf(listOf("article-1", "article-2")), provider.requested)
        assertTrue(manager.isTrending("article-1"))
        assertFalse(manager.isTrending("article-2"))
        assertFalse(manager.hasCachedCommentCount("article-3"))

        var delivered = -1
        manager.fetchCommentCount("article-2", object : ICommentingManager.ICommentProvider.ICommentCallback {
            override fun onResult(articleId: String, commentCount: Int) {
                delivered = commentCount
            }

            override fun onError(articleId: String, error: Exception) = Unit
        })
        assertEquals(-1, delivered)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, delivered)
    }
}
