package html

import android.net.Uri

/**
 * Resolves the relative links of a story's HTML against the site the story lives on.
 */
object HtmlHelper {

    /**
     * The scheme and host of [link] ("https://www.example.com"), or null when the link has none.
     */
    @JvmStatic
    fun getBaseUrl(link: String?): String? {
        if (link.isNullOrEmpty()) return null
        val uri = Uri.parse(link)
        val scheme = uri.scheme ?: return null
        val host = uri.host ?: return null
        return "$scheme://$host"
    }

    /**
     * Puts [baseUrl] in front of every root-relative href or src of [html] ("/news/a" and not
     * "//cdn..."); the HTML is returned as it is when there is no base.
     */
    @JvmStatic
    fun applyBaseUrl(html: String, baseUrl: String?): String {
        if (baseUrl.isNullOrEmpty()) return html
        return html.replace(Regex("(href|src)=([\"'])/(?!/)")) { m ->
            "${m.groupValues[1]}=${m.groupValues[2]}$baseUrl/"
        }
    }
}
