package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString as d_2
import androidx.compose.ui.text.SpanStyle as c0_2
import androidx.compose.ui.text.font.FontWeight as b0_2
import androidx.compose.ui.text.style.TextDecoration as k_2
import java.util.Locale

object TextHighlighter {

fun highlightQuery(text: String, query: String, color: Color): d_2 {
    // An empty query would match at every index, so the text is returned unstyled.
    if (query.isEmpty()) {
        return d_2(text)
    }

    val builder = d_2.Builder()
    // Matching ignores case, but pieces are cut from the original text, so its casing is kept.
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

        val end = foundIndex + query.length
        val spanIndex = builder.pushStyle(
            c0_2(
                color = color,
                fontWeight = b0_2.Bold,
                textDecoration = k_2.Underline
            )
        )
        try {
            builder.append(text.substring(foundIndex, end))
        } finally {
            builder.pop(spanIndex)
        }
        // The search resumes after each match, so matches never overlap: "aaa" with "aa" styles
        // one run.
        startIndex = end
    }

    return builder.toAnnotatedString()
}

fun extractBetween(text: String, firstWord: String, secondWord: String): String? {
    // Both words stay out of the result, and the lazy match stops at the nearest following
    // secondWord. The result is null when no such pair occurs on one line.
    val pattern = Regex("(?<=${Regex.escape(firstWord)}).*?(?=${Regex.escape(secondWord)})")
    return pattern.find(text)?.value
}
}
