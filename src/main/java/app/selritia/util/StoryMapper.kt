/*
 * Builds the article screen's UI models from a NewsStory. getPrimaryMedia picks one hero: an
 * animation first, then a video, then an image. The chosen source is passed to the matching
 * converter. Date helpers turn the story's publish date string into display text and yield empty
 * text when parsing fails. The remaining extensions turn author profiles, the audio transcript,
 * the bullet list and related coverage into their own models.
 */
package app.selritia.util

import android.util.Log
import app.article.model2.ArticleHeroAnimation
import app.article.model2.ArticleHeroImage
import app.article.model2.ArticleHeroVideo
import app.article.model2.ArticleUiModel
import app.article.model2.AuthorBylineData
import app.article.model2.QuasaRelPlayerData
import app.article.model2.MoreCoverageData
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.ReferenceType
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.models.CommentsMetaData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun NewsStory.getPrimaryMedia(): ArticleUiModel? {
    return when {
        // An animation without a link yields null here rather than falling through to video or
        // image, because the when has already chosen this branch.
        animation != null -> {
            val animation = this.animation!!
            animation.toAnimationMedia()
        }
        // findVideo runs twice, once to test and once to use, and a primary video beats any
        // related-content video.
        findVideo(this) != null -> {
            val video = findVideo(this)!!
            video.toVideoMedia(this)
        }
        findImage(this) != null -> {
            val image = findImage(this)!!
            toImageMedia(image)
        }
        else -> {
            null
        }
    }
}
/**
 * Takes the custom date, then the updated date, then the live date. A blank but non-null custom
 * date still wins here, unlike the comment metadata built in toVideoMedia.
 */
fun NewsStory.getPublishDate(): String? {
    return dateCustom
            ?: dateUpdated
            ?: dateLive
}
/**
 * Converts a date string to a friendly format for display
 */
fun String.toDisplayDate(): String {
    // Parses up to the seconds, leaving any fractional digits after them unread, and prints the
    // month name with a 12-hour clock and AM/PM, both in the device locale.
    return reformatDate(
        this,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("MMMM d, yyyy h:mma", Locale.getDefault())
    )
}
/**
 * Returns empty text both when parse throws and when it yields null, so callers cannot tell a bad
 * string from an unparsed one. toDisplayDate builds fresh formatter instances on each call.
 */
fun reformatDate(
    date: String,
    currentFormat: SimpleDateFormat,
    newFormat: SimpleDateFormat
): String {
    var returnValue = ""
    try {
        val parsedDate: Date? = currentFormat.parse(date)
        if (parsedDate != null) {
            returnValue = newFormat.format(parsedDate)
        }

    } catch (ex: ParseException) {
        Log.v("DateUtils", " wrong date format")
    }
    return returnValue
}
fun NewsStory.toStoryInfo(excludedSources: List<String>): AuthorBylineData {

    // Avatar URLs keep one entry per profile, with empty text for a missing dinkus URL. The id
    // list drops null ids, so the two lists can differ in length. The original source is dropped
    // when it matches any excluded source, ignoring case. With no exclusions it is kept. The
    // single avatar and the Twitter id come from the first profile whose name equals the byline
    // exactly.
    return AuthorBylineData(
        story = this,
        authorAvatarUrls = authorsProfiles?.map { it.dinkusUrl ?: "" } ?: emptyList<String>(),
        authorIdList = authorsProfiles?.mapNotNull { it.id } ?: emptyList<String>(),
        authorByline = byline,
        articleDate = getPublishDate()?.let { dateStr ->
            dateStr.toDisplayDate()
        } ?: "",
        originalSource = originalSource.takeIf { source ->
            excludedSources.none { excluded ->
                source.equals(excluded, ignoreCase = true)
            }
        },
        shouldShowByline = !byline.isNullOrBlank(),
        shouldShowAuthorAvatar = true,
        authorAvatarUrl = authorsProfiles?.find { it.name == byline }?.dinkusUrl,
        authorTwitterId = authorsProfiles?.find { it.name == byline }?.twitter ?: "",
        articleReadTime = readingTimeOrEmpty(),
        route = primarySection?.route
    )
}

/**
 * A null byline becomes empty text (the hero block then shows no author line).
 */
fun NewsStory.bylineText() = byline.orEmpty()

/**
 * An absent reading time becomes empty text.
 */
fun NewsStory.readingTimeOrEmpty() = readingTime ?: ""

/**
 * Galleries use the substitute chain. Other stories prefer images.primary, and otherwise accept
 * the substitute image only when it is marked for the primary container.
 */
private fun findImage(story: NewsStory): com.sylavel.api.content.model.Image? {
    if (story is ImageGallery) return findSubstituteImage(story)
    return story.images?.primary ?: findPrimaryImage(story)
}

/**
 * The fallback order is: substitute image, mid, large, then the first gallery image with reference
 * type PRIMARY that lists the PRIMARY container. It returns null when none match.
 */
