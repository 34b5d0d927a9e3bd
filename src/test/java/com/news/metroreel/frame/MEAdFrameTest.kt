package com.news.metroreel.frame

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.meApp
import com.news.metroreel.openSection
import com.news.metroreel.requested
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shown
import com.news.metroreel.texts
import com.news.metroreel.waitFor
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: an ad slot in a section the app's host serves (opened through MERouter on the
// collection screen) is filled through the Google ad providers the ME app registers: its DFP
// banner is requested in the slot, and as the ad service has no ad for it (no fill) the slot
// collapses.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEAdFrameTest.LocalHostApp::class)
class MEAdFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("news", "news-top",
        """{"type":"article","portraitLayoutID":"default","articleId":"story-3","title":{"text":"Budget passes"}},
          {"type":"ad","portraitLayoutID":"default","providers":[{"name":"dfp-banner","size":"banner","unitId":"/1234/news/home"}]}"""))

    @Test
    fun aDfpBannerIsRequestedInTheSlotWhichCollapsesOnNoFill() {
        val controller = openSection("News", "news")
        val root = controller.get().window.decorView

        // The banner is looked for after each layout, before the no-fill answer (posted by the request) comes.
        var banner: View? = null
        var slot: ViewGroup? = null
        val look: (View) -> Unit = { view ->
            if (banner == null) view.findViewWithTag<View>("ad_frame_tag")?.let { banner = it; slot = it.parent as ViewGroup }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener { look(root) }
        val shownTexts = shown(controller.get(), { look(this); texts() }) { banner != null }
        assertTrue("no banner in the slot; requested $requested, shown $shownTexts", banner is AdManagerAdView)
        assertEquals(R.id.ad_frame_root, slot!!.id)

        waitFor { !slot!!.isVisible }
        assertFalse(slot!!.isVisible)
        assertTrue(requested.toString(), "/theater/news" in requested!!)
        settle(controller)
    }

    @Test
    fun anAdSlotReusedAfterAnAdWithNoFillFromEveryProviderCollapsesForTheNextAd() {
        fun frame(served: String) = DataTransforms(meApp).paramsToFrame(meApp.newsKitComponent.gson().fromJson(served, FrameParams::class.java))!!
        val banner = """{"name":"dfp-banner","size":"banner","unitId":"/1234/news/home"}"""
        val unfilled = frame("""{"type":"ad","portraitLayoutID":"default","providers":[$banner,$banner]}""")
        val next = frame("""{"type":"ad","portraitLayoutID":"default","providers":[$banner]}""")
        val section = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = FrameAdapter.Injected().also { meApp.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val slot = registry.makeViewHolder(LayoutInflater.from(section), FrameLayout(section), registry.getViewType(unfilled.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        slot.bind(unfilled)
        shadowOf(Looper.getMainLooper()).idle()
        slot.unbind()

        // The list reuses the slot for the next ad.
        slot.bind(next)
        assertTrue(slot.itemView.findViewWithTag<View>("ad_frame_tag") is AdManagerAdView)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(slot.itemView.findViewById<View>(R.id.ad_frame_root).isVisible)
    }
}
