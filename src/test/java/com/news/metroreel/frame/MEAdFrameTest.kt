package com.news.metroreel.frame

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.ads.google.adunits.DFPAdUnit
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.AdFrameParams
import com.sylavel.newskit.frame.AdFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J60 (ME): an ad slot sent by the server is filled through the Google ad providers the ME app
// registers: its DFP banner is requested in the slot, and as the ad service has no ad for it (no
// fill) the slot collapses.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEAdFrameTest {

    @Test
    fun aDfpBannerIsRequestedInTheSlotWhichCollapsesOnNoFill() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = AdFrameParams().apply {
            type = "ad"
            providers = listOf(DFPAdUnit().apply { name = "dfp-banner"; size = "banner"; unitId = "/1234/news/home" })
        }
        val frame = DataTransforms(app).paramsToFrame(slot) as AdFrame
        val registry = FrameAdapter.Injected().also { app.component.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity), registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<AdFrame>).bind(frame)

        val container = holder.itemView.findViewById<ViewGroup>(R.id.ad_frame_root)
        assertEquals("ad_frame_tag", container.getChildAt(0)?.tag)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(container.isVisible)
    }
}
