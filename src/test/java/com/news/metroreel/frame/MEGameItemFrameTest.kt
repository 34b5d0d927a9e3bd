package com.news.metroreel.frame

import android.app.Activity
import android.os.Looper
import android.view.View
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.screens.frames.FrameInjected
import com.news.screens.ui.web.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J39 (ME): the games section (a collection theater through MERouter, served by the app's host on
// this machine) shows the served game tile, made by the frame MEApp registers; tapping it opens the
// game's page in the app's web view, with scripts and storage on and the game's slug for the
// page-view analytics.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEGameItemFrameTest.LocalHostApp::class)
class MEGameItemFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun tappingAServedGameTileOpensTheGameInTheWebView() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val menu = Robolectric.buildActivity(Activity::class.java).setup()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu.get(),
            MENavigation(ItemType.THEATER, "Games", "games", TheaterType.COLLECTION, null, null, null), emptyMap())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)

        val controller = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup()
        val root = controller.get().window.decorView
        shown(controller.get()) { root.findViewById<View>(R.id.image_frame_view) != null }
        val tile = root.findViewById<View>(R.id.image_frame_view)
        assertNotNull("no game tile shown; requested ${appHost.requested}", tile)
        tile.performClick()

        val game = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MEWebviewActivity::class.java.name, game.component!!.className)
        assertEquals("http://localhost:9/games/crossword", game.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals(" Daily Crossword", game.getStringExtra(MEWebviewActivity.EXTRA_TITLE))
        assertEquals("games/daily-crossword", game.getStringExtra(MEWebviewActivity.EXTRA_ANALYTICS_SLUG))
        assertTrue(game.getBooleanExtra(WebViewActivity.EXTRA_JS_ENABLED, false))

        controller.pause().stop().destroy()
        menu.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"games","type":"collection","screenIds":["games-top"]}]}""",
            "/theater/games" to """{"id":"games","type":"collection","screens":[{"id":"games-top",
                "frames":[{"type":"metrosGameItem","portraitLayoutID":"default",
                  "title":" Daily Crossword","url":"http://localhost:9/games/crossword"}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
