package com.news.metroreel.ui.savedarticles

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.frame.BaseArticleFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J22 (ME): an article the user saved is listed on the saved-articles screen as ME's bookmarked
// frame, with a "Remove" option behind the row; taking that option deletes the saved article.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESavedArticlesTest {

    @Test
    fun aSavedArticleIsListedAndItsRemoveOptionDeletesIt() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val bookmarks = MESavedArticlesActivity.MESavedArticlesInjection().also { app.component.inject(it) }.bookmarkManager
        bookmarks.add(MEStoredArticleMetadata(ArticleFrameParams().apply {
            articleId = "article-1"
            title = Text().apply { text = "Saved story" }
        }))
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val frame = DataTransforms(activity).paramsToFrames(bookmarks.localDataCollectionScreen.frames).single()
        assertTrue(frame is MEBookmarkedArticleFrame)
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<BaseArticleFrame<*>>).bind(frame as BaseArticleFrame<*>)
        assertEquals("Saved story", holder.itemView.findViewById<TextView>(R.id.article_frame_headline).text.toString())

        val remove = holder.itemView.findViewById<ViewGroup>(R.id.frame_behind_menu).findViewById<ViewGroup>("delete".hashCode())
        remove.getChildAt(0).performClick()

        assertFalse(bookmarks.isStored("article-1"))
    }
}
