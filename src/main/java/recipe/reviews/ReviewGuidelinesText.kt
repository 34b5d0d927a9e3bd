/*
 * Joins the guideline and terms sentences into one annotated string, with each link text tagged
 * and styled, and shows it in a ClickableText. A tap's offset is looked up among the tagged
 * ranges, the id found picks the callback, and a tap outside a link does nothing.
 */
package recipe.reviews

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Tag shared by the builder and the tap lookup; its item is "guideline" or "terms".
 */
private const val LINK_TAG = "link"

/**
 * The commenting guidelines and terms sentences above the reviews. Each link text is shown in
 * [style] colour, underlined, where it occurs in its sentence, and opens its page on a tap.
 */
@Composable
internal fun ReviewGuidelinesText(
    modifier: Modifier = Modifier,
    guidelineText: String,
    termsText: String,
    guidelineLink: String,
    termsLink: String,
    color: Color,
    fontSize: TextUnit,
    style: Color,
    onGuidelineClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    val text = buildAnnotatedString {
        appendWithLink(guidelineText, guidelineLink, "guideline", style)
        append(" ")
        appendWithLink(termsText, termsLink, "terms", style)
    }
    ClickableText(
        modifier = modifier,
        text = text,
        style = TextStyle(color = color, fontSize = fontSize),
        onClick = { offset ->
            when (text.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()?.item) {
                "guideline" -> onGuidelineClick()
                "terms" -> onTermsClick()
            }
        }
    )
}

private fun AnnotatedString.Builder.appendWithLink(sentence: String, link: String, id: String, linkColor: Color) {
    // Only the first occurrence is tagged; an empty or absent link leaves the sentence plain. For
    // example, "Read our terms" with link "terms" splits at 9 into "Read our " and a tagged
    // "terms".
    val start = sentence.indexOf(link)
    if (link.isEmpty() || start < 0) {
        append(sentence)
        return
    }
    append(sentence.substring(0, start))
    pushStringAnnotation(LINK_TAG, id)
    pushStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
    append(link)
    // Pops close the style, then the annotation, reversing the pushes so only the link text
    // carries both.
    pop()
    pop()
    append(sentence.substring(start + link.length))
}
