package com.news.metroreel.frame

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.shown
import com.news.metroreel.texts
import com.news.metroreel.waitFor
import com.news.screens.frames.FrameInjected
import com.sylavel.newskit.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J60 (ME): an ad slot in a section the app's host serves (opened through MERouter on the
// collection screen) is filled through the Google ad providers the ME app registers: its DFP
// banner is requested in the slot, and as the ad service has no ad for it (no fill) the slot
// collapses.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEAdFrameTest.LocalHostApp::class)
class MEAdFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aDfpBannerIsRequestedInTheSlotWhichCollapsesOnNoFill() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu.get(),
            MENavigation(ItemType.THEATER, "News", "news", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup()
        val root = controller.get().window.decorView

        // The banner is looked for after each layout, before the no-fill answer (posted by the request) comes.
        var banner: View? = null
        var slot: ViewGroup? = null
        val look: (View) -> Unit = { view ->
            if (banner == null) view.findViewWithTag<View>("ad_frame_tag")?.let { banner = it; slot = it.parent as ViewGroup }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener { look(root) }
        val shownTexts = shown(controller.get(), { look(this); texts() }) { banner != null }
        assertTrue("no banner in the slot; requested ${appHost.requested}, shown $shownTexts", banner is AdManagerAdView)
        assertEquals(R.id.ad_frame_root, slot!!.id)

        waitFor { !slot!!.isVisible }
        assertFalse(slot!!.isVisible)
        assertTrue(appHost.requested.toString(), "/theater/news" in appHost.requested)

        controller.pause().stop().destroy()
        menu.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"news","type":"collection","screenIds":["news-top"]}]}""",
            "/theater/news" to """{"id":"news","type":"collection","screens":[{"id":"news-top",
                "frames":[{"type":"article","portraitLayoutID":"default","articleId":"story-3",
                  "title":{"text":"Budget passes"}},
                  {"type":"ad","portraitLayoutID":"default","providers":[{"name":"dfp-banner","size":"banner",
                  "unitId":"/1234/news/home"}]}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
