package app.webutil

import app.selritia.util.htmlToText

object HtmlBlankChecker {
    /**
     * Checks if the HTML content is effectively blank (empty or only contains whitespace)
     *
     * @param html The HTML content to check
     * @return true if the HTML is blank, false otherwise
     */
    fun isBlankHtml(html: String): Boolean {
        // Convert to text first so that markup alone counts as blank
        val text = htmlToText(html)
        // Text made only of whitespace, including a lone newline, counts as blank.
        return text.isEmpty() || text == "\n" || text.isBlank()
    }
}
