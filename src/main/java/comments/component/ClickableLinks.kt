/*
 * Builds each sentence as an AnnotatedString in which only the first occurrence of its link text
 * carries a clickable, underlined span, and stacks the two sentences centred in a column. The link
 * is found by plain text search. A link string that the sentence does not contain therefore leaves
 * that sentence as plain text with nothing to tap.
 */
package comments.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Two centred sentences, each with one link inside it: link1 in text and link2 in text2 are drawn
 * in [color], underlined, and a tap on them calls onClick1 or onClick2.
 */
@Composable
fun ClickableLinks(
    text: String,
    text2: String,
    link1: String,
    link2: String,
    color: Color,
    onClick1: () -> Unit,
    onClick2: () -> Unit,
    fontSize: TextUnit,
    fontFamily: FontFamily?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the column only; each Text fills the width so that centring
    // applies to the whole line.
    Column(modifier = modifier) {
        Text(
            text = linked(text, link1, color, onClick1),
            modifier = Modifier.fillMaxWidth(),
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
        // The second sentence is built the same way with its own link and callback, so the two
        // links never share a handler.
        Text(
            text = linked(text2, link2, color, onClick2),
            modifier = Modifier.fillMaxWidth(),
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Always returns the whole text, with at most one link annotation added.
 */
private fun linked(text: String, link: String, color: Color, onClick: () -> Unit): AnnotatedString =
    buildAnnotatedString {
        append(text)
        // indexOf finds only the first match; for example, text "Read our rules" with link "rules"
        // gives start 9, and the span covers 9 until 14.
        val start = text.indexOf(link)
        // An empty link would match at 0 with zero length, so it is excluded, along with a link
        // that is absent (start -1).
        if (link.isNotEmpty() && start >= 0) {
            // The tag is the link text itself. The styles give the colour and underline, and the
            // handler calls onClick without reading the annotation.
            addLink(
                LinkAnnotation.Clickable(
                    tag = link,
                    styles = TextLinkStyles(SpanStyle(color = color, textDecoration = TextDecoration.Underline)),
                ) { onClick() },
                start,
                start + link.length,
            )
        }
    }
