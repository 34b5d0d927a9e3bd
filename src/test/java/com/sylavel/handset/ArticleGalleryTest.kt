package com.sylavel.handset

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.article3.FetchMode
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.article.fragment.ImageArticleFragment
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A photo gallery story opened in the article screen is shown by the brand's gallery fragment
// (BrandConfigProvider.createImageGalleryFragment), fed from the content service on this machine.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleGalleryTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/content/id/g1") { exchange ->
            val images = (1..3).joinToString(",") {
                """{"link":"http://localhost/$it.jpg","description":"Photo $it","width":640,"height":480}"""
            }
            val body = """{"results":[{"content_type":"IMAGE_GALLERY","id":"g1","headline":"Faces of the flood","gallery_images":[$images]}]}"""
                .toByteArray()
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

    @Test
    fun aGalleryStoryShowsTheGalleryFragment() {
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "g1", personalizationArgs = PersonalizationArgs(articleIds = listOf("g1")))
        val intent = ArticlePagerActivityV2.createIntent(ApplicationProvider.getApplicationContext(), args)
        val activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup().get()
        val tag = activity.getString(R.string.image_gallery_fragment_tag)
        fun rows() = ((activity.supportFragmentManager.findFragmentByTag(tag) as? ImageArticleFragment)
            ?.view?.findViewById<RecyclerView>(com.sylavel.api.article.R.id.articleRecyclerView)?.adapter?.itemCount)
        val deadline = System.currentTimeMillis() + 10_000
        while (rows() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Headline (with the first photo), byline, a thumbnail for each other photo, and the closing row.
        assertEquals(5, rows())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
