package twitter

import android.content.Context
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
        webViews.getOrPut(id) { createWebView(context, body, isDarkTheme) }

    override fun onCleared() {
        webViews.clear()
    }
}
