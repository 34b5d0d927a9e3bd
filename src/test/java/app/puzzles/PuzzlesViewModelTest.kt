/*
 * Runs three independent checks. The first loads the puzzles route from a local content server
 * into PuzzlesViewModel, which is built from the real AppModule providers. It polls `uiStateFlow`
 * until it leaves Loading, then checks the request sent, the list of puzzles, the page name
 * tracked for a click, and that access is denied. The second calls four carousel item click
 * handlers and expects each to forward its link, although the blocks carry no tracking info. The
 * third composes the games screen and reads where its nav controller starts.
 */
package app.puzzles

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthenticationApiHelper
import app.content.ContentClient
import app.di.AppModule
import app.games.GamesActivityV2Screen
import app.home.blocks2.HomeBlock
import app.puzzles.carousel.GalleryItemClickHandler
import app.puzzles.carousel.PollItemClickHandler
import app.puzzles.carousel.TextItemClickHandler
import app.puzzles.carousel.VideoItemClickHandler
import com.sylavel.api.content.model.NewsStory
import com.news.receipt.ReceiptService
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.service.tcog.TcogAPI
import events.PageViewEvent
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import tracking.ArticleFeed
import tracking.ExperimentTrackingInfo

// Handset: the puzzles screen's view model loads the "puzzles" route from the content API
// (a server on this machine), lists the playable puzzles and reports a card click; an unpaid
// reader without open house has no puzzle access. A carousel block's item click handler forwards
// a link click also when the block has no tracking info.
@RunWith(RobolectricTestRunner::class)
class PuzzlesViewModelTest {
    private lateinit var server: HttpServer
    /**
     * The last request URI, path and query together, as the server saw it.
     */
    private var requested: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requested = exchange.requestURI.toString()
            // The third result has no link, and the test expects it to be left out. The second has
            // standfirst "Medium", which becomes its difficulty.
            val body = ("""{"results":[""" +
                """{"id":"1","headline":"Cryptic crossword","link":"https://x.test/puzzles/cryptic-crossword/"},""" +
                """{"id":"2","headline":"Sudoku","standfirst":"Medium","link":"https://x.test/puzzles/sudoku/medium/"},""" +
                """{"id":"3","headline":"No link"}]}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun loadsPuzzlesTracksClicksAndDeniesUnpaidAccess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Passed to the view model without a trailing slash; Retrofit below needs the slash added.
        val baseUrl = "http://localhost:${server.address.port}"
        val api = Retrofit.Builder().baseUrl("$baseUrl/").build().create(TcogAPI::class.java)
        val tracked = mutableListOf<PageViewEvent>()
        val receiptService = ReceiptService(app)
        // The same helper supplies both the auth repository and its auth manager.
        val authHelper = AuthenticationApiHelper(app)
        val viewModel = PuzzlesViewModel(
            ContentClient(api, "key"),
            baseUrl,
            "key",
            app,
            object : ArticleFeed {
                // Keeps every tracked event so the click's page name can be checked.
                override fun track(event: PageViewEvent) { tracked += event }
            },
            AppModule.provideLocalRepository(AppModule.provideGson(), AppModule.provideDataStore(app)),
            AppModule.provideAuthRepository(authHelper, receiptService, authHelper.authManager),
        )

        val deadline = System.currentTimeMillis() + 10_000
        // Stops on any state other than Loading; a failure state would then make the cast to
        // Success throw.
        while (viewModel.uiStateFlow.value is PuzzlesViewModel.UiState.Loading &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The route "puzzles" and the key "key" are sent as query parameters.
        assertEquals("/wp-json/content/v1/newscorpau_get_content_by_route/?route=puzzles&spp_api_key=key", requested)
        val puzzles = (viewModel.uiStateFlow.value as PuzzlesViewModel.UiState.Success).puzzles
        // "No link" is absent, so only the two linked results become puzzles.
        assertEquals(listOf("Cryptic crossword", "Sudoku"), puzzles.map { it.headline })
        // Index 1 is Sudoku, whose standfirst "Medium" became its difficulty.
        assertEquals("Medium", puzzles[1].difficulty)

        // "cryptic-crossword" is matched before "crossword": fourth card, not third.
        viewModel.onPuzzleClick(puzzles[0])
        assertEquals("dt|puzzles|puzzles|4|cryptic-crossword|index|puzzles", tracked.single().eventData.pageName)

        // hasPuzzleAccess suspends, so runBlocking waits for it; no session is saved in this test.
        assertFalse(runBlocking { viewModel.hasPuzzleAccess() })
    }

    @Test
    fun itemClicksOfABlockWithoutTrackingInfoAreForwarded() {
        val story = NewsStory()
        val clicks = mutableListOf<String?>()
        // Keeps only the link and ignores the id and the tracking info.
        val onClick = { _: String?, link: String?, _: ExperimentTrackingInfo? -> clicks += link; Unit }

        // Each handler wraps a different HomeBlock kind around the same empty story and is called
        // with an id and a link.
        GalleryItemClickHandler(HomeBlock.HeroValsaRa(story), onClick)("1", "https://x.test/gallery")
        PollItemClickHandler(HomeBlock.SmallHorizontalThumbnailValsaRa(story), onClick)("2", "https://x.test/poll")
        TextItemClickHandler(HomeBlock.ThumbnailValsaRa(story), onClick)("3", "https://x.test/text")
        VideoItemClickHandler(HomeBlock.MediumHorizontalThumbnailValsaRa(story), onClick)("4", "https://x.test/video")

        // One link per handler, in the order they were called.
        assertEquals(listOf("https://x.test/gallery", "https://x.test/poll", "https://x.test/text", "https://x.test/video"), clicks)
    }

    // With no section given, the games screen opens on its NavHost's start destination.
    @Test
    fun gamesScreenWithoutASectionOpensOnItsStartDestination() {
        // Only created here, so the content is set before start and resume.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        var navController: NavHostController? = null
        screen.get().setContent {
            // Keeps the remembered controller so its destination can be read after composition.
            val controller = rememberNavController().also { navController = it }
            // A null first argument opens the screen with no section.
            GamesActivityV2Screen(null, controller, PaddingValues(), mutableStateOf(""), mutableStateOf<Section?>(null), {}, {})
        }
        screen.start().resume().visible()
        // Lets composition and the first navigation finish before reading the destination.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("games_route_graph", navController?.currentDestination?.route)
    }
}
