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
     * The href of every anchor in [html], in order ("<a href=\"https://a/b\">" gives "https://a/b").
     */
    @JvmStatic
    fun extractUrls(html: String): List<String> =
        Regex("<a\\s[^>]*href=([\"'])(.*?)\\1", RegexOption.IGNORE_CASE).findAll(html).map { it.groupValues[2] }.toList()

    /**
     * The host of [link] ("www.example.com"), or null when it has none.
     */
    @JvmStatic
    fun hostOf(link: String?): String? = link?.let { Uri.parse(it).host }

    /**
     * [url] with its host replaced by [host]; unchanged when either has none.
     */
    @JvmStatic
    fun replaceHost(url: String, host: String?): String {
        val uri = Uri.parse(url)
        if (host.isNullOrEmpty() || uri.host == null) return url
        val port = if (uri.port != -1) ":${uri.port}" else ""
        return uri.buildUpon().encodedAuthority(host + port).build().toString()
    }

    /**
     * [url] with [query] added to its query string.
     */
    @JvmStatic
    fun appendQuery(url: String, query: String?): String {
        if (query.isNullOrEmpty()) return url
        return url + (if (url.contains('?')) "&" else "?") + query
    }

    /**
     * [value] percent-encoded for a URL; null gives "".
     */
    @JvmStatic
    fun encodeUrl(value: String?): String = Uri.encode(value ?: "")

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
