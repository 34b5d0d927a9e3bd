/*
 * Holds content and flags for one web view; webContent, isUrl and baseUrl have no defaults, so
 * every caller must pass them.
 */
package app.webcontent

data class ArticleWebViewData(
        val id: String? = null,
        var isTikTok: Boolean = false,
        var webContent: String,
        val isUrl: Boolean,
        val baseUrl: String,
        val type: String? = null,
        val overrideUrlToExternalBrowserOrApp: Boolean = true,
        val rowBody: String? = null

)
