package com.news.metroreel.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringUtil {

    /**
     * The text with its HTML markup (bold, links, line breaks) turned into spans.
     */
    fun getSpannedText(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
