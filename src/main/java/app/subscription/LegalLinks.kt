package app.subscription

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Adds a single underlined link annotation for the given text if found within builder content.
 */
private fun AnnotatedString.Builder.appendLink(
    text: String,
    linkTag: String,
    linkColour: Color
) {
    // Only the first case-sensitive match is linked. If there is no match, the text is left
    // unchanged.
    val index = toAnnotatedString().text.indexOf(text)
    if (index < 0) return

    // For example, "Read our Privacy Policy" gives index 9 and endIndex 23.
    val endIndex = index + text.length
    addStyle(
        style = SpanStyle(
            color = linkColour,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.Normal,
        ),
        start = index,
        end = endIndex
    )
    // The tag tells click handlers which link was hit. The annotation carries the matched text.
    addStringAnnotation(
        tag = linkTag,
        annotation = text,
        start = index,
        end = endIndex
    )
}

/**
 * Builds an AnnotatedString with underlined, tappable spans for
 * "Privacy Policy" and "Terms of Use" within the given [text].
 */
fun buildLegalText(
    text: String,
    linkColour: Color
): AnnotatedString = buildAnnotatedString {
    // The text must be appended first, because appendLink searches the content already built.
    append(text)

    appendLink(text = "Privacy Policy", linkTag = "privacy", linkColour = linkColour)
    appendLink(text = "Terms of Use", linkTag = "terms", linkColour = linkColour)
}
