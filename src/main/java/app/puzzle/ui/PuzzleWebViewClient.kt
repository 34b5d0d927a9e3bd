/*
 * Page lifecycle client that keeps an injected environment in the page and reports when the user
 * leaves the starting URL. onInject runs as soon as a page starts. 250 ms after the page finishes,
 * a probe checks for window.DNA_APP_ENV and calls onInject again if it is absent. A second probe 3
 * s after finish logs comment-element diagnostics; it reaches the view through the webViewState
 * that PuzzleWebViewContent fills. Link taps away from the original URL are reported on the main
 * thread, while the WebView still loads them itself.
 */
package app.puzzle.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.logging2.Logger2

internal class PuzzleWebViewClient(
    private val onInject: (WebView) -> Unit,
    private val url: String,
    private val onNavigatedAway: () -> Unit,
    private val webViewState: MutableState<WebView?>
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.forest.verbose("📄 Page STARTED: $url")

        view?.let {
            Logger2.forest.verbose("💉 IMMEDIATE injection on page start (no delay)...")
            // This runs for every page the WebView starts, so each new document is injected again.
            onInject(it)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger2.forest.verbose("✅ Page FINISHED: $url")
        Logger2.forest.verbose("📍 Current URL: ${view?.url}")
        Logger2.forest.verbose("📍 Original URL: ${view?.originalUrl}")

        view?.let {
            val webView = it
            // The 250 ms delay lets the finished page settle. If page scripts cleared or replaced
            // the injected object, the check below restores it.
            webView.postDelayed({
                Logger2.forest.verbose("⏰ Verifying DNA_APP_ENV after page finished...")
                // evaluateJavascript returns a JSON-encoded value, so a JS true arrives as the
                // string "true". Anything else, including "null", counts as missing.
                webView.evaluateJavascript(
                    "(function(){ return typeof window.DNA_APP_ENV !== 'undefined'; })()"
                ) { result ->
                    if (result != "true") {
                        Logger2.forest.error("⚠️ DNA_APP_ENV missing, re-injecting...")
                        onInject(webView)
                    } else {
                        Logger2.forest.verbose("✅ DNA_APP_ENV verified present")
                    }
                }
            }, 250)
        }

        // Diagnostic only. It reads webViewState rather than view, so it does nothing while the
        // state is unset. It reads the state again when the 3 s delay fires.
        webViewState.value?.let { webView ->
            webView.postDelayed({
                webViewState.value?.evaluateJavascript(
                    """
                (function() {
                    var result = {
                        commentsAllowed: window.DNA_APP_ENV ? window.DNA_APP_ENV.commentsAllowed : 'NO_DNA_APP_ENV',
                        platform: window.DNA_APP_ENV ? window.DNA_APP_ENV.platform : 'NO_DNA_APP_ENV',
                        commentElementCount: document.querySelectorAll('[id*="comment"],[class*="comment"],[id*="coral"],[class*="coral"]').length,
                        commentVisible: false,
                        commentHtml: ''
                    };
                    
                    var commentEl = document.querySelectorAll('[id*="comment"],[class*="comment"],[id*="coral"],[class*="coral"]');
                    if (commentEl.length > 0) {
                        var el = commentEl[0];
                        result.commentVisible = el.offsetHeight > 0;
                        result.commentHtml = el.outerHTML.substring(0, 100);
                        result.commentDisplay = window.getComputedStyle(el).display;
                        result.commentHeight = el.offsetHeight;
                    }
                    
                    return JSON.stringify(result);
                })();
                """.trimIndent()
                ) { result ->
                    Logger2.forest.verbose("💬 ════════════════════════════════════")
                    Logger2.forest.verbose("💬 COMMENTS CHECK RESULT:")
                    Logger2.forest.verbose("💬 ${result}")
                    Logger2.forest.verbose("💬 ════════════════════════════════════")
                }
            }, 3000)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request?.url?.toString()

        // All conditions must hold: main frame, user gesture, and a URL that neither equals nor
        // contains the original. For example, with url u, a tapped link to u plus a query or
        // fragment still contains u, so it is not reported.
        if (request != null && requestUrl != null &&
            request.isForMainFrame &&
            request.hasGesture() &&
            requestUrl != url &&
            !requestUrl.contains(url)) {
            Logger2.forest.verbose("👆 User navigated away to: $requestUrl")
            // Posting defers the callback until after this method returns, instead of running it
            // during the WebView's navigation decision.
            Handler(Looper.getMainLooper()).post {
                onNavigatedAway()
            }
        }

        // false lets the WebView load every URL itself, so reporting a navigation never blocks it.
        return false     }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Load errors are only logged; nothing here retries the load or shows an error.
        Logger2.forest.debug("❌ WebView error: ${error?.description} for ${request?.url}")
    }
}
