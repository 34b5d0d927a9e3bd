/*
 * Renders one paragraph of HTML-formatted text as a native TextView hosted in Compose, styled from
 * the current SelriTia theme and font sizes. The composable builds a ScaledTextSizeTextView with
 * typeface, colors, size and a custom link handler. AndroidView then shows it inside a padded,
 * themed Box and re-applies those settings plus the parsed text on every update. A tapped link
 * whose host passes defaultSelritiaUrlHost and whose path contains one of four segments hands its
 * last path segment and full URL to onLinkClick; every other link opens through the Compose
 * UriHandler.
 */
package selritia.ui.component

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.LocalSelriTiaTheme
import app.selritia.util.containsPathSegment
import app.selritia.util.defaultSelritiaUrlHost
import app.selritia.util.isHeader
import app.selritia.util.toHtmlText

@Composable
fun HtmlParagraphRow(
    rowText: String,
    modifier: Modifier = Modifier,
    missingSpacing: Dp? = null,
    bottomPadding: Dp = 8.dp,
    horizontalPadding: Dp = 24.dp,
    onLinkClick: ((String, String) -> Unit)? = null
) {

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val themeData = LocalSelriTiaTheme.current
    // Rows where isHeader() is true get the theme's bold font resource; all others get the regular
    // one.
    val textTypeface = if (rowText.isHeader()) {
        themeData.boldFontRes()
    } else {
        themeData.regularFontRes()
    }
    val textTypefaceLoader = ResourcesCompat.getFont(context, textTypeface)
    val textFontSize = LocalSelriTiaFontSizes.current.bodyFontSize.value

    // A new view is built on each composition, but AndroidView calls the factory only for the
    // first one. Later instances only carry the current settings, and a movement method that
    // captures the current onLinkClick and uriHandler, into update.
    val nativeTextView = ScaledTextSizeTextView(context).apply {
        typeface = textTypefaceLoader
        setTextColor(themeData.textColor().toArgb())
        movementMethod = LinkMovementMethod()
        setLinkTextColor(themeData.linkColor().toArgb())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textFontSize)
        // Adds 10 pixels between lines while keeping the line-height multiplier at 1.
        setLineSpacing(10f, 1f)
        // Article links on the live blog host are handed to onLinkClick, all others open externally
        movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val layout = widget.layout
                        // Maps the touch point to a character offset so only a span lying under
                        // the finger is found, and the first span there wins.
                        val line = layout.getLineForVertical(y)
                        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                        val links = buffer.getSpans<URLSpan>(offset, offset, URLSpan::class.java)

                        if (links.isNotEmpty()) {
                            val urlSpan = links[0]
                            urlSpan.url?.let { url ->
                                if (url.isNotBlank()) {
                                    Log.d("HtmlParagraph", "url: $url")
                                    val uri = Uri.parse(url)
                                    uri.host?.let { host ->
                                        val context = widget.context
                                        if ( host.defaultSelritiaUrlHost(context) ) {
                                            if ( uri.path?.containsPathSegment("news-story") ?: false ||
                                                 uri.path?.containsPathSegment("image-gallery") ?: false ||
                                                 uri.path?.containsPathSegment("video") ?: false ||
                                                 uri.path?.containsPathSegment("live-coverage") ?: false ) {
                                                // Takes the last path segment as the id; for
                                                // example, path /news-story/abc123 splits to '',
                                                // 'news-story', 'abc123' and yields abc123.
                                                val capiId = uri.path?.split("/")?.last()
                                                Log.d("HtmlParagraph", "match article pattern, direct to article page with capiId = $capiId")
                                                capiId?.let {
                                                    onLinkClick?.invoke(it, url)
                                                }
                                                // Matching links are consumed here even when
                                                // onLinkClick is null, so they never reach the
                                                // browser.
                                                return true
                                            }
                                        }
                                    }
                                    // Reached when the host is null, fails the host check, or the
                                    // path has none of the four segments.
                                    Log.d("HtmlParagraph", "mismatch host and article pattern, open external browser with url = $url")
                                    uriHandler.openUri(url)
                                }
                            }
                        }
                    }
                    // Every event that does not throw is reported as handled, including taps
                    // outside any link and non-UP actions; only an exception yields false.
                    return true
                } catch (e: Exception) { e.printStackTrace() }

                return false
            }
        }
    }

    Box(
        modifier = modifier
            .background(color = themeData.backgroundColor())
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .padding(top = 0.dp, bottom = bottomPadding, start = 0.dp, end = 0.dp)
    ) {
        AndroidView(
            factory = { nativeTextView },
            modifier = Modifier,
            update = { view ->
                view.typeface = textTypefaceLoader
                view.setTextColor(themeData.textColor().toArgb())
                view.setLinkTextColor(themeData.linkColor().toArgb())
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textFontSize)
                view.movementMethod = nativeTextView.movementMethod
                view.text = rowText.toHtmlText()
            }
        )
    }
}
