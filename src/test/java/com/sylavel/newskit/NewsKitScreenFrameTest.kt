/*
 * Binds a screen frame's row, unbinds it and binds it again, then checks that the inner screen's
 * portrait layout still has the top margin of 10 given in its JSON. The app is started and the
 * ScreenFrame is built from inline params through DataTransforms. Its row comes from the view
 * holder registry that the component injects into FrameAdapter, looked up by the frame's view
 * type. The outer frame's own top margin of 8 is also present, so any value other than 10 means a
 * bind changed the inner layout.
 */
package com.sylavel.newskit

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.frame.ScreenFrame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// NewsKit screen frames: a screen row the list binds again to its frame keeps the served screen's
// layout, so its spacing does not grow with each bind.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class NewsKitScreenFrameTest {

    @Test
    @Suppress("DEPRECATION")
    fun aScreenRowBoundAgainKeepsTheScreensMargins() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        // The frame's params come from the inline JSON below, not from this host.
        app.start("http://localhost:9")
        val screen = DataTransforms(app).paramsToFrame(app.newsKitComponent.gson().fromJson(
            """{"type":"screen","portraitLayoutID":"default","margin":{"top":8},
              "screen":{"id":"inner","frames":[],"layouts":{"portraitLayout":{"margins":{"left":0,"top":10,"right":0,"bottom":0},"columns":1,"gutter":0}}}}""",
            FrameParams::class.java)) as ScreenFrame
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The registry is taken from a component-injected FrameAdapter.Injected, so the row is
        // built the way the app's frame adapters build it.
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val row = registry.makeViewHolder(LayoutInflater.from(page), FrameLayout(page), registry.getViewType(screen.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        // Binding, unbinding and binding again is the path a recycled row takes when the list
        // gives it back the same frame.
        row.bind(screen)
        row.unbind()

        row.bind(screen)

        // The expected 10 is the inner portraitLayout's top margin from the JSON, not the outer
        // frame's 8 and not a total such as 18.
        assertEquals(10, screen.params.screen.layouts!!.portraitLayout!!.margins.top)
    }
}
