/*
 * Turns NewsStory objects into data for the video feed. It builds annotated bullet text, finds
 * animation images across three slide-image lists and maps stories to VideoItem lists.
 * buildVideoListJson maps each story to a VerticalVideo and wraps the list with a start index in
 * VideoArguments. It then serialises that with JsonConverter and passes the JSON through the given
 * StringEncoderDecoder.
 */
package app.videos.feed

import androidx.compose.ui.text.AnnotatedString
import app.article.story.htmlToPlainText
import app.ui.util.TextHighlighter
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.SlideImage
import com.sylavel.taldatia.topstories.uistate.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import html.HtmlHelper

/**
 * Null only when findAnimationImage finds no image.
 */
fun NewsStory.getAnimationLink(): String? {
    return this.findAnimationImage()?.link
}

// Converts the story's HTML bullet list to annotated strings; a linked bullet carries its URL as a "URL" annotation.
fun NewsStory.buildBulletItems(): List<AnnotatedString>? {
    // A null bulletList gives null, while an empty list gives an empty result.
    val items = this.bulletList ?: return null
    return items.map { bullet ->
        val href = HtmlHelper.extractUrls(bullet).firstOrNull()
        // If the bullet has no `">`…`</a>` span, the whole bullet HTML is converted to plain text
        // instead.
        val rawText = TextHighlighter.extractBetween(bullet, "\">", "</a>") ?: bullet

        AnnotatedString.Builder().apply {
            href?.let { url ->
                pushStringAnnotation("URL", HtmlHelper.appendQuery(url, HtmlHelper.encodeUrl(this@buildBulletItems.link)))
            }
            append(htmlToPlainText(rawText))
            // Pops only when an annotation was pushed, so push and pop stay paired.
            href?.let { pop() }
        }.toAnnotatedString()
    }
}

// Returns the first animation image, looking in the 4:3, then the default, then the 9:16 slide images.
fun NewsStory.findAnimationImage(): SlideImage? {
    // List order decides which animation wins when several lists hold one, and null lists count as
    // empty.
    val images = this.slideImages43.orEmpty() + this.slideImages.orEmpty() + this.slideImages916.orEmpty()
    return images.firstOrNull { it.contentType == "ANIMATION" }
}

fun NewsStory.hasAnimatedImage(): Boolean {
    val images = this.slideImages43.orEmpty() + this.slideImages.orEmpty() + this.slideImages916.orEmpty()
    // Runs the same search as findAnimationImage, so this equals findAnimationImage() != null.
    return images.any { it.contentType == "ANIMATION" }
}

/**
 * A null receiver yields an empty list.
 */
fun List<NewsStory>?.toVideoItems(): List<VideoItem> =
    this?.map { it.toVideoItem() } ?: emptyList()

// Serialises the stories as encoded VideoArguments JSON, starting at the given story (or the first one).
fun List<NewsStory>.buildVideoListJson(
    stringEncoderDecoder: StringEncoderDecoder,
    story: NewsStory?,
): String {
    // Matches by id. With ids a, b, c, story b gives index 1; a null story or an unknown id d
    // falls back to 0.
    val storyIndex = story?.let { currStory ->
        this.indexOfFirst { it.id == currStory.id }.takeIf { it >= 0 }
    } ?: 0

    // Unlike toVideoItem, route defaults to "" and liveDate stays nullable. The top-level
    // contentType uses toString(), while the nested one uses name.
    val list = this.map { currStory ->
        VerticalVideo(
            videoId = currStory.primaryVideo?.originId ?: "",
            videoTitle = currStory.title.orEmpty(),
            capiId = currStory.id,
            videoDescription = currStory.standFirst.orEmpty(),
            link = currStory.link.orEmpty(),
            originalSource = currStory.originalSource.orEmpty(),
            creditedSource = currStory.credited_source,
            contentType = currStory.contentType.toString(),
            mediaFormat = currStory.primaryVideo?.videoTypes.orEmpty(),
            contentKeyword = currStory.keywords,
            commentsMetaData = CommentsMetaData(
                byline = currStory.byline,
                liveDate = currStory.dateLive,
                articleId = currStory.id,
                paidStatus = currStory.paidStatus.name,
                headline = currStory.headline,
                originalSource = currStory.originalSource,
                route = currStory.primarySection?.route ?: "",
                contentType = currStory.contentType.name,
                isCommentAllowed = currStory.isCommentsAllowed,
                isCommentShown = currStory.isCommentsShown,
                cononicalUrl = currStory.canonicalUrl,
                commentCount = currStory.commentsCount,
            ),
        )
    }
    // shouldFetchMore is always true here, whatever the list size.
    val videoArguments = VideoArguments(
        videoIndex = storyIndex,
        videoList = list,
        shouldFetchMore = true,
    )
    // The JSON is encoded, so the reader must decode it with a matching StringEncoderDecoder
    // before parsing.
    return stringEncoderDecoder.encode(JsonConverter.instance.toJson(videoArguments))
}