fun findSubstituteImage(mNewsStory: NewsStory): com.sylavel.api.content.model.Image? {
    return mNewsStory.substituteImage
        ?: mNewsStory.images?.mid
        ?: mNewsStory.images?.large
        ?: mNewsStory.galleryImages
            ?.filterIsInstance<com.sylavel.api.content.model.Image>()
            ?.find { it.referenceType == ReferenceType.PRIMARY && it.containerTypes?.contains(com.sylavel.api.content.model.Image.ContainerType.PRIMARY) == true }
}

private fun findPrimaryImage(story: NewsStory): com.sylavel.api.content.model.Image? {
    val substituteImage = story.substituteImage

    return if (substituteImage?.containerTypes?.contains(com.sylavel.api.content.model.Image.ContainerType.PRIMARY) == true) {
        substituteImage
    } else {
        null
    }
}

/**
 * If there is no primary video, the first Video in related content is used, or null when there is
 * none.
 */
private fun findVideo(story: NewsStory): com.sylavel.api.content.model.Video? {
    return story.primaryVideo ?:
    story.relatedContent?.filterIsInstance<com.sylavel.api.content.model.Video>()
        ?.firstOrNull()
}

/**
 * Returns data only when the flag is exactly true and the story has an audio transcript. A null
 * flag counts as off.
 */
fun NewsStory.toAudioTranscriptInfo(enableQuasaRelPlayer: Boolean?): QuasaRelPlayerData? {
    return if (enableQuasaRelPlayer == true) {
        audioTranscript?.let {
            QuasaRelPlayerData(
                articleId = id,
                projectId = it.providerReferenceID,
                contentId = it.contentID,
                contentDuration = it.duration,
            )
        }
    }
    else {
        null
    }
}


fun NewsStory.bulletListHtml(): String? {
    // Null and empty lists return null. Each item is wrapped in li tags inside one ul, so items a
    // and b give <ul><li>a</li><li>b</li></ul>, with item text inserted as-is.
    if (bulletList.isNullOrEmpty() != true) {
        val listTags = bulletList!!.joinToString(
            separator = "",
            prefix = "<ul>",
            postfix = "</ul>"
        ) { "<li>$it</li>" }

        // Relative links resolve against the origin of the story link. Both the link and its
        // origin must be non-null here, or the !! throws.
        return listTags.resolveRelativeLinks(
            link!!.extractOrigin()!!
        )
    }
    return null
}

fun Animation.toAnimationMedia(): ArticleUiModel? {
    val lottieURL = animationLink

    return if (lottieURL != null) {
        ArticleHeroAnimation(
            primaryAnimationCaption = caption,
            primaryAnimationLink = lottieURL,
            primaryAnimationWidth = width,
            primaryAnimationHeight = height
        )
    } else {
        null
    }
}

private fun toImageMedia(image: com.sylavel.api.content.model.Image): ArticleUiModel {
    return ArticleHeroImage(
        height = image.height,
        width = image.width,
        format = image.format,
        link = image.link,
        description = image.description,
        altText = image.altText,
        aspectRatio = image.aspectRatio,
        caption = image.caption,
    )
}

fun Video.toVideoMedia(story: NewsStory): ArticleHeroVideo {
    // liveDate takes the first of the custom, updated and live dates that is neither null nor
    // blank, so empty strings are skipped, unlike in getPublishDate.
    val metadata = CommentsMetaData(
        byline = story.byline,
        liveDate = listOf(story.dateCustom,
            story.dateUpdated,
            story.dateLive)
            .firstOrNull { !it.isNullOrBlank() },
        articleId = story.id,
        paidStatus = story.paidStatus.name,
        headline = story.headline,
        originalSource = story.originalSource,
        route = story.primarySection.route,
        contentType = story.contentType.name,
        isCommentAllowed = this.isCommentsAllowed,
        isCommentShown = story.isCommentsShown,
        cononicalUrl = story.canonicalUrl,
        commentCount = story.commentsCount
    )
    // originId must be non-null, or the !! throws. The duration is widened to Long for the hero
    // model.
    return ArticleHeroVideo(
        caption = this.caption,
        videoDuration = this.duration.toLong(),
        imageUrl = this.thumbnailLink,
        videoTitle = this.videoTitle.orEmpty(),
        videoDescription = this.videoDescription,
        videoId = this.originId!!,
        origin = this.origin,
        aspectRatio = this.aspectRatio,
        accessType = this.videoAccessType,
        sharedLink = this.shareLink,
        originalSource = this.originalSource,
        creditedSource = this.creditedSource,
        contentType = this.contentType.toString(),
        mediaFormat = this.videoTypes,
        contentKeyword = story.keywords,
        ctaRelatedLinkTxt = this.ctaRelatedLinkTxt,
        ctaRelatedLinkURL = this.ctaRelatedLinkURL,
        capiId = this.capiId,
        commentsMetaData = metadata
    )
}

/**
 * Returns an empty list, never null, when the story has no more-coverage items.
 */
fun NewsStory.toMoreCoverage(): List<MoreCoverageData> {
    return moreCoverage?.map {
        MoreCoverageData(
            id = it.id,
            link = it.link,
            thumbnail = it.thumbnail,
            title = it.title,
        )
    } ?: emptyList()
}
