/*
 * Turns a NewsStory into a SelriTiaBasicInfo UI model and hands it to SelriTiaFragment.
 * createFragment calls toBasicInfo, serialises the result with Gson and percent-escapes the JSON
 * with Uri.encode before passing it to newInstance. toBasicInfo picks one display date, chooses a
 * single hero media kind, matches an author profile to the byline and builds the section route. It
 * then flattens the description and the body items into one ordered list of typed ArticleBodyInfo
 * entries. isSelriTiaV2 separately reports whether the story's live coverage is version 2.
 */
package app.selritia.util

import android.net.Uri
import com.google.gson.Gson
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Video
import com.sylavel.selritia.ui.SelriTiaFragment
import com.sylavel.selritia.ui.uimodels.ArticleBodyInfo
import com.sylavel.selritia.ui.uimodels.BylineWithFullDetail
import com.sylavel.selritia.ui.uimodels.HeroAnimation
import com.sylavel.selritia.ui.uimodels.HeroImage
import com.sylavel.selritia.ui.uimodels.HeroVideo
import com.sylavel.selritia.ui.uimodels.LiveArticleCommentsMetaData
import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import com.sylavel.selritia.ui.uimodels.SelriTiaBodyCustom
import com.sylavel.selritia.ui.uimodels.SelriTiaBodyImage
import com.sylavel.selritia.ui.uimodels.SelriTiaBodyVideo
import java.util.UUID

/**
 * Create the SelriTiaFragment with the news story details.
 */
fun NewsStory.createFragment(
    sectionConfig: Section? = null
): SelriTiaFragment {
    // Uri.encode escapes the Gson JSON, so the fragment argument is an escaped JSON string rather
    // than raw JSON.
    val selriTiaBasicInfo = toBasicInfo(sectionConfig)

    // Convert the live blog info into a JSON string
    val jsonString: String = Uri.encode(Gson().toJson(selriTiaBasicInfo))

    // Pass this string as an argument to the fragment
    return SelriTiaFragment.newInstance(jsonString)
}

/**
 * Indicate if the live blog should be the new version.
 */
fun isSelriTiaV2(newsStory: NewsStory?): Boolean =
    newsStory != null && newsStory.hasLiveCoverage() && newsStory.liveCoverage.version == 2

/**
 * Convert the news story to SelriTiaBasicInfo.
 */
