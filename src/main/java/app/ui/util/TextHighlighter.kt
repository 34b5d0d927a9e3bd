/*
 * Text search helpers for Compose. One marks every case-insensitive match of a query with a bold,
 * underlined, coloured span. The other pulls out the text that lies between two literal markers.
 */
package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.util.Locale

object TextHighlighter {

fun highlightQuery(text: String, query: String, color: Color): AnnotatedString {
    // Without this guard an empty query would match at startIndex with zero length, so startIndex
    // would never advance and the loop would never end.
    if (query.isEmpty()) {
        return AnnotatedString(text)
    }

    val builder = AnnotatedString.Builder()
    var startIndex = 0

    while (startIndex < text.length) {
        val foundIndex = text.indexOf(query, startIndex, ignoreCase = true)

        if (foundIndex == -1) {
            builder.append(text.substring(startIndex))
            break
        }

        if (foundIndex > startIndex) {
            builder.append(text.substring(startIndex, foundIndex))
        }

        // Matches do not overlap, because searching resumes at end. With query "aa", the text
        // "aaa" styles its first two characters and appends the last one plainly. The styled text
        // keeps the original casing of the text, not of the query.
        val end = foundIndex + query.length
        val spanIndex = builder.pushStyle(
            SpanStyle(
                color = color,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        )
        // try/finally keeps pushStyle and pop balanced even if append throws.
        try {
            builder.append(text.substring(foundIndex, end))
        } finally {
            builder.pop(spanIndex)
        }
        startIndex = end
    }

    return builder.toAnnotatedString()
}

fun extractBetween(text: String, firstWord: String, secondWord: String): String? {
    // The lookbehind and lookahead keep both markers out of the match, and the lazy .*? takes the
    // shortest text. So "a[x]b[y]" with "[" and "]" gives "x". The dot does not cross line breaks,
    // and no match gives null.
    val pattern = Regex("(?<=${Regex.escape(firstWord)}).*?(?=${Regex.escape(secondWord)})")
    return pattern.find(text)?.value
}
}
