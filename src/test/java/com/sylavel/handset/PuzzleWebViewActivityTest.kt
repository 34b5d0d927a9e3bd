package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.sylavel.puzzles.ui.PuzzleWebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// On the main screen's Games tab (the puzzles of the content API's puzzles route, a server on
// this machine) a tapped puzzle opens in the puzzle player, PuzzleWebViewActivity, which loads the
// puzzle's address in its web view and, as the page starts, hands the page the app environment
// (window.DNA_APP_ENV) with the puzzle's id and the reader's access level.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PuzzleWebViewActivityTest {
    @Test
    fun aPuzzleOnTheGamesTabOpensInThePuzzlePlayer() {
        val url = "https://x.test/puzzles/cryptic-crossword/"
        val server = contentServer("/wp-json/content/v1/newscorpau_get_content_by_route/") {
            """{"results":[{"id":"p-1","headline":"Cryptic crossword","link":"$url"}]}"""
        }
        try {
            val mainController = openMainScreen()
            val main = mainController.get()
            waitForText(main, "Games", clickable = true)!!.click()
            val card = waitForText(main, "Cryptic crossword", clickable = true)
            assertNotNull("the puzzles list is shown", card)
            card!!.click()
            shadowOf(Looper.getMainLooper()).idle()

            val started = shadowOf(main).nextStartedActivity
            assertEquals(PuzzleWebViewActivity::class.java.name, started.component?.className)
            val controller = Robolectric.buildActivity(PuzzleWebViewActivity::class.java, started).setup()
            val player = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = findWebView(player.window.decorView)!!
            assertEquals(url, shadowOf(webView).lastLoadedUrl)

            shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
            val script = shadowOf(webView).lastLoadedUrl
            assertTrue(script, script.startsWith("javascript:(function() {window.DNA_APP_ENV = {"))
            assertTrue(script, script.contains("capiId:'p-1'"))
            assertTrue(script, script.contains("userAccessLevel:'anonymous'"))
            controller.pause().stop().destroy()
            mainController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            server.stopContent()
        }
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) }
        }
}
