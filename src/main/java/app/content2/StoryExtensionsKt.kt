/*
 * Rendering helpers on NewsStory. One turns HTML bullet links into clickable annotated strings.
 * The others look for an image whose contentType is "ANIMATION" across the story's three slide
 * image lists.
 */
package app.content2

import androidx.compose.ui.text.AnnotatedString
import app.article.story.htmlToPlainText
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.SlideImage
import html.HtmlHelper
import app.ui.util.TextHighlighter

// Turns each linked bullet into an annotated "• text" item whose "URL" annotation points at the story's site.
public fun NewsStory.toBulletItems(): List<AnnotatedString>? {
    // A story with no bullet list gives null. Bullets without link text are skipped, so the result
    // can also be an empty list.
    val bulletList = bulletList ?: return null
    return bulletList.mapNotNull { bullet ->
        val linkText = TextHighlighter.extractBetween(bullet, "\">", "</a>")
        if (linkText != null) {
            val url = HtmlHelper.extractUrls(bullet).first()
            val newsSite = HtmlHelper.hostOf(link)
            // The URL keeps its path, but its host is replaced by the host of the story's link.
            val correctedUrl = HtmlHelper.replaceHost(url, newsSite)
            AnnotatedString.Builder().apply {
                pushStringAnnotation("URL", correctedUrl)
                append("\u2022 ")
                append(htmlToPlainText(linkText))
                pop()
            }.toAnnotatedString()
        } else {
            null
        }
    }
}

/**
 * Searches slideImages43, then slideImages, then slideImages916, and the first match wins. The
 * result is null when no list has one.
 */
public fun NewsStory.findAnimationImage(): SlideImage? {
    return slideImages43?.firstOrNull { it.contentType == "ANIMATION" }
        ?: slideImages?.firstOrNull { it.contentType == "ANIMATION" }
        ?: slideImages916?.firstOrNull { it.contentType == "ANIMATION" }
}

/**
 * Checks the same three lists, so it is true exactly when findAnimationImage returns non-null.
 */
public fun NewsStory.hasAnimationImage(): Boolean {
    return listOf(slideImages43, slideImages, slideImages916)
        .any { list -> list?.any { it.contentType == "ANIMATION" } == true }
}
