/*
 * A real HTTP server on localhost serves the blog JSON at /blog-1, and answers HEAD requests with
 * only the Latest-Post-Hash header, whose value the test can change mid-run. The view model is
 * built on a Retrofit client for that server, driven through handleEvent and read through
 * uiStateFlow. The private waitFor idles the Robolectric main looper until a condition holds, and
 * idleFor moves the looper's clock forward so the poll fires. The view model is put in a
 * ViewModelStore so that clearing the store at the end clears it.
 */
package app.flags

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.selritia.data.SelriTiaDataSourceImpl
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.utils.SelriTiaRowPositionValues
import com.sylavel.selritia.services.SelriTiaApiServiceV2
import com.sylavel.selritia.ui.uimodels.HeadlineUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import com.sylavel.selritia.ui.uimodels.SelriTiaEntryHtmlUiModel
import com.sylavel.selritia.ui.uimodels.SelriTiaJoinConversationUiModel
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import selritia.events.SelriTiaAction
import selritia.models.Theme2
import selritia.utils.SelriTiaEncoderDecoder

// A live blog opened from its argument loads its posts from the live blog service (a server
// on this machine), pinned post first, long posts collapsed behind read-more, and a poll 30 s later
// shows the "new updates" button once the service's latest-post hash has changed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelriTiaViewModelTest {
    private lateinit var server: HttpServer
    @Volatile private var latestHash = "h1"

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/blog-1") { exchange ->
            exchange.responseHeaders.add("Latest-Post-Hash", latestHash)
            if (exchange.requestMethod == "HEAD") {
                // A length of -1 sends no body, as a HEAD reply needs; the exchange is then closed
                // by hand because no body stream is written and closed.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            } else {
                val body = BLOG.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun liveBlogLoadsItsPostsAndOffersUpdates() {
        // The base URL ends in a slash so the service's relative paths resolve against the server.
        val api = Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SelriTiaApiServiceV2::class.java)
        val viewModel = SelriTiaViewModel(
            SelriTiaDataSourceImpl(api),
            SavedStateHandle(),
            SelriTiaEncoderDecoder(),
            SelriTiaRowPositionValues(),
            ApplicationProvider.getApplicationContext(),
        )
        // Clearing this store at the end clears the view model, which ends the work it scoped to
        // itself before the server stops.
        val store = ViewModelStore().apply { put("live", viewModel) }
        val info = SelriTiaBasicInfo(
            articleId = "blog-1",
            headline = "Live: grand final",
            liveCoverageStatus = "enabled",
            isCommentsAllowed = true,
        )

        // The argument is passed as URI-encoded Gson JSON, and its article id blog-1 matches the
        // server's path.
        viewModel.handleEvent(SelriTiaAction.SetSelriTiaArgument(Uri.encode(Gson().toJson(info))))
        // Sent right after the argument is set, yet the load from that argument must still happen.
        viewModel.handleEvent(SelriTiaAction.ClearSelriTiaArgument)
        waitFor { viewModel.uiStateFlow.value.entries.any { it is SelriTiaEntryHtmlUiModel } }

        val state = viewModel.uiStateFlow.value
        // The configuration theme sport maps to SportTheme.
        assertEquals(Theme2.SportTheme, state.theme)
        assertEquals("Live: grand final", state.entries.filterIsInstance<HeadlineUiModel>().single().headline)
        assertTrue(state.entries.any { it is SelriTiaJoinConversationUiModel })
        val paragraphs = state.entries.filterIsInstance<SelriTiaEntryHtmlUiModel>()
        // Pinned post 12 comes first although it is listed second. Each html item becomes an entry
        // with the id post-paragraph, so post 11's five paragraphs are 11-1 to 11-5, and 12's
        // image produces no html entry.
        assertEquals(listOf("12-1", "11-1", "11-2", "11-3", "11-4", "11-5"), paragraphs.map { it.id })
        // Post 11 shows its first three paragraphs, while 11-4 and 11-5 stay hidden until
        // read-more.
        assertEquals(listOf(true, true, true, true, false, false), paragraphs.map { it.showBody })
        // Read-more sits on the first hidden paragraph.
        assertTrue(paragraphs.first { it.id == "11-4" }.showReadMore)
        // The highlight and the post share id 11, so a tap on the highlight finds the post.
        assertEquals(state.entries.indexOfLast { (it as? SelriTiaEntryHtmlUiModel)?.groupId == 11 }, viewModel.findOrLoadItemIndex("11"))

        viewModel.handleEvent(SelriTiaAction.ClickShowMoreParagraphButton(11, readMoreParagraphExpanded = true))
        val expanded = viewModel.uiStateFlow.value.entries.filterIsInstance<SelriTiaEntryHtmlUiModel>().filter { it.groupId == 11 }
        assertTrue(expanded.all { it.showBody })
        // After expanding, every paragraph of post 11 shows and the read-more flag stays on 11-5
        // only.
        assertEquals(listOf("11-5"), expanded.filter { it.showReadMore }.map { it.id })

        assertFalse(viewModel.uiStateFlow.value.showUpdateButton)
        latestHash = "h2"
        // Advances the main looper's clock by 30 s so the scheduled poll runs and sees h2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor { viewModel.uiStateFlow.value.showUpdateButton }
        store.clear()
    }

    /**
     * Unlike the shared waitFor, this one fails with timed out instead of returning after 10 s,
     * and it does not idle once more after the condition holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * The ordering and collapse checks rely on pinnedPost on post 12 and on the five html
         * items of post 11.
         */
        const val BLOG = """{"meta":{"lastUpdated":1700000000},"configuration":{"theme":"sport"},
            "entries":[
              {"id":11,"timestamp":1700000100,"headline":"Kick-off","keyEvent":true,"keyEventHeadline":"Match starts",
               "authors":[{"byline":"A. Writer"}],
               "itemizedContent":[{"type":"html","html":"<p>one</p>"},{"type":"html","html":"<p>two</p>"},
                 {"type":"html","html":"<p>three</p>"},{"type":"html","html":"<p>four</p>"},{"type":"html","html":"<p>five</p>"}]},
              {"id":12,"timestamp":1700000000,"headline":"Welcome","pinnedPost":true,
               "itemizedContent":[{"type":"html","html":"<p>welcome</p>"},{"type":"image","link":"http://localhost/a.jpg"}]}
            ]}"""
    }
}
