package app.analytics

/**
 * Page addresses of content the app opens in a web view.
 */
object AnalyticsEvents {

    /**
     * The page to open for a puzzle whose content link is [apiUrl]. The content API hands the
     * puzzle's web page as its link (the menu's puzzle launchers open that link as it is), so an
     * http(s) link is the page; anything else cannot be mapped and gives "". [environment] and
     * [pagePrefix] name the session's environment and the app's page prefix; no per-environment
     * puzzle host is known, so they do not change the address.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapPuzzleUrl(apiUrl: String, environment: String, pagePrefix: String): String {
        val url = apiUrl.trim()
        return if (url.startsWith("https://", ignoreCase = true) || url.startsWith("http://", ignoreCase = true)) url else ""
    }
}
