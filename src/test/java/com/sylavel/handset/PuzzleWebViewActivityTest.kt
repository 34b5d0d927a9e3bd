package com.sylavel.handset

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.puzzles.ui.PuzzleWebViewActivity
import java.net.InetSocketAddress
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

// J39: on the main screen's Games tab (the puzzles of the content API's puzzles route, a server on
// this machine) a tapped puzzle opens in the puzzle player, PuzzleWebViewActivity, which loads the
// puzzle's address in its web view and, as the page starts, hands the page the app environment
// (window.DNA_APP_ENV) with the puzzle's id and the reader's access level.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PuzzleWebViewActivityTest {
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    // With merging on, a label is found on its clickable item.
    private fun node(activity: MainActivityV2, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    private fun waitFor(activity: MainActivityV2, text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, text) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return node(activity, text)
    }

    @Test
    fun aPuzzleOnTheGamesTabOpensInThePuzzlePlayer() {
        val url = "https://x.test/puzzles/cryptic-crossword/"
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/wp-json/content/v1/newscorpau_get_content_by_route/") { exchange ->
            val body = """{"results":[{"id":"p-1","headline":"Cryptic crossword","link":"$url"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
        try {
            val mainController = Robolectric.buildActivity(MainActivityV2::class.java,
                Intent(ApplicationProvider.getApplicationContext(), MainActivityV2::class.java)).setup()
            val main = mainController.get()
            waitFor(main, "Games")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val card = waitFor(main, "Cryptic crossword")
            assertNotNull("the puzzles list is shown", card)
            card!!.config[SemanticsActions.OnClick].action!!.invoke()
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
            AppUtils.LOCAL_SERVER_PORT = ""
            server.stop(0)
        }
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) }
        }
}
