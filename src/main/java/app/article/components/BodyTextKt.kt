/*
 * Renders one piece of article HTML as a native TextView inside Compose, with link taps opened
 * through Compose's URI handler. BodyText builds and styles the view on each composition, and the
 * AndroidView update step fills it with the output of formatHtml. formatHtml rewrites the markup
 * before converting it to spanned text, then drops one of two trailing newlines.
 */
package app.article.components

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.sylavel.taldatia.prirovan.R
import com.sylavel.taldatia.prirovan.uicomponet.text.ScaledTextSizeTextView
import theme.AppTheme
import app.prirovan.compose.PriroVanColors
import app.ui.dimens.LocalDimens
import app.webutil.startsWithBoldHeader
import app.logging2.Logger2

@Composable
fun BodyText(rowText: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // The whole block uses the semi-bold face when the text opens with a bold header, and the
    // regular face otherwise; the choice is never made per span.
    val typeface = if (rowText.startsWithBoldHeader()) {
        ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold)
    } else {
        ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
    }
    val dimens = LocalDimens.current
    val textColor=  AppTheme.colors.textDefault.toArgb()
    val linkTextColor=PriroVanColors.linkTextColor().toArgb()
    val backgroundColor= AppTheme.colors.background

    // Create the TextView and apply any initial configurations
    val scaledTextView = ScaledTextSizeTextView(context).apply {
        this.typeface = typeface


        this.setTextColor(
            textColor
        )
        movementMethod = LinkMovementMethod()
        // This second assignment replaces the plain LinkMovementMethod set just above, so only
        // this override handles touches.
        movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(
                widget: TextView,
                buffer: Spannable,
                event: MotionEvent
            ): Boolean {
                // Every event that raises no exception returns true, so all touches count as
                // handled. An exception is printed and reported as unhandled.
                return try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val layout = widget.layout
                        // The finger-up point is mapped to a line and then to a character offset.
                        // Spans are queried at that single offset, and the first URLSpan found
                        // wins.
                        val line = layout.getLineForVertical(y)
                        val offset = layout.getOffsetForHorizontal(line, x.toFloat())


                        val url_span =
                            buffer.getSpans(offset, offset, URLSpan::class.java)
                        if (url_span.isNotEmpty()) {
                            val url = url_span[0].url

                            url?.let {
                                // Null or blank hrefs are skipped, so empty anchors do nothing
                                // when tapped.
                                if (url.isNotBlank()) {
                                    Logger2.forest.debug("url: $url")
                                    uriHandler.openUri(url) //visit  website
                                }
                            }

                        }


                    }

                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

            }
        }
        this.setLinkTextColor(linkTextColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Line height becomes 0.75 times the natural height plus 16 px; for example, a 40 px line
        // becomes 46 px.
        setLineSpacing(16f, 0.75f)
    }

    Box (
        modifier = modifier
            .background(backgroundColor)
            .padding(horizontal = dimens.space24)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The factory returns the view that was already built above. Only the update step sets the
        // text, so a new rowText is formatted again there.
        AndroidView(
            factory = { scaledTextView },
            update = { scaledTextSizeTextView ->
                scaledTextSizeTextView.text = formatHtml(rowText)
            },
            modifier = Modifier
        )
    }
}

fun formatHtml(content: String): CharSequence {
    // Span tags are renamed to a tag that fromHtml treats as unknown, because no tag handler is
    // passed.
    var s = content.replace("<span".toRegex(), "<span-tag-handler")
    s = s.replace("</span>".toRegex(), "</span-tag-handler>")
    // Existing br tags are removed before newlines become br, so only source newlines and closing
    // p tags produce breaks. Tabs become four non-breaking spaces.
    s = s.replace("<br>", "")
    s = s.replace("\n", "<br>")
    s = s.replace("<p>".toRegex(), "")
    s = s.replace("</p>".toRegex(), "<br>")
    s = s.replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
    // Flag 0 is the legacy conversion mode.
    var styledText: CharSequence = HtmlCompat.fromHtml(s, 0)
    // Let's trim the text to remove the extra \n
    if (styledText.length > 1) {
        // Example: "<p>a</p>\n" becomes "a<br><br>", which converts to "a\n\n". Replacing the
        // range length-2 to length-1 deletes one newline and leaves "a\n". The cast assumes
        // fromHtml returned a SpannableStringBuilder.
        if (styledText[styledText.length - 1] == '\n' && styledText[styledText.length - 2] == '\n') {
            styledText =
                (styledText as SpannableStringBuilder).replace(
                    styledText.length - 2,
                    styledText.length - 1,
                    ""
                )
        }
    }
    return styledText
}
