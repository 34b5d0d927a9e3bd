/*
 * Wraps runs of characters in pendo_u and pendo_s tags by asking both predicates about each index
 * and writing a tag only where a flag changes from the previous character, so "ab" with both flags
 * set becomes <pendo_u><pendo_s>ab</pendo_s></pendo_u>.
 */
package sdk.pendo.io.base

fun buildMarkup(text: String,
                isUnderlined: (Int) -> Boolean, isStruck: (Int) -> Boolean): CharSequence {
    val markupStringBuilder = StringBuilder()
    val totalPositions = text.length
    var isStruckThrough = false
    var isUnderlineOn = false

    var charIndex = 0

    while (charIndex < totalPositions) {
        val isCharUnderlined = isUnderlined.invoke(charIndex)
        val isCharStruckThrough = isStruck.invoke(charIndex)

        // Closing tags are written before opening ones, so a run that ends does so before the next
        // one starts.
        if (isStruckThrough) {
            if (!isCharStruckThrough)
                markupStringBuilder.append("</pendo_s>")
        }

        if (isUnderlineOn) {
            if (!isCharUnderlined)
                markupStringBuilder.append("</pendo_u>")
        }

        if (!isUnderlineOn) {
            if (isCharUnderlined)
                markupStringBuilder.append("<pendo_u>")
        }

        if (!isStruckThrough) {
            if (isCharStruckThrough)
                markupStringBuilder.append("<pendo_s>")
        }

        markupStringBuilder.append(text[charIndex])
        isUnderlineOn = isCharUnderlined
        isStruckThrough = isCharStruckThrough

        charIndex++
    }
    // Closes any run still open after the last character; empty text gives an empty result.
    if (isStruckThrough)
        markupStringBuilder.append("</pendo_s>")
    if (isUnderlineOn)
        markupStringBuilder.append("</pendo_u>")
    return markupStringBuilder
}
