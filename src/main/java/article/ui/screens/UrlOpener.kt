package article.ui.screens

import android.app.Activity
import app.webutil.openUrl

// Kotlin class implementing the `(String) -> Unit` function type.
private class UrlOpener(
    private val activity: Activity,
) : (String) -> Unit {

    /**
     * Opens with the Activity captured at construction.
     */
    override fun invoke(url: String) {
        openUrl(url, activity)
    }
}
