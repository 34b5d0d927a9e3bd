package app.videos

import app.content.getFormattedDuration
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Values are ordered by key, not insertion. Iterable values are spread into the list, other values
 * are added whole, and null values are skipped. Example: {2: [a, b], 1: c} gives [c, a, b].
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

fun NewsStory.toVideoItem(): VideoItem {
    return VideoItem(
        videoUrl = this.primaryVideo.originId,
        imageUrl = images?.portrait?.link ?: images?.primary?.link ?: "",
        videoTitle = this.title,
        storyTitle = this.standFirst,
        formattedDuration = getFormattedDuration(this)!!,
        isLiveArticle = this.isLiveArticle,
        link = this.link,
        original_source = this.primaryVideo.originalSource,
        credited_source = this.credited_source,
        contentType = this.contentType.name,
        videoTypes = this.primaryVideo.videoTypes,
        keywords = this.keywords,
        duration = this.primaryVideo.duration.toString(),
        videoAccessType = this.primary_video.videoAccessType,
        aspectRatio = this.primary_video.aspectRatio,
        commentsMetaData = CommentsMetaData(
            byline = this.byline,
            dateLive = this.dateLive ?: "",
            legacyID = this.id,
            paidStatus = this.paidStatus.name,
            headline = this.headline,
            original_source = this.originalSource,
            primarySectionRoute = this.primarySection?.route,
            title = this.contentType.name,
            commentsAllowed = this.isCommentsAllowed,
            commentsShown = this.isCommentsShown,
            canonical_url = this.canonicalUrl,
            commentsCount = this.commentsCount,
        ),
        id = this.id,
        sectionPath = this.primarySection.route,
    )
}
