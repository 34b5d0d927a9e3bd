/*
 * Builds a new ArticleWebViewManager or a context-bound TwitterEmbedFactory on every call and
 * caches nothing.
 */
package providers

import android.content.Context
import app.webview2.ArticleWebViewManager
import app.webview2.TwitterEmbedFactory

class ServiceProvider {

    fun createLocalService(): ArticleWebViewManager {
        return ArticleWebViewManager()
    }

    fun createContextService(context:Context): TwitterEmbedFactory {
        return TwitterEmbedFactory(context)
    }

}
