package com.sylavel.api.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.article3.FetchMode
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import java.net.InetSocketAddress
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

// J17: a story's images, opened as an article list opens the story, open the full-screen gallery at
// the tapped image; gifs are left out and the tapped index moves with them, and a tapped gif opens no
// gallery. The story comes from the content service (a server on this machine); the tall screen
// shows all its images at once.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h2400dp")
class GalleryActivityTest {
    private lateinit var server: HttpServer

    private fun image(name: String, format: String) =
        """{"content_type":"IMAGE","link":"http://127.0.0.1/$name.$format","format":"$format","caption":"Photo $name"}"""

    private val story = """{"content_type":"NEWS_STORY","id":"s1","headline":"Faces of the flood","paid_status":"NON_PREMIUM",""" +
        """"body":[${image("a", "jpg")},${image("b", "GIF")},${image("c", "gif")},${image("d", "png")}]}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/content/id/s1") { exchange ->
            // The article screen's feed client asks with its api key for a result list.
            val feed = exchange.requestURI.rawQuery.orEmpty().contains("api_key=")
            val body = (if (feed) """{"results":[$story]}""" else story).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        AppUtils.LOCAL_SERVER_PORT = ""
        server.stop(0)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    /** The story's tappable images, top to bottom. */
    private fun images(screen: View): List<SemanticsNode> =
        composeRoot(screen)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
            .filter { "title image" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .sortedBy { it.boundsInRoot.top }

    @Test
    fun theGalleryOpensAtTheTappedImageWithoutGifs() {
        // The article list's intent (ArticleNavigation.navigateToArticleDetails).
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "s1", currentPosition = 0,
            personalizationArgs = PersonalizationArgs(articleIds = listOf("s1")))
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java,
            ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)).setup()
        val article = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (images(article.window.decorView).size < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val images = images(article.window.decorView)
        assertEquals(4, images.size)

        images[2].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("a tapped gif opens no gallery", shadowOf(article).nextStartedActivity)

        images[3].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(article).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, started.component?.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started).setup()
        val pager = gallery.get().findViewById<ViewPager>(R.id.galleryPager)!!
        assertEquals("the gifs are left out", 2, pager.adapter!!.count)
        assertEquals("the tapped image is shown", 1, pager.currentItem)

        gallery.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
