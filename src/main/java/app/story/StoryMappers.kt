/*
 * Converts a NewsStory into a VideoItem and adds small story helpers for duration text, animation
 * and video checks, plus a generic map flattener. toVideoItem reads the story and its primary
 * video, formats the duration through formatDuration and packs the comment settings into
 * CommentsMetaData.
 */
package app.story

import app.webutil.DurationFormatter
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

fun NewsStory.toVideoItem(): VideoItem {
    val originId = this.primaryVideo?.originId
    // The portrait image wins, then the primary image, then an empty string, so imgLink is never
    // null.
    val imgLink = this.images?.portrait?.link ?: this.images?.primary?.link ?: ""
    val headline = this.title
    val description = this.standFirst
    val duration = formatDuration()
    val isLiveArticle = this.isLiveArticle
    val storyURL = this.link
    val source = this.primaryVideo?.originalSource
    val credited_source = this.credited_source
    val contentType = this.contentType.name
    val videoType = this.primaryVideo?.videoTypes
    val keywords = this.keywords
    val commentsMetaData = CommentsMetaData(
        this.byline,
        this.dateLive.orEmpty(),
        this.id,
        this.paidStatus.name,
        this.headline,
        this.originalSource,
        this.primarySection?.route,
        this.contentType.name,
        this.isCommentsAllowed,
        this.isCommentsShown,
        this.canonicalUrl,
        this.commentsCount
    )
    val storyId = this.id
    val video_duration = this.primaryVideo?.duration?.toString()
    val video_access_type = this.primary_video?.videoAccessType
    val section = this.primarySection?.route
    val aspectRatio = this.primary_video?.aspectRatio

    // Arguments are positional, so their order must match the VideoItem constructor; swapping two
    // of the same type would still compile and mix up fields.
    return VideoItem(
        originId,
        imgLink,
        headline,
        description,
        duration,
        isLiveArticle,
        storyURL,
        source,
        credited_source,
        contentType,
        videoType,
        keywords,
        video_duration,
        video_access_type,
        commentsMetaData,
        storyId,
        section,
        aspectRatio
    )
}


// Values in key order; iterable values are flattened into the result, null values are skipped.
fun <K : Comparable<K>, V> LinkedHashMap<K, V>.flattenValues(): List<Any> =
    toSortedMap().values
        .run {
            // Nesting is flattened one level: for {2: [a, b], 1: x, 3: null} the result is [x, a,
            // b]; items inside an iterable must not be null.
            arrayListOf<Any>().apply {
                this@run.forEach {
                    if (it is Iterable<*>) {
                        it.forEach { item -> add(item as Any) }
                    } else if (it != null) {
                        add(it)
                    }
                }
            }
        }

/**
 * Yields null when there is no primary video or its duration is zero or negative.
 */
fun NewsStory.formatDuration() = primaryVideo
    ?.duration?.takeIf { it > 0 }
    ?.toInt()
    ?.let {
        DurationFormatter.formatDuration(it.toLong())
    }

fun NewsStory.hasAnimation() = animation?.animationLink?.isNotEmpty() ?: false

fun NewsStory.isVideoStory() = contentType.name == "VIDEO" || primaryVideo != null
