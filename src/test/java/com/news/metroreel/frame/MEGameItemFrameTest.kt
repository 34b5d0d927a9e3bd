package com.news.metroreel.frame

import android.view.View
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.openSection
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shownView
import com.news.metroreel.ui.MEWebviewActivity
import com.news.screens.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: the games section (a collection theater through MERouter, served by the app's host on
// this machine) shows the served game tile, made by the frame MEApp registers; tapping it opens the
// game's page in the app's web view, with scripts and storage on and the game's slug for the
// page-view analytics.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEGameItemFrameTest.LocalHostApp::class)
class MEGameItemFrameTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MELocalHostApp(servedSection("games", "games-top",
        """{"type":"metrosGameItem","portraitLayoutID":"default","title":" Daily Crossword","url":"http://localhost:9/games/crossword"}"""))

    @Test
    fun tappingAServedGameTileOpensTheGameInTheWebView() {
        val controller = openSection("Games", "games")
        shownView<View>(controller.get(), R.id.image_frame_view).performClick()

        val game = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MEWebviewActivity::class.java.name, game.component!!.className)
        assertEquals("http://localhost:9/games/crossword", game.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals(" Daily Crossword", game.getStringExtra(MEWebviewActivity.EXTRA_TITLE))
        assertEquals("games/daily-crossword", game.getStringExtra(MEWebviewActivity.EXTRA_ANALYTICS_SLUG))
        assertTrue(game.getBooleanExtra(WebViewActivity.EXTRA_JS_ENABLED, false))
        settle(controller)
    }
}
