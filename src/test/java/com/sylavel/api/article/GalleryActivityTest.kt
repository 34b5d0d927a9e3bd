package com.sylavel.api.article

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.sylavel.api.content.model.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// J17: a story's images open in the full-screen gallery at the tapped image; gifs are left out
// and the tapped index moves with them, and a tapped gif opens no gallery.
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    private fun image(link: String, format: String) =
        Gson().fromJson("""{"link":"$link","format":"$format","caption":"$link"}""", Image::class.java)

    @Test
    fun theGalleryOpensAtTheTappedImageWithoutGifs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val images = listOf(
            image("http://127.0.0.1/a.jpg", "jpg"),
            image("http://127.0.0.1/b.gif", "GIF"),
            image("http://127.0.0.1/c.gif", "gif"),
            image("http://127.0.0.1/d.png", "png")
        )

        assertNull(GalleryActivity.createIntent(context, images, 1))

        val intent = GalleryActivity.createIntent(context, images, 3)!!
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.galleryPager)!!

        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }
}
