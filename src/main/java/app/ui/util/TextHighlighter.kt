package app.ui.util

import java.util.Locale
import g2.k_2
import v1.c0_2
import v1.d_2
import z1.b0_2

fun highlightQuery(text: String, query: String, color: Long): d_2 {
    // An empty query would match at every index, so the text is returned unstyled.
    if (query.isEmpty()) {
        return d_2(text)
    }

    val builder = d_2.b_2()
    // Matching ignores case, but pieces are cut from the original text, so its casing is kept.
    val lowerText = text.lowercase(Locale.ROOT)
    val lowerQuery = query.lowercase(Locale.ROOT)
    var startIndex = 0

    while (startIndex < text.length) {
        val foundIndex = lowerText.indexOf(lowerQuery, startIndex)

        if (foundIndex == -1) {
            builder.g(text.substring(startIndex))
            break
        }

        if (foundIndex > startIndex) {
            builder.g(text.substring(startIndex, foundIndex))
        }

        val end = foundIndex + query.length
        val spanIndex = builder.o(
            c0_2(
                color = color,
                fontWeight = b0_2.e.b(),
                textDecoration = k_2.b.d()
            )
        )
        try {
            builder.g(text.substring(foundIndex, end))
        } finally {
            builder.m(spanIndex)
        }
        // The search resumes after each match, so matches never overlap: "aaa" with "aa" styles
        // one run.
        startIndex = end
    }

    return builder.p()
}

fun String.extractBetween(firstWord: String, secondWord: String): String? {
    // Both words stay out of the result, and the lazy match stops at the nearest following
    // secondWord. The result is null when no such pair occurs on one line.
    val pattern = Regex("(?<=${Regex.escape(firstWord)}).*?(?=${Regex.escape(secondWord)})")
    return pattern.find(this)?.value
}
