package com.sylavel.handset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.puzzle.Puzzle
import com.sylavel.handset.utils.PuzzleLauncher
import com.sylavel.puzzles.ui.PuzzleWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J39: a puzzle opens in the puzzle player: PuzzleLauncher starts PuzzleWebViewActivity for it,
// which loads the puzzle's address in its web view and, as the page starts, hands the page the
// app environment (window.DNA_APP_ENV) with the puzzle's id and the reader's access level.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PuzzleWebViewActivityTest {
    @Test
    fun aPuzzleOpensInThePuzzlePlayer() {
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val url = "https://puzzles.example.com/sudoku?day=1"
        val puzzle = Puzzle(id = "p-1", headline = "Sudoku", standfirst = "", link = url, imageUrl = null)

        PuzzleLauncher.launchPuzzleWebView(caller, puzzle, url)

        val started = shadowOf(caller).nextStartedActivity
        assertEquals(PuzzleWebViewActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(PuzzleWebViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(player.window.decorView)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        val script = shadowOf(webView).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:(function() {window.DNA_APP_ENV = {"))
        assertTrue(script, script.contains("capiId:'p-1'"))
        assertTrue(script, script.contains("userAccessLevel:'anonymous'"))
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) }
        }
}
