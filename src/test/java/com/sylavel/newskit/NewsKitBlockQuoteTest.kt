/*
 * Uses the app's own Gson to parse two blockquote frames, one with a quote text and one without.
 * It binds the first into a holder from the app's registry, then unbinds it. Binding the second
 * into that same holder must leave the quote view empty, so nothing from the first binding shows.
 */
package com.sylavel.newskit

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// NewsKit block quotes: a quote row the list reuses for another served quote frame shows that frame's quote only.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class NewsKitBlockQuoteTest {

    @Test
    fun aQuoteRowReusedForAQuoteFrameWithoutQuoteShowsNoText() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start("http://localhost:9")
        // Gson builds the params from the served JSON and DataTransforms maps them to a frame; !!
        // fails the test if no frame is made.
        fun frame(served: String) = DataTransforms(app).paramsToFrame(app.newsKitComponent.gson().fromJson(served, FrameParams::class.java))!!
        val quoted = frame("""{"type":"blockquote","portraitLayoutID":"default","blockquote":{"text":"We will rebuild"}}""")
        val unquoted = frame("""{"type":"blockquote","portraitLayoutID":"default"}""")
        val article = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        // The holder is made for the quoted frame's view type; both frames share the type
        // "blockquote".
        @Suppress("UNCHECKED_CAST")
        val row = registry.makeViewHolder(LayoutInflater.from(article), FrameLayout(article), registry.getViewType(quoted.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        // Bind, unbind, then bind again is what a list does when it reuses a row for another item.
        row.bind(quoted)
        row.unbind()

        row.bind(unquoted)

        // The quote text is taken to be the row's second child; the cast fails if that child is
        // not a TextView.
        assertEquals("", ((row.itemView as ViewGroup).getChildAt(1) as TextView).text.toString())
    }
}
