package com.news.metroreel.ui.photogallery

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.openSection
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shownView
import com.news.metroreel.startNext
import com.news.metroreel.waitFor
import com.sylavel.newskit.R
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME, NewsKit: a section (a collection theater through MERouter, served by the app's host on
// this machine) shows the served image gallery; tapping its image opens NewsKit's full-screen
// gallery, which pages through the gallery's photos.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEImageGalleryTest.LocalHostApp::class)
class MEImageGalleryTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("pictures", "pictures-top",
        """{"type":"imagegallery","portraitLayoutID":"default","caption":{"text":"Flood clean-up"},
          "thumbnail":{"url":"http://localhost:9/thumb.jpg","width":400,"height":300},
          "entries":[{"image":{"url":"http://localhost:9/one.jpg","width":400,"height":300},"caption":"One"},
            {"image":{"url":"http://localhost:9/two.jpg","width":400,"height":300},"caption":"Two"}]}"""))

    @Test
    fun theGalleryImageOpensTheFullScreenGalleryOnItsPhotos() {
        val controller = openSection("Pictures", "pictures")
        shownView<View>(controller.get(), R.id.gallery_image_view) { "Flood clean-up" in it }.performClick()

        val gallery = startNext(controller.get(), FullscreenImageGalleryActivity::class.java)
        val pager = gallery.get().findViewById<ViewPager2>(R.id.pager)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, pager.adapter!!.itemCount)
        settle(gallery, controller)
    }
}
