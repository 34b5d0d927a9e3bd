package analytics

import android.net.Uri

/**
 * Page URLs sent with analytics events.
 */
object AnalyticsEvents {

    /** The page's standard URL with the brand and the page-name prefix added as query parameters. */
    fun buildPageUrl(url: String, brand: String, pageNamePrefix: String): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("brand", brand)
            .appendQueryParameter("pageName", pageNamePrefix)
            .build()
            .toString()
}
