package twitter

import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import app.social.webviews.createWebView

/**
 * Keeps the web view built for each tweet, so a tweet scrolled out of sight and back is not
 * loaded again.
 */
class TwitterViewModel : ViewModel() {
    private val webViews = HashMap<String, FrameLayout>()

    fun getWebView(context: Context, id: String, body: String, isDarkTheme: Boolean): FrameLayout? =
        webViews.getOrPut(id) { createWebView(MutableContextWrapper(context), body, isDarkTheme) }.also { view ->
            (view.context as? MutableContextWrapper)?.baseContext = context
        }

    override fun onCleared() {
        for (view in webViews.values) {
            (view.parent as? ViewGroup)?.removeView(view)
            for (i in 0 until view.childCount) {
                (view.getChildAt(i) as? WebView)?.destroy()
            }
        }
        webViews.clear()
    }
}
