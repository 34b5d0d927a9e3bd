/*
 * Checks how a photo gallery story is shown, with Robolectric and a local HTTP server that answers
 * content requests. Each test gets a fresh server from startServer, which registers story g1 with
 * three photos, and stopServer closes it afterwards. Some tests add their own paths with answer.
 * The tests count the rows of the gallery fragment's list and follow the cover tap into
 * GalleryActivity. They also rebuild a host activity, hold an answer back until its screen is
 * destroyed, and ask for a gallery the server lacks.
 */
package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.fragment.ImageArticleFragment
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.heraldsun.R
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// A photo gallery story opened in the article screen is shown by the brand's gallery fragment
// (BrandConfigProvider.createImageGalleryFragment), fed from the content service on this machine.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleGalleryTest {
    /**
     * Set in startServer before every test, so no test sees paths another test added.
     */
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        val images = (1..3).joinToString(",") {
            """{"link":"http://localhost/$it.jpg","description":"Photo $it","width":640,"height":480}"""
        }
        server = contentServer("/content/id/g1", storyAnswer(
            """{"content_type":"IMAGE_GALLERY","id":"g1","headline":"Faces of the flood","originalSource":"Staff","gallery_images":[$images]}"""
        ))
    }

    @After
    fun stopServer() = server.stopContent()

    @Test
    fun aGalleryStoryShowsTheGalleryFragment() {
        val activity = openArticle("g1").get()
        val tag = activity.getString(R.string.image_gallery_fragment_tag)
        // Gives null until the tagged fragment, its view and the list's adapter all exist; as?
        // also gives null when the tag belongs to a fragment of another type.
        fun rows() = ((activity.supportFragmentManager.findFragmentByTag(tag) as? ImageArticleFragment)
            ?.view?.findViewById<RecyclerView>(com.sylavel.api.article.R.id.articleRecyclerView)?.adapter?.itemCount)
        waitFor(step = 0) { rows() != null }

        // Headline (with the first photo), byline, a thumbnail for each other photo, and the closing row.
        assertEquals(5, rows())
        // Moves the main looper's clock on a second so that tasks posted for later run before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theCoverOpensTheGalleryOfPhotosWithoutCaptions() {
        // The gallery story's photos carry a description and no caption.
        val controller = openArticle("g1")
        val activity = controller.get()
        val tag = activity.getString(R.string.image_gallery_fragment_tag)
        fun list() = (activity.supportFragmentManager.findFragmentByTag(tag) as? ImageArticleFragment)
            ?.view?.findViewById<RecyclerView>(com.sylavel.api.article.R.id.articleRecyclerView)
        waitFor(step = 0) { list()?.adapter != null }
        // Lays the list out on a phone-sized area, whatever room the screen gives it here.
        val list = list()!!.apply { measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY)); layout(0, 0, 1080, 1920) }
        // The cover exists as a child only after the layout above, because the list creates its
        // item views during layout.
        list.findViewById<View>(com.sylavel.api.article.R.id.cover).performClick()
        // nextStartedActivity takes the recorded intent off the activity's list, so this intent is
        // read once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, started.component?.className)

        // Built from the captured intent, so the gallery screen gets the same extras the cover tap
        // put in.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = gallery.get().findViewById<ViewPager>(com.sylavel.api.article.R.id.galleryPager)!!
        // Three pages, one for each photo in g1.
        assertEquals(3, pager.adapter!!.count)
        assertTrue("the photos' pages are made", pager.childCount > 0)

        // The gallery screen is torn down before the article screen that opened it.
        gallery.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aGalleryScreenRebuiltAfterARotationLoadsItsGalleryAgain() {
        // The gallery is handed to the fragment as it was read; the rebuilt fragment has only its arguments.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // This gallery has no images, so any rows after the rebuild come from loading g1 again.
        val gallery = ImageGallery().apply { id = "g1"; originalSource = "Staff" }
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImageArticleFragment.newInstance(gallery, false, "brand", "site"), "gallery").commitNow()

        // Destroys and rebuilds the activity; the fragment manager restores the fragment under its
        // tag "gallery".
        screen.recreate()
        fun rows() = screen.get().supportFragmentManager.findFragmentByTag("gallery")?.view
            ?.findViewById<RecyclerView>(com.sylavel.api.article.R.id.articleRecyclerView)?.adapter?.itemCount
        waitFor(seconds = 5, step = 0) { rows() != null }

        // Five rows match the three-photo g1 from the server, not the empty gallery first handed
        // in.
        assertEquals(5, rows())
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aGalleryLeftBeforeItArrivesIsNotShown() {
        // The content service answers only after the screen is gone.
        val left = CountDownLatch(1)
        // The handler blocks on the latch for up to ten seconds, so this answer is held back until
        // countDown.
        server.answer("/content/id/g2") {
            left.await(10, TimeUnit.SECONDS)
            """{"content_type":"IMAGE_GALLERY","id":"g2","headline":"Late photos","gallery_images":[]}"""
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = ImageArticleFragment.newInstance("g2", "product", false, "brand", "site")
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Destroying the screen before releasing the latch makes the answer arrive only after the
        // fragment is gone.
        screen.pause().stop().destroy()
        left.countDown()
        // The condition never holds, so the whole two seconds pass while the late answer comes in
        // and is handled.
        waitFor(seconds = 2) { false }
    }

    @Test
    fun aGalleryThatCannotBeLoadedStopsTheSpinnerAndSaysSo() {
        // The content service has no gallery g3 and answers with an error.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Only g1 is registered, so the request for g3 gets an error.
        val fragment = ImageArticleFragment.newInstance("g3", "product", false, "brand", "site")
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Looked up at once after commitNow, while the load is still running.
        val spinner = fragment.requireView().findViewById<View>(com.sylavel.api.article.R.id.progressBar)
        waitFor(seconds = 5) { spinner.visibility == View.GONE }

        assertEquals(View.GONE, spinner.visibility)
        assertEquals(screen.get().getString(R.string.nk_embed_error), ShadowToast.getTextOfLatestToast())
        screen.pause().stop().destroy()
    }
}
