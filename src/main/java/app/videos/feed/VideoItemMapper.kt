package app.videos.feed

import app.article.composables.durationText
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.uistate.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

fun NewsStory.toVideoItem(): VideoItem = VideoItem(
    videoId = this.primaryVideo?.originId ?: "",
    posterImageUrl = this.images?.portrait?.link ?: this.images?.primary?.link ?: "",
    headline = this.title,
    caption = this.standFirst,
    runTime = durationText(this) ?: "00:00",
    isLive = this.isLiveArticle,
    link = this.link,
    originalSource = this.primaryVideo?.originalSource ?: "",
    creditedSourceText = credited_source,
    contentType = this.contentType.name,
    videoTypes = this.primaryVideo?.videoTypes ?: "",
    keywords = this.keywords,
    duration = this.primaryVideo?.duration?.toString() ?: "0",
    commentsMetaData = CommentsMetaData(
        byline = this.byline,
        dateline = this.dateLive ?: "",
        itemId = this.id,
        paidStatus = this.paidStatus.name,
        headline = this.headline,
        originalSource = this.originalSource,
        sectionRoute = this.primarySection?.route,
        contentType = this.contentType.name,
        isComments = this.isCommentsAllowed,
        isCommentsShown = this.isCommentsShown,
        canonicalUrl = this.canonicalUrl,
        commentsCount = this.commentsCount,
    ),
    articleId = this.id,
    videoAccessType = this.primaryVideo?.videoAccessType ?: "",
    sectionRoute = this.primarySection?.route,
    aspectRatio = this.primaryVideo?.aspectRatio ?: "",
)
