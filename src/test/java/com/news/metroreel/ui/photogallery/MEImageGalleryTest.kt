package com.news.metroreel.ui.photogallery

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.waitFor
import com.news.screens.frames.FrameInjected
import com.sylavel.newskit.R
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J17 (ME, NewsKit): a section (a collection theater through MERouter, served by the app's host on
// this machine) shows the served image gallery; tapping its image opens NewsKit's full-screen
// gallery, which pages through the gallery's photos.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEImageGalleryTest.LocalHostApp::class)
class MEImageGalleryTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun theGalleryImageOpensTheFullScreenGalleryOnItsPhotos() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu.get(),
            MENavigation(ItemType.THEATER, "Pictures", "pictures", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val controller = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup()
        val root = controller.get().window.decorView
        val shownTexts = shown(controller.get()) { "Flood clean-up" in it && root.findViewById<View>(R.id.gallery_image_view) != null }
        val image = root.findViewById<View>(R.id.gallery_image_view)
        assertNotNull("no gallery shown; requested ${appHost.requested}, shown $shownTexts", image)
        image.performClick()

        val galleryIntent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FullscreenImageGalleryActivity::class.java.name, galleryIntent.component!!.className)
        val gallery = Robolectric.buildActivity(FullscreenImageGalleryActivity::class.java, galleryIntent).setup()
        val pager = gallery.get().findViewById<ViewPager2>(R.id.pager)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, pager.adapter!!.itemCount)

        gallery.pause().stop().destroy()
        controller.pause().stop().destroy()
        menu.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"pictures","type":"collection","screenIds":["pictures-top"]}]}""",
            "/theater/pictures" to """{"id":"pictures","type":"collection","screens":[{"id":"pictures-top",
                "frames":[{"type":"imagegallery","portraitLayoutID":"default","caption":{"text":"Flood clean-up"},
                  "thumbnail":{"url":"http://localhost:9/thumb.jpg","width":400,"height":300},
                  "entries":[{"image":{"url":"http://localhost:9/one.jpg","width":400,"height":300},"caption":"One"},
                    {"image":{"url":"http://localhost:9/two.jpg","width":400,"height":300},"caption":"Two"}]}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
