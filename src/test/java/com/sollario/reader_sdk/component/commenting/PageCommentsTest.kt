/*
 * The first test builds a PSCommentingManager on its own and gives it a provider that records each
 * batch of article ids it is asked for, answering 120 for article-1 and 3 for every other id. It
 * then checks which ids were requested, which articles count as trending, and that a later single
 * request is answered only after the main looper runs. The second test uses the shared
 * ReaderManagerInstance: it clears the count cache, installs a provider that answers 7, and
 * registers an action observer. It then follows PSCommentingPresenter from onPageReady to the
 * button text and to the action sent on a click.
 */
package com.sollario.reader_sdk.component.commenting

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sollario.reader_sdk.IReaderManager
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager
import com.sollario.reader_sdk.component.encryption.IEncryptionManager
import com.sollario.reader_sdk.R
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.action.Action
import com.sollario.reader_sdk.component.action.IActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Reader SDK: a page of the e-edition shows a comment button with the count the host's
// comment provider gives, and tapping it sends the reader's OPEN_COMMENTS action for the page's
// commenting article. The counts the provider gives in one batch are kept, busy pages count as
// trending, and later count requests are answered from what is kept, on the UI thread.
@RunWith(RobolectricTestRunner::class)
class PageCommentsTest {

    /**
     * This fragment hosts the presenter; its only content is the empty container, with the id the
     * presenter looks up, into which the button goes.
     */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply {
                addView(FrameLayout(context).apply { id = R.id.commentButtonContainer })
            }
    }

    /**
     * Each page's commenting article is "article-" plus its id, which is what the provider and the
     * assertions match on.
     */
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
            // The provider answers synchronously, inside the prefetch call, so the counts are
            // already kept when prefetchCommentCounts returns.
            callback.onResult(articleIds.associateWith { if (it == "article-1") 120 else 3 })
        }
    }

    @Test
    fun prefetchedCountsAreKeptAndServedOnTheUiThread() {
        // All six getters return null, so the manager here has no context and no cache, content,
        // encryption, endpoint or parser manager.
        val manager = PSCommentingManager(object : IReaderManager {
            override fun getApplicationContext(): android.app.Application? = null
            override fun getCacheManager(): ICacheManager? = null
            override fun getContentManager(): IContentManager? = null
            override fun getEncryptionManager(): IEncryptionManager? = null
            override fun getEndpointManager(): com.sollario.reader_sdk.component.endpoints.IEndpointManager? = null
            override fun getParserManager(): com.sollario.reader_sdk.component.parser.IParserManager? = null
        })
        val provider = Provider()
        manager.setCommentProvider(provider)

        // Page 3 has commenting disabled, so its article is not in the batch; the second call
        // names only page 1, whose count is already kept.
        manager.prefetchCommentCounts(listOf(Page("1", true), Page("2", true), Page("3", false)))
        manager.prefetchCommentCounts(listOf(Page("1", true)))

        // Only one batch reached the provider: the repeat prefetch of article-1 was served from
        // the kept count, and article-3 was never asked for.
        assertEquals(listOf(listOf("article-1", "article-2")), provider.requested)
        // article-1 received 120 and article-2 received 3, so the trending threshold lies
        // somewhere above 3 and at or below 120.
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
        // The value is still -1 even though article-2's count is kept, because the answer is
        // posted to the main looper rather than given inside fetchCommentCount.
        assertEquals(-1, delivered)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, delivered)
    }

    @Test
    fun pageShowsCommentCountAndOpensComments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val reader = ReaderManagerInstance.getInstance()
        // The reader instance is shared between tests, so counts kept by earlier use are cleared
        // before this provider is installed.
        reader.commentingManager.clearCountCache()
        reader.commentingManager.setCommentProvider(object : ICommentingManager.ICommentProvider {
            override fun fetchCommentCount(
                articleId: String,
                callback: ICommentingManager.ICommentProvider.ICommentCallback
            ) = callback.onResult(articleId, 7)
        })
        val opened = mutableListOf<Action>()
        val observer = object : IActionListener {
            override fun handleAction(action: Action): Boolean = opened.add(action)
        }
        reader.actionManager.addObserver(observer)
        // The observer is both added and enabled before the click, and handleAction returns true
        // by adding to the list.
        reader.actionManager.enableObserver(observer)

        val presenter = PSCommentingPresenter.setup(fragment, Page("12", true))!!
        presenter.onPageReady()
        // Idling the main looper lets the count the provider gave reach the button.
        shadowOf(Looper.getMainLooper()).idle()

        val container = fragment.requireView().findViewById<ViewGroup>(R.id.commentButtonContainer)
        // The button is the second child of the first view the presenter put into the container.
        val button = (container.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("View comments (7)", button.text.toString())

        button.performClick()
        assertEquals(Action.ActionName.OPEN_COMMENTS, opened.single().name)
        assertEquals("article-12", opened.single().getParam(Action.ActionParam.COMMENT_ARTICLE_ID))
        // The observer is removed from the shared action manager so that later actions do not
        // reach this list.
        reader.actionManager.removeObserver(observer)
    }
}
