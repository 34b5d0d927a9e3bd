/*
 * Converts HTML text to plain text by delegating to the htmlToPlainText extension.
 */
package app.article.story

class WebContentParser {

    fun parse(rawString: String): String {
        return rawString.htmlToPlainText()
    }
}
