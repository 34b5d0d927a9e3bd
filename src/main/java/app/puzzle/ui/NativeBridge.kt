/*
 * JavaScript bridge that PuzzleWebViewContent registers as "Android", so page scripts can call it.
 * launchComments passes the page's four values to a Kotlin callback. The three sendNative methods
 * only log their link.
 */
package app.puzzle.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.logging2.Logger2

internal class NativeBridge(
    private val onLaunchComments: (contentId: String?, name: String?, path: String?, link: String?) -> Unit
) {
    /**
     * Bridge methods run on a WebView background thread, not on the main thread.
     */
    @JavascriptInterface
    fun launchComments(contentId: String?, name: String?, path: String?, link: String?) {
        Logger2.forest.verbose("💬 launchComments called:")
        Logger2.forest.verbose("💬   contentId: $contentId")
        Logger2.forest.verbose("💬   name: $name")
        Logger2.forest.verbose("💬   path: $path")
        Logger2.forest.verbose("💬   link: $link")
        // The callback is posted to the main looper because it may touch views or Compose state,
        // which must not be changed from the bridge thread.
        Handler(Looper.getMainLooper()).post {
          onLaunchComments(contentId, name, path, link)
        }
    }

    @JavascriptInterface
    fun sendNativeLoginAction(link: String?) {
        Logger2.forest.verbose("🔑 sendNativeLoginAction: $link")
    }

    @JavascriptInterface
    fun sendNativeRegisterAction(link: String?) {
        Logger2.forest.verbose("📝 sendNativeRegisterAction: $link")
    }

    @JavascriptInterface
    fun sendNativeSubscribeAction(link: String?) {
        Logger2.forest.verbose("⭐ sendNativeSubscribeAction: $link")
    }
}
