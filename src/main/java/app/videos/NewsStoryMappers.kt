/*
 * Converts content-API data into UI models: a helper that flattens map values into one list, and a
 * mapper from NewsStory to VideoItem that nests the comments metadata.
 */
package app.videos

import app.story.formatDuration
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Values are visited in ascending key order, not insertion order. Iterable values are spread
 * element by element and other values are added as they are, so {2: [a, b], 1: c} gives [c, a, b].
 * Null values match neither branch and are dropped.
 */
fun <K : Comparable<K>, V> LinkedHashMap<K, V>.flattenValuesToList(): List<Any> =
    mutableListOf<Any>().apply {
        this@flattenValuesToList.toSortedMap().values.forEach {
            when (it) {
                is Iterable<*> -> it.forEach { p -> add(p as Any) }
                is Any -> it.let(::add)
            }
        }
    }

/**
 * The image falls back from portrait to primary to an empty string, and a null dateLive becomes an
 * empty liveDate. durationLength is the primary video's duration as text, or null when there is no
 * primary video.
 */
fun NewsStory.toVideoItem(): VideoItem {
    return VideoItem(
        videoId = this.primaryVideo?.originId,
        imageUrl = images?.portrait?.link ?: images?.primary?.link ?: "",
        headline = this.title,
        standFirst = this.standFirst,
        duration = this.formatDuration(),
        isLive = this.isLiveArticle,
        link = this.link,
        originalSource = this.primaryVideo?.originalSource,
        creditedSource = this.credited_source,
        contentType = this.contentType.name,
        mediaFormat = this.primaryVideo?.videoTypes,
        contentKeyword = this.keywords,
        durationLength = this.primaryVideo?.duration?.toString(),
        accessType = this.primary_video?.videoAccessType,
        aspectRatio = this.primary_video?.aspectRatio,
        commentsMetaData = CommentsMetaData(
            byline = this.byline,
            liveDate = this.dateLive ?: "",
            articleId = this.id,
            paidStatus = this.paidStatus.name,
            headline = this.headline,
            originalSource = this.originalSource,
            route = this.primarySection?.route,
            contentType = this.contentType.name,
            isCommentAllowed = this.isCommentsAllowed,
            isCommentShown = this.isCommentsShown,
            cononicalUrl = this.canonicalUrl,
            commentCount = this.commentsCount,
        ),
        capiId = this.id,
        route = this.primarySection.route,
    )
}
