/*
 * The shared contentServer helper serves one story, openArticle opens it, and the tappable images
 * are found among the Compose semantics nodes of the article's window. The story body holds four
 * images in the order jpg, GIF, gif and png, so the images at indexes 1 and 2 are gifs. Tapping
 * index 2 must start nothing, and tapping index 3 must start GalleryActivity, which the test then
 * builds from the captured intent. The tall screen qualifier keeps all four images laid out at
 * once, so all of them appear as nodes.
 */
package com.sylavel.api.article

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.click
import com.sylavel.handset.contentServer
import com.sylavel.handset.nodes
import com.sylavel.handset.openArticle
import com.sylavel.handset.stopContent
import com.sylavel.handset.storyAnswer
import com.sylavel.handset.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A story's images, opened as an article list opens the story, open the full-screen gallery at
// the tapped image; gifs are left out and the tapped index moves with them, and a tapped gif opens no
// gallery. The story comes from the content service (a server on this machine); the tall screen
// shows all its images at once.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h2400dp")
class GalleryActivityTest {
    private lateinit var server: HttpServer

    /**
     * The format is copied as given into both the link and the format field, so "GIF" and "gif"
     * cover both letter cases.
     */
    private fun image(name: String, format: String) =
        """{"content_type":"IMAGE","link":"http://127.0.0.1/$name.$format","format":"$format","caption":"Photo $name"}"""

    private val story = """{"content_type":"NEWS_STORY","id":"s1","headline":"Faces of the flood","paid_status":"NON_PREMIUM",""" +
        """"body":[${image("a", "jpg")},${image("b", "GIF")},${image("c", "gif")},${image("d", "png")}]}"""

    @Before
    fun startServer() {
        // The story JSON is served for the s1 id that both tests open.
        server = contentServer("/content/id/s1", storyAnswer(story))
    }

    @After
    fun stopServer() = server.stopContent()

    /** The story's tappable images, top to bottom. */
    private fun images(screen: View): List<SemanticsNode> =
        nodes(screen)
            .filter { "title image" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .sortedBy { it.boundsInRoot.top }

    @Test
    fun theGalleryOpensAtTheTappedImageWithoutGifs() {
        // The article list's intent (ArticleNavigation.navigateToArticleDetails).
        val controller = openArticle("s1")
        val article = controller.get()
        // The loop polls until four image nodes exist, because the story arrives from the server
        // after the article opens.
        waitFor(step = 0) { images(article.window.decorView).size >= 4 }
        val images = images(article.window.decorView)
        assertEquals(4, images.size)

        images[2].click()
        shadowOf(Looper.getMainLooper()).idle()
        // images[2] is the lowercase gif, so the article started no activity.
        assertNull("a tapped gif opens no gallery", shadowOf(article).nextStartedActivity)

        images[3].click()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(article).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, started.component?.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started).setup()
        val pager = gallery.get().findViewById<ViewPager>(R.id.galleryPager)!!
        // Removing the two gifs from the four images leaves the jpg and the png.
        assertEquals("the gifs are left out", 2, pager.adapter!!.count)
        // The tapped index 3, the png, minus the two gifs before it gives pager item 1.
        assertEquals("the tapped image is shown", 1, pager.currentItem)

        // Both activities are torn down, and the main looper then advances a second, which runs
        // delayed work their teardown queued.
        gallery.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aTurnedGalleryKeepsItsImages() {
        val controller = openArticle("s1")
        val article = controller.get()
        waitFor(step = 0) { images(article.window.decorView).size >= 4 }
        images(article.window.decorView)[3].click()
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(article).nextStartedActivity).setup()

        // Turning the screen makes a new gallery after the old one is gone.
        gallery.recreate()
        // The pager is looked up again on the recreated activity, since the earlier instance is
        // destroyed.
        val pager = gallery.get().findViewById<ViewPager>(R.id.galleryPager)!!
        assertEquals("the turned gallery keeps its images", 2, pager.adapter!!.count)
        assertEquals("and the shown one", 1, pager.currentItem)

        // The recreated gallery and the article are torn down in the same way as in the first
        // test.
        gallery.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
