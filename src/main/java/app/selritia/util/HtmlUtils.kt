package app.selritia.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat
import com.sylavel.handset.utils.AppUtils
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Extract all links from HTML content.
 */
fun String.extractLinks(): List<String> {
    // Only double-quoted href values are captured, and the lazy match stops at the first closing
    // quote. For example, <a href="/x">a</a> gives ["/x"].
    val regex = Regex("(?<=href=\")(.*?)(?=\")")
    val matches = regex.findAll(this)
    return matches.map { it.value }.toList()
}

private val blockquotePattern: Pattern =
    Pattern.compile("<blockquote[^>]*?[^>]*?>(.+?)</blockquote>", Pattern.DOTALL)
private val spanBlockquotePattern: Pattern =
    Pattern.compile("<span[^>]*?class=\"blockquote\"[^>]*?>(.+?)</span>", Pattern.DOTALL)
private val keylinePattern: Pattern =
    Pattern.compile("<span[^>]*?class=\"keyline\"[^>]*?>(.+?)</span>")
private val buttonPattern: Pattern =
    Pattern.compile("<p[^>]*?class=\"button-common\"[^>]*?>(.+?)</p>")

/**
 * Return the HTML if it contains a blockquote element, otherwise an empty string.
 */
fun String.filterBlockquote(): String {
    // With DOTALL, ".+?" crosses line breaks, so a blockquote whose content spans lines
    // still matches.
    val matcher = spanBlockquotePattern.matcher(this)
    val blockquoteMatcher = blockquotePattern.matcher(this)
    return if (matcher.find() || blockquoteMatcher.find()) this else ""
}

/**
 * Get a properly formatted comments label from a count.
 */
fun commentsLabel(count: Int?): String {
    // Null or non-positive counts give "0 Comment", and 1000 or more gives "999+ Comments".
    return if (count == null || count <= 0) {
        "0 Comment"
    } else if (count == 1) {
        "1 Comment"
    } else if (count in 2..999) {
        "$count Comments"
    } else {
        "999+ Comments"
    }
}

/**
 * Extract the origin (scheme + host) from a URL.
 */
fun String.extractOrigin(): String? {
    val uri = try {
        URI(this)
    } catch (e: URISyntaxException) {
        return null
    }
    if (uri.scheme == null || uri.host == null) return null

    return uri.scheme + "://" + uri.host
}

/**
 * Convert HTML to a styled CharSequence, normalising span, paragraph, line-break and tab markup.
 */
fun htmlToText(content: String): CharSequence {
    var html = content
    // Each <p> is dropped and each </p> becomes one line break. Newlines become <br/> and a tab
    // becomes four non-breaking spaces.
    html =
        html.replace("<span".toRegex(), "<span-tag-handler")
            .replace("</span>".toRegex(), "</span-tag-handler>")
            .replace("<br>", "<br/>").replace("\n", "<br/>")
            .replace("<p>".toRegex(), "").replace("</p>".toRegex(), "<br/>")
            .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
    var spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Trims one of two trailing newlines, so "a\n\n" becomes "a\n". The cast relies on fromHtml
    // returning a SpannableStringBuilder.
    if (spanned.length > 1
        && spanned[spanned.length - 1] == '\n' && spanned[spanned.length - 2] == '\n'
    ) {
        (spanned as SpannableStringBuilder).replace(spanned.length - 2, spanned.length - 1, "")
    }
    return spanned
}

/**
 * Get a value or default if null, blank, or "ALL".
 */
fun pickOrDefault(value: String?, default: String?): String? {
    // "ALL" matches in any case. A null default comes back as an empty string.
    return if (value.isNullOrBlank() || value.equals("ALL", true)) default.orEmpty() else value
}

/**
 * Convert path and subpath to a lowercase path key.
 */
fun toLowerPathKey(path: String?, subpath: String?): String? {
    // An empty path gives null even when a subpath is set. "News" with "Sport" gives "news/sport".
    if (path.isNullOrEmpty()) {
        return null
    }

    return if (subpath.isNullOrEmpty()) {
        path.lowercase(Locale.ROOT)
    } else {
        "$path/$subpath".lowercase(Locale.ROOT)
    }
}

/**
 * Check if the HTML contains a button element.
 */
fun String.hasButton(): Boolean {
    return buttonPattern.matcher(this).find()
}

/**
 * Check if the HTML contains a keyline element.
 */
fun String.hasKeyline(): Boolean {
    return keylinePattern.matcher(this).find()
}

/**
 * Check if a URL is relative (doesn't start with http:// or https://).
 */
fun isRelativeUrl(url: String): Boolean {
    return !url.startsWith("http://") && !url.startsWith("https://")
}

/**
 * Resolve relative links in HTML content to absolute URLs.
 */
fun String.resolveRelativeLinks(domain: String): String {
    var result = this
    for (link in extractLinks()) {
        if (isRelativeUrl(link)) {
            result = result.replace("href=\"$link\"", "href=\"$domain$link\"")
        }
    }
    return result
}

/**
 * Get a trimmed string extra from an Intent.
 *
 * @param name The name of the extra to retrieve
 * @return The trimmed string value, or null if the extra doesn't exist or is empty
 */
fun getIntentString(intent: Intent?, name: String): String? {
    // An extra that is only whitespace also yields null.
    val value = intent?.getStringExtra(name)?.trim()
    return if (value.isNullOrEmpty()) null else value
}

/** This HTML as styled text, as [htmlToText] gives it. */
fun String.toHtmlText(): CharSequence = htmlToText(this)

/** True when this HTML starts with a heading element (h1 to h6). */
fun String.isHeader(): Boolean = trimStart().matches(Regex("(?is)^<h[1-6][\\s>].*"))

/** True when one of this path's segments is [segment]: "/news-story/abc/123" contains "news-story". */
fun String.containsPathSegment(segment: String): Boolean = split("/").contains(segment)

/** True when this host is the host of the app's own site, whose article links open in the app. */
fun String.defaultSelritiaUrlHost(context: Context): Boolean =
    equals(Uri.parse(AppUtils.getBaseDomain(context)).host, ignoreCase = true)
