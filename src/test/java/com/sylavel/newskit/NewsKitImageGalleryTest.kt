/*
 * Parses a served gallery with the app's Gson, gives the frame container info and binds it into a
 * holder from the app's registry. Tapping the image makes the host activity start
 * FullscreenImageGalleryActivity; Robolectric records that intent, and the test builds the
 * activity from it. The test then checks the pager's page count, the one ScreenLoaded event and
 * the container info passed in the intent. Finally it moves to the second page, reads its caption,
 * and closes, expecting RESULT_OK with the index of the page last shown.
 */
package com.sylavel.newskit

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.ScreenLoaded
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.frame.ImageGalleryFrame
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// NewsKit galleries: a served image gallery frame, parsed by the app's Gson (with its verifiers),
// opens fullscreen through NewsKit's intent helper on a tap, shows every picture with its caption
// from the tapped gallery, reports the screen, and hands back the picture last shown when closed.
@RunWith(RobolectricTestRunner::class)
@Config(application = IntegratorApp::class)
class NewsKitImageGalleryTest {

    @Test
    fun aTappedGalleryOpensFullscreenWithItsPicturesAndReturnsThePictureShownLast() {
        val app = ApplicationProvider.getApplicationContext<IntegratorApp>()
        app.start(HOST)
        val screens = mutableListOf<String>()
        // The subscription is made before the tap, so the screen event the fullscreen activity
        // sends is captured.
        app.newsKitComponent.eventBus().observable().subscribe { if (it is ScreenLoaded) screens.add(it.screenName) }
        val served = """{"type":"imagegallery","portraitLayoutID":"default","backgroundColor":"#FFFFFF",
            "thumbnail":{"url":"$HOST/img/harbour-thumb.jpg"},
            "entries":[{"image":{"url":"$HOST/img/harbour.jpg"},"caption":"The harbour at dawn"},
                       {"image":{"url":"$HOST/img/bridge.jpg"},"caption":"The bridge at night"}]}"""

        // The app's Gson is used rather than a plain one, so the app's verifiers run on the served
        // JSON.
        val params = app.newsKitComponent.gson().fromJson(served, FrameParams::class.java)
        val frame = DataTransforms(app).paramsToFrame(params) as ImageGalleryFrame
        // The article screen showing the frame hands it its container info.
        frame.containerInfo = ContainerInfo("article", "harbour-story", "news")
        // The article screen that shows the frame.
        val article = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(article), FrameLayout(article), registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<ImageGalleryFrame>).bind(frame)
        // Tapping the gallery image starts the fullscreen activity from the activity that hosts
        // the row.
        holder.itemView.findViewById<android.view.View>(R.id.gallery_image_view).performClick()

        val opened = shadowOf(article).nextStartedActivity
        assertEquals(FullscreenImageGalleryActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(FullscreenImageGalleryActivity::class.java, opened).setup()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // There is one page per served entry: two.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(listOf("Gallery Fullscreen"), screens)
        // The ContainerInfo is carried as a serializable extra, and its id is the second
        // constructor argument, "harbour-story".
        assertEquals("harbour-story", (opened.getSerializableExtra(FullscreenImageGalleryActivity.EXTRA_CONTAINER_INFO) as ContainerInfo).id)

        // Passing false skips the smooth scroll, so one idle pass is enough to show page 1.
        pager.setCurrentItem(1, false)
        shadowOf(activity.mainLooper).idle()
        // The first child of ViewPager2 is its inner RecyclerView; the !! fails the test if page 1
        // has no attached holder.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("The bridge at night", page.findViewById<TextView>(R.id.caption).text.toString())
        activity.findViewById<android.view.View>(R.id.close_text).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of -1 would show up if the result carried no index at all.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra(FullscreenImageGalleryActivity.RESULT_CURRENT_INDEX, -1))
    }

    private companion object {
        // The pictures are never fetched: nothing listens on this port.
        const val HOST = "http://localhost:9"
    }
}
