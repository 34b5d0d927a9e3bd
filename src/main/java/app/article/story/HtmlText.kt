package app.article.story

import androidx.core.text.HtmlCompat

/**
 * [html] as plain text: tags dropped, entities decoded, surrounding white space trimmed; null or
 * empty gives "".
 */
fun htmlToPlainText(html: String?): String =
    if (html.isNullOrEmpty()) "" else HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/**
 * This text read as HTML, as plain text (see [htmlToPlainText]).
 */
@JvmName("htmlToPlainTextOf")
fun String?.htmlToPlainText(): String = htmlToPlainText(this)
