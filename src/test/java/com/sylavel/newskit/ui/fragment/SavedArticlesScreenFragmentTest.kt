/*
 * Starts the integrator app, saves two articles through the injected bookmark manager, and opens
 * SavedArticlesScreenFragment in a theater fragment activity. It polls the main looper until the
 * BookmarkScreenView holds a RecyclerView with items. It then lays the list out at a fixed size
 * and reads each row's headline. The articles are saved in one order and expected back in the
 * reverse order.
 */
package com.sylavel.newskit.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.news.screens.models.styles.Text
import com.sylavel.newskit.IntegratorApp
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkScreenView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// NewsKit: the saved-articles screen fragment, shown by an integrator's theater fragment
// activity of a NewsKit app, lists the articles the reader saved, newest first.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class SavedArticlesScreenFragmentTest {

    /** The integrator's activity: NewsKit's theater fragment activity with a saved-articles section. */
    class HostActivity : TheaterFragmentActivity(0) {
        /**
         * Fragments are placed in the FrameLayout that onCreate sets as the content view under
         * this same id.
         */
        override val fragmentContainerViewId: Int get() = R.id.container

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }

        /**
         * Shows the saved-articles fragment under the "saved" tag in the activity's container.
         */
        fun showSavedArticles() = replaceFragment("saved", FragmentBuilder { SavedArticlesScreenFragment() })
    }

    @Test
    fun theSavedArticlesScreenListsTheSavedArticles() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start(HOST)
        // The bookmark manager comes from the component's injection into
        // BookmarkScreenView.Injected, the type whose view the test later reads.
        val bookmarks = BookmarkScreenView.Injected().also { app.newsKitComponent.inject(it) }.bookmarkManager
        // "budget-2026" is saved before "storm-warning", so newest first puts the storm headline
        // at the top.
        for ((id, title) in listOf("budget-2026" to "Budget passes the Senate", "storm-warning" to "Storm warning for the coast")) {
            bookmarks.add(StoredArticleMetadata(ArticleFrameParams().apply {
                articleId = id
                this.title = Text().apply { text = title }
            }))
        }
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The AppCompat theme is set before setup, so it is in place when the activity is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        activity.showSavedArticles()

        var shown: RecyclerView? = null
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 seconds of sleep
        // in total, give the screen time to load the saved articles.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A list that is still empty does not count, so polling continues until at least one
            // article is in the adapter.
            shown = activity.findViewById<BookmarkScreenView?>(R.id.screen_container_view_id)?.recyclerView()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            if (shown != null) break
            Thread.sleep(25)
        }
        val list = shown ?: throw AssertionError("the saved articles were not shown")
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. A 1080 by 1920 area leaves room for
        // both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val headlines = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.article_frame_headline).text.toString()
        }
        assertEquals(listOf("Storm warning for the coast", "Budget passes the Senate"), headlines)
    }

    /**
     * Searches depth-first: the view itself if it is a RecyclerView, otherwise the first match
     * among its children in order, and null for any other leaf view.
     */
    private fun View.recyclerView(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).recyclerView() }
        }

    private companion object {
        // The saved articles are read from the device; nothing listens on this port.
        const val HOST = "http://localhost:9"
    }
}
