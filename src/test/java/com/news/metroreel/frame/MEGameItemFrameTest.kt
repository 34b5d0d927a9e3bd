package com.news.metroreel.frame

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.ui.MEWebviewActivity
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.ui.web.WebViewActivity
import com.sylavel.newskit.frame.ImageFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J39 (ME): a game tile sent by the server is made by the frame MEApp registers; tapping it opens
// the game's page in the app's web view, with scripts and storage on and the game's slug for the
// page-view analytics.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEGameItemFrameTest {

    @Test
    fun tappingAServedGameTileOpensTheGameInTheWebView() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screenFrames = """[{"type":"metrosGameItem","portraitLayoutID":"default",
            "title":" Daily Crossword","url":"http://localhost:9/games/crossword"}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)

        val frame = DataTransforms(activity).paramsToFrames(params).single()
        assertTrue(frame is MEGameItemFrame)
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<ImageFrame>).bind(frame as ImageFrame)

        holder.itemView.findViewById<View>(R.id.image_frame_view).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MEWebviewActivity::class.java.name, opened.component!!.className)
        assertEquals("http://localhost:9/games/crossword", opened.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals(" Daily Crossword", opened.getStringExtra(MEWebviewActivity.EXTRA_TITLE))
        assertEquals("games/daily-crossword", opened.getStringExtra(MEWebviewActivity.EXTRA_ANALYTICS_SLUG))
        assertTrue(opened.getBooleanExtra(WebViewActivity.EXTRA_JS_ENABLED, false))
    }
}
