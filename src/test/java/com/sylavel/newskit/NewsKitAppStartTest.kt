package com.sylavel.newskit

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.screens.events.SavedArticleEvent
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J63 and J22 (NewsKit): an app started through NewsKitApplication's own wiring (its default
// component, frame registrations and injection) shows an article teaser as NewsKit's article frame,
// and the teaser's bookmark button saves the article for the saved-articles screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class NewsKitAppStartTest {

    @Test
    fun anArticleTeaserShowsAsNewsKitsArticleFrameAndItsBookmarkButtonSavesTheArticle() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start(HOST)
        val events = mutableListOf<SavedArticleEvent>()
        app.newsKitComponent.eventBus().observable().subscribe { if (it is SavedArticleEvent) events.add(it) }
        val teaser = ArticleFrameParams().apply {
            type = "article"
            articleId = "budget-2026"
            isShowBookmark = true
            title = Text().apply { text = "Budget passes the Senate" }
        }

        val frame = DataTransforms(app).paramsToFrame(teaser)
        assertTrue(frame is ArticleFrame)
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(app), FrameLayout(app), registry.getViewType(frame!!.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>).bind(frame as BaseArticleFrame<*>)

        assertEquals("Budget passes the Senate", holder.itemView.findViewById<TextView>(R.id.article_frame_headline).text.toString())
        val bookmark = holder.itemView.findViewById<ImageView>(R.id.article_frame_bookmark)
        assertEquals(app.getString(R.string.bookmark), bookmark.contentDescription)

        bookmark.performClick()

        assertEquals(app.getString(R.string.remove_bookmark), bookmark.contentDescription)
        assertEquals(listOf("budget-2026" to true), events.map { it.id to it.isSaved })
        // Another teaser of the same article finds it saved, so its button removes it again.
        assertEquals(false, (DataTransforms(app).paramsToFrame(teaser) as ArticleFrame).toggleBookmark())
    }

    private companion object {
        // Showing and saving a teaser reads nothing from the network.
        const val HOST = "http://localhost"
    }
}