fun NewsStory.toBasicInfo(sectionConfig: Section?): SelriTiaBasicInfo {
    // The first non-blank date wins, in the order custom, updated, live. For example, if
    // dateCustom is "" and dateUpdated is set, dateUpdated is used. If all three are blank the
    // date is null. The chosen value feeds the byline update time and every comments metadata
    // block.
    val date = when {
        !this.dateCustom.isNullOrBlank() -> this.dateCustom
        !this.dateUpdated.isNullOrBlank() -> this.dateUpdated
        !this.dateLive.isNullOrBlank() -> this.dateLive
        else -> null
    }
    // At most one of the three hero fields is set, and it matches mediaType. It can still be null
    // when the chosen kind has no data.
    var heroAnimation: HeroAnimation? = null
    var heroImage: HeroImage? = null
    // 1 = animation, 2 = video, 3 = image
    val mediaType: Int

    var heroVideo: HeroVideo? = null

    // An animation takes priority even when the story also has a video. Video is only considered
    // when there is no animation, and mediaType is assigned exactly once on each branch.
    if (this.animation != null) {
        mediaType = 1

        // If the animation has no image, heroAnimation stays null while mediaType is still 1.
        this.animation?.let { animation ->
            heroAnimation = animation.image?.let { image ->
                HeroAnimation(
                    imageUrl = image.link,
                    imageCaption = image.caption,
                    imageWidth = image.width,
                    imageHeight = image.height
                )
            }
        }
    } else if (this.containsVideo().not()) {
        mediaType = 3
        // The primary image is preferred, then substituteImage. With neither present, heroImage is
        // null under mediaType 3.
        heroImage = this.images.primary?.let { img ->
            HeroImage(
                imageUrl = img.link,
                imageCaption = img.caption,
                captionCameraIconCode = "\ue907"
            )
        } ?: this.substituteImage?.let { img ->
            HeroImage(
                imageUrl = img.link,
                imageCaption = img.caption,
                captionCameraIconCode = "\ue907"
            )
        }
    } else {
        mediaType = 2
        // A story with video content but no primaryVideo ends up with mediaType 2 and a null
        // heroVideo.
        heroVideo = this.primaryVideo?.let { video ->
            HeroVideo(
                caption = video.caption,
                videoDuration = video.duration,
                imageUrl = video.thumbnailLink,
                videoId = video.originId,
                videoTitle = video.videoTitle,
                videoDescription = video.videoDescription,
                origin = video.origin,
                aspectRatio = video.aspectRatio,
                sharedLink = video.shareLink,
                originalSource = video.originalSource,
                creditedSource = this.credited_source,
                contentType = this.contentType.toString(),
                mediaFormat = video.videoTypes,
                contentKeyword = this.keywords,
                ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                capiId = video.capiId,
                // Map the additional fields
                commentsMetaData = LiveArticleCommentsMetaData(
                    byline = this.byline,
                    liveDate = date,
                    articleId = video.capiId,
                    paidStatus = this.paidStatus.name,
                    headline = this.headline,
                    originalSource = video.originalSource,
                    route = this.primarySection.route,
                    contentType = video.contentType.name,
                    isCommentAllowed = video.isCommentsAllowed,
                    isCommentShown = video.isCommentsShown,
                    cononicalUrl = this.canonicalUrl,
                    commentCount = this.commentsCount

                )
            )
        }
    }

    // find returns the first profile whose name equals the whole byline, ignoring case. A byline
    // naming several people matches no single profile, so authorUrl and twitterId are null.
    val author = this.authorsProfiles?.find {
        it.name.equals(this.byline, ignoreCase = true)
    }

    // originalSource is compared in lowercase, so any casing of the two listed newsroom names
    // hides the article source. Every other value is shown unchanged.
    val byline = BylineWithFullDetail(
        bylines = this.byline,
        authorUrl = author?.photo,
        twitterId = author?.twitter,
        readingTime = this.readingTime,
        updateTime = date?.toDisplayDate(),
        articleSource = if (this.originalSource.lowercase() == "news sport network" ||
            this.originalSource.lowercase() == "news corp australia sports newsroom"
        ) {
            null
        } else {
            // Else show as it is
            this.originalSource
        })

    // With no parent the route is just the title. With parent "Sport" and title "Cricket" it
    // becomes "Sport > Cricket". A null sectionConfig yields a null route.
    val sectionTitle =
        if (sectionConfig?.parent.isNullOrBlank()) sectionConfig?.title else "${sectionConfig?.parent} > ${sectionConfig?.title}"

    // List order is the rendering order: the description first, then body items in their original
    // sequence.
    val articleBody = mutableListOf<ArticleBodyInfo>()
    this.description?.let{
        articleBody.add(
            ArticleBodyInfo(
                componentType = "HTML",
                html = it
            )
        )
    }

    // Null entries and content types other than the four handled ones fall to the else branch and
    // are dropped without a placeholder.
    this.body?.forEach { content: Content? ->
        when (content) {
            is HTMLText -> {
                articleBody.add(
                    ArticleBodyInfo(
                        componentType = "HTML",
                        html = content.html
                    )
                )
            }

            is Image -> {
                // Body images reuse the same caption icon code as the hero image.
                val bodyImage = SelriTiaBodyImage(
                    imageUrl = content.link,
                    imageCaption = content.caption,
                    captionCameraIconCode = "\ue907"

                )
                articleBody.add(
                    ArticleBodyInfo(
                        componentType = "IMAGE",

                            image = bodyImage))
            }

            is Video -> {
                // videoTitle comes from the story's title, not the video. The metadata contentType
                // also uses the story's contentType, whereas the hero video uses the video's own
                // contentType name.
                val video = SelriTiaBodyVideo(
                    caption = content.caption ?: "",
                    videoDuration = content.duration,
                    imageUrl = content.image.link,
                    videoTitle = this.title,
                    videoId = content.originId,
                    videoDescription = content.videoDescription,
                    aspectRatio = content.aspectRatio,
                    origin = content.origin,
                    sharedLink = content.shareLink,
                    originalSource = content.originalSource,
                    creditedSource = this.credited_source,
                    contentType = this.contentType.toString(),
                    mediaFormat = content.videoTypes,
                    contentKeyword = this.keywords,
                    ctaRelatedLinkTxt = content.ctaRelatedLinkTxt,
                    ctaRelatedLinkURL = content.ctaRelatedLinkURL,
                    capiId = content.capiId,
                    commentsMetaData = LiveArticleCommentsMetaData(
                        byline = this.byline,
                        liveDate = date,
                        articleId = content.capiId,
                        paidStatus = this.paidStatus.name,
                        headline = this.headline,
                        originalSource = content.originalSource,
                        route = this.primarySection.route,
                        contentType = this.contentType.toString(),
                        isCommentAllowed = content.isCommentsAllowed,
                        isCommentShown = content.isCommentsShown,
                        cononicalUrl = this.canonicalUrl,
                        commentCount = this.commentsCount

                    )
                )
                // Each video item is wrapped with componentType "VIDEO" so the consumer can tell
                // the entries apart by that string alone.
                articleBody.add(
                    ArticleBodyInfo(
                        componentType = "VIDEO",
                        video = video
                    )
                )
            }

            is Custom -> {
                // A fresh random UUID is generated on every call, so mapping the same story twice
                // gives its custom embeds different ids.
                val custom = SelriTiaBodyCustom(
                    subtype = content.subtype,
                    id = UUID.randomUUID().toString(),
                    model = content.model,
                    instagramId = content.instagram_id,
                    body = content.body,
                    tweetId = content.tweet_id,
                    youtubeId = content.youtube_id,
                    src = content.src,
                    allowFullscreen = content.allowfullscreen.toBoolean(),
                    keywords = this.keywords,
                )
                articleBody.add(
                    ArticleBodyInfo(
                        componentType = "CUSTOM",
                        custom = custom
                    )
                )
            }

            else -> {
                // no-op
            }
        }
    }

    // lastUpdateAt takes the raw dateUpdated rather than the priority-chosen date. The headline
    // prefers a non-blank subtitle over the title.
    return SelriTiaBasicInfo(
        articleId = this.id,
        route = sectionTitle,
        headline = if (this.subtitle.isNullOrBlank()) {
            this.title
        } else {
            this.subtitle
        },
        description = this.standFirst,
        liveCoverageStatus = this.liveCoverage.status,
        articleBody = articleBody,
        heroAnimation = heroAnimation,
        heroVideo = heroVideo,
        heroImage = heroImage,
        lastUpdateAt = this.dateUpdated,
        selriTiaHeroContentType = mediaType,
        bylineWithFullDetail = byline,
        isCommentsAllowed = this.isCommentsAllowed,
        liveArticleTheme = this.liveCoverage.theme
    )
}
