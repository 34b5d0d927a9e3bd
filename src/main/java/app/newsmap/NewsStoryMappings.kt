/*
 * Turns content-API stories and custom embed items into article blocks, tracking and publish
 * metadata, and encoded video player arguments. Custom items enter through toArticleBlock, which
 * picks a path by subtype and then by model: YouTube, Twitter, Infogram and Facebook get their own
 * blocks, and everything else falls to toHtmlEmbed. toHtmlEmbed decides what the web view loads
 * and whether it is a URL or inline HTML. getSiteOrigin supplies the base URL for Twitter and
 * generic HTML embeds. The remaining functions map independently, each reading only its receiver
 * and arguments.
 */
package app.newsmap

import analytics.payload.Document
import analytics.payload.PersonalisationInfo
import android.net.Uri
import app.article.model.ArticleBlock
import app.article.model.BodyInfogramData
import app.article.model.BodyPromo
import app.article.model.BodyTweet
import app.article.model.BodyWebData
import app.article.model.BodyYoutube
import tracking.ExperimentTrackingInfo
import app.publish.PublishMetadata
import app.publish.PublishPaidStatus
import app.story.hasAnimation
import app.story.isVideoStory
import app.webcontent.ArticleWebViewData
import app.webutil.buildBodyHtml
import app.webutil.buildKeywordsHtml
import app.webutil.forceAutoplayOff
import app.webutil.getSourceOrBody
import app.webutil.HtmlPageBuilder
import app.webutil.TwitterHtml
import com.sylavel.api.content.model.CollectionType
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.CustomModels
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.api.content.model.SubTypes
import com.sylavel.api.content.model.VideoStory
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import java.util.Locale

/*
 * Mapping functions from [NewsStory] and [Custom] content to UI-layer models
 * and tracking types.
 */

internal fun Custom.toFacebookEmbed(news: NewsStory): ArticleBlock {
    // A null result from buildBodyHtml becomes empty content, and isUrl is false, so the web view
    // renders inline HTML against the story's baseUrl rather than the site origin that other
    // embeds use.
    val html = buildBodyHtml(this) ?: ""
    return BodyWebData(
        ArticleWebViewData(
            id = this.id,
            isTikTok = false,
            webContent = html,
            isUrl = false,
            baseUrl = news.baseUrl,
            overrideUrlToExternalBrowserOrApp = true,
            rowBody = body
        )
    )
}

/**
 * Maps a [Custom] item to a block by its subtype; unknown subtypes map to `null`.
 */
internal fun Custom.toArticleBlock(news: NewsStory, baseUrl: String): ArticleBlock? {
    // Subtype strings are compared with the SubTypes values, and a null or unmatched subtype gives
    // null. A promo with no link gets an empty link string.
    return when (subtype) {
        SubTypes.HTML.value -> toModelEmbed(news, baseUrl)
        SubTypes.IFRAME.value -> toIframeEmbed(news, baseUrl)
        SubTypes.PROMO.value -> BodyPromo(promoLink ?: "", promoImage)
        else -> null
    }
}

internal fun Custom.toModelEmbed(news: NewsStory, baseURL: String): ArticleBlock {
    // Matches the model string, so a null or unknown model, including "basic", falls through to
    // toHtmlEmbed. Unlike the iframe path, this YouTube block keeps src as its videoUrl.
    return when (model) {
        CustomModels.YOUTUBE.value -> {
            BodyYoutube(
                videoId = youtube_id ?: "",
                videoUrl = src,
                baseUrl = baseURL
            )
        }

        CustomModels.TWITTER.value -> toTwitterEmbed(news)

        CustomModels.INFOGRAM.value -> toInfogramEmbed()
        CustomModels.FACEBOOK.value -> toFacebookEmbed(news);

        else -> toHtmlEmbed(news)
    }
}

/**
 * Handles `<iframe>` sourced [Custom] items.
 *
 * YouTube models become native YouTube blocks; everything else is handled by [toHtmlEmbed].
 */
internal fun Custom.toIframeEmbed(news: NewsStory, baseURL: String): ArticleBlock {
    // This YouTube block carries only the id and base URL, with no videoUrl, and a missing
    // youtube_id becomes an empty id.
    if (model == CustomModels.YOUTUBE.value) {
        return BodyYoutube(
            videoId = youtube_id ?: "",
            baseUrl = baseURL
        )
    }
    return toHtmlEmbed(news);
}

internal fun Custom.toHtmlEmbed(news: NewsStory): ArticleBlock {
    // Twitter videos get autoplay turned off
    var preparedSource = getSourceOrBody().let {
        if (it.contains("twitter-video")) {
            forceAutoplayOff(it)
        } else {
            it
        }
    }

    val customModel = model
    // All three markers count only for the "basic" model, and a null body never matches. For
    // example, model "basic" with a body holding an iframe tag sets isHtmlIframe.
    val isTikTok = customModel == "basic" && (body?.contains("tiktok-embed") ?: false)
    val isCricViz =
        customModel == "basic" && (body?.contains("ellipse-data-cricket") ?: false)
    val isHtmlIframe =
        customModel == "basic" && (body?.contains("<iframe") ?: false) // only iframes
    // Starts as true when src has text; the CricViz and iframe branches below can reset it to
    // false.
    var isUrl = !src.isNullOrBlank();
    // TikTok embeds use a fixed TikTok origin as their base URL, while every other embed uses the
    // origin of the story's link.
    val baseUrl = if (isTikTok) {
        "https://www.tiktok.com"
    } else {
        news.getSiteOrigin()
    }

    // Only the first matching branch runs. CricViz comes first and forces inline HTML even when
    // src is set. Next, when no URL is present and the story has keywords, the content is replaced
    // by keyword HTML. Otherwise raw iframe markup with a src is rendered inline. For example,
    // model "basic" with a blank src, no cricket marker and keywords "a,b" ends with
    // buildKeywordsHtml("a,b") and isUrl false.
    if (customModel == "basic" && isCricViz) {
        // Cricket widgets are wrapped in a page that loads their scripts and styles
        isUrl = false;
        // The head markup string and the body, or an empty string when the body is null, are
        // passed to HtmlPageBuilder.buildPage, and its result is turned into the page text.
        preparedSource = HtmlPageBuilder.buildPage(
            """
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
        <link rel="stylesheet" type="text/css" href="https://assets.example/cs/ts2020/cdn/cricviz/style.css">
        <script type="module" src="https://widgets.cricviz.com/lib/ellipse-data-cricket.js"></script>
        <script type="module" src="https://assets.example/cs/ts2020/cdn/cricviz/index.js"></script>
    """, body ?: ""
        ).toString()
    } else if (isUrl.not() && customModel == "basic" && news.keywords.isNullOrEmpty().not()) {
        preparedSource = buildKeywordsHtml(news.keywords ?: "")
    } else if (customModel == "basic" && isHtmlIframe && isUrl) {
        // Raw iframe markup is rendered as HTML instead of loading the source URL
        isUrl = false;
        // The body markup replaces the src, so the iframe is loaded from the embedded HTML.
        preparedSource = body ?: ""
    }

    // rowBody always keeps the original body, even when webContent was replaced by keyword,
    // CricViz or twitter-processed markup.
    val embedData = ArticleWebViewData(
        id = this.id,
        webContent = preparedSource,
        isUrl = isUrl,
        baseUrl = baseUrl,
        overrideUrlToExternalBrowserOrApp = true,
        isTikTok = isTikTok,
        rowBody = body
    )

    return BodyWebData(embedData)
}


internal fun Custom.toInfogramEmbed(): ArticleBlock {
    // The URL appends the Infogram id to the embed host, while the id field falls back to an empty
    // string when it is missing.
    return BodyInfogramData(
        url = "https://e.infogram.com/${this.infogram_id}",
        id = this.infogram_id ?: ""
    )
}

internal fun Custom.toTwitterEmbed(news: NewsStory): ArticleBlock {
    // The body is sanitised before the video check, so the autoplay change applies to the
    // sanitised markup. isUrl follows src, and capiId falls back to empty when the story has no
    // id.
    val preparedSource = TwitterHtml.sanitize(this.body ?: "").let {
        if (it.contains("twitter-video")) {
            forceAutoplayOff(it)
        } else {
            it
        }
    }

    return BodyTweet(
        id = this.id,
        webContent = preparedSource,
        isUrl = !this.src.isNullOrBlank(),
        baseUrl = news.getSiteOrigin(),
        newsStory = news,
        capiId = news.id ?: ""
    )
}

/**
 * Copies field for field. Note the renamed targets: isCommentShown feeds isCommentsShown, and
 * canonicalUrl feeds cononicalUrl.
 */
internal fun ArticleTrackingMetaData.toCommentTrackingMetaData(): CommentTrackingMetaData {
    return CommentTrackingMetaData(
        byline = this.byline,
        liveDate = this.liveDate,
        articleId = this.articleId,
        paidStatus = this.paidStatus,
        headline = this.headline,
        originalSource = this.originalSource,
        route = this.route,
        contentType = this.contentType,
        hasVideo = this.hasVideo,
        hasEdTool = this.hasEdTool,
        isCommentEnabled = this.isCommentEnabled,
        isCommentsShown = this.isCommentShown,
        link = this.link,
        authors = this.authors,
        cononicalUrl = this.canonicalUrl,
        from = this.from,
        giftingEnable = this.giftingEnable,
        giftingConsumed = this.giftingConsumed,
        commentCount = this.commentCount,
        termsConditionUrl = this.termsConditionUrl,
        commentGuidelinesUrl = this.commentGuidelinesUrl,
        isMediaCommenting = this.isMediaCommenting
    )
}

/**
 * Filters out video stories, galleries and news stories whose collection ID is listed
 * in the home vertical videos config, when that config asks for exclusion.
 * All other content passes through unchanged.
 */
internal fun List<Content>.filterExcludedVideos(
    firebaseConfig: FirebaseConfig
): List<Content> {
    // Filtering happens only when the config exists, shouldExcluded is true and at least one
    // collection id is listed. Otherwise the same list is returned. The ids are put in a set for
    // membership checks.
    val excludedSet = firebaseConfig.homeVerticalVideosConfig?.shouldExcluded == true
    val collectionList = firebaseConfig.homeVerticalVideosConfig?.collectionId?.toSet().orEmpty()
    return if (excludedSet && collectionList.isNotEmpty()) {
        this.filterNot { content ->
            val collectionId: String? = when (content) {
                is VideoStory -> content.collectionId
                is ImageGallery -> content.collectionId
                is NewsStory -> content.collectionId
                else -> null
            }
            // Items with no collection id, or of any other content type, are kept. For example,
            // with ids {"c1"}, a VideoStory in "c1" is dropped and one in "c2" stays.
            collectionId != null && collectionId in collectionList
        }
    } else {
        this
    }
}

internal fun NewsStory.containsSectionKeyword(keywords: List<String>): Boolean {
    // A null section list gives false, and so does an empty keyword list. Otherwise the result is
    // true as soon as any section contains any keyword.
    val sections = this.allSections ?: return false
    return sections.any { section ->
        keywords.any { keyword -> section.contains(keyword) }
    }
}

internal fun getFirstImageLink(story: NewsStory?): String? {
    // For galleries, the first non-null image link is taken before the blank check, so a blank
    // first link yields null even if later images have links. Other stories use the primary image
    // link, and a blank link becomes null.
    story ?: return null
    return when (story) {
        is ImageGallery -> {
            story.galleryImages
                ?.firstNotNullOfOrNull { image ->
                    image?.link
                }
                ?.takeIf { it.isNotBlank() }
        }

        else -> {
            story.primaryImage
                ?.link
                ?.takeIf(String::isNotBlank)
        }
    }
}

internal fun NewsStory.getSiteOrigin(): String {
    val uri = Uri.parse(link)
    return "${uri.scheme}://${uri.authority}"
}

/**
 * Builds the URL-encoded video player arguments for this story's primary video.
 */
internal fun NewsStory.buildVideoPlayerUrl(preRollAdsUrl: String): String {
    // Only an aspect ratio of exactly "9:16" takes the vertical path. That comparison also proves
    // selectedVideo is non-null inside it. Anything else, including a story with no primary video,
    // builds a NormalVideo whose missing fields become empty strings or nulls.
    val selectedVideo = primaryVideo
    return if (selectedVideo?.aspectRatio == "9:16") {
        val verticalVideo = VerticalVideo(
            videoId = selectedVideo.originId,
            videoTitle = selectedVideo.videoTitle ?: "",
            capiId = selectedVideo.capiId ?: "",
            videoDescription = selectedVideo.videoDescription ?: "",
            link = selectedVideo.shareLink ?: "",
            originalSource = selectedVideo.originalSource ?: "",
            creditedSource = selectedVideo.creditedSource ?: "",
            contentType = selectedVideo.contentType.toString(),
            mediaFormat = selectedVideo.videoTypes ?: "",
            preRollAdsUrl = "",
            ctaRelatedLinkTxt = selectedVideo.ctaRelatedLinkTxt ?: "",
            ctaRelatedLinkURL = selectedVideo.ctaRelatedLinkURL ?: "",
            duration = selectedVideo.duration.toString(),
            accessType = selectedVideo.videoAccessType ?: "",
            route = routeTitle ?: "",
            aspectRatio = selectedVideo.aspectRatio ?: ""
        )
        // The vertical path passes an empty pre-roll URL and no keywords, so preRollAdsUrl reaches
        // only normal videos. Both paths wrap a single video at index 0, serialise it to JSON and
        // URL-encode it for use in a route or query string.
        Uri.encode(
            JsonConverter.instance.toJson(
                VideoArguments(
                    videoIndex = 0,
                    videoList = listOf(verticalVideo),
                )
            )
        )
    } else {
        val normalVideo = NormalVideo(
            selectedVideo?.originId ?: "",
            selectedVideo?.videoTitle ?: "",
            selectedVideo?.capiId ?: "",
            selectedVideo?.videoDescription ?: "",
            selectedVideo?.shareLink ?: "",
            selectedVideo?.originalSource ?: "",
            selectedVideo?.creditedSource ?: "",
            selectedVideo?.contentType.toString(),
            selectedVideo?.videoTypes ?: "",
            keywords ?: "",
            preRollAdsUrl,
            selectedVideo?.ctaRelatedLinkTxt ?: "",
            selectedVideo?.ctaRelatedLinkURL ?: "",
            selectedVideo?.duration.toString(),
            selectedVideo?.duration?.toLong(),
            selectedVideo?.videoAccessType,
            routeTitle,
            selectedVideo?.aspectRatio
        )
        Uri.encode(
            JsonConverter.instance.toJson(
                VideoArguments(
                    videoIndex = 0,
                    videoList = listOf(normalVideo),
                )
            )
        )
    }
}

/**
 * For example, ("News", "Sport") gives "News > Sport", and ("News", " ") gives "News". A null left
 * side gives "" even when the right side has text.
 */
internal fun joinBreadcrumb(left: String?, right: String?): String {
    return when {
        left != null && !right.isNullOrBlank() -> "$left > $right"
        left != null -> left
        else -> ""
    }
}

internal val NewsStory.isPremium get() = paidStatus == PaidStatus.PREMIUM

internal fun NewsStory.hasLongformAppArticle(): Boolean {
    // True when any display article for device "apps" has a style containing "longform" in any
    // case, such as "LongForm-Hero". A null display model or article list gives false.
    return displayModel?.article?.any { article ->
        article.device == "apps" && article.displayStyle?.contains("longform", ignoreCase = true) == true
    } ?: false
}

internal fun NewsStory.collectImages(): List<Image> = buildList {
    // The primary image is skipped for animated or video stories. The order is primary, then
    // inline body images, then collection images, and collections without an image are dropped.
    if (!this@collectImages.hasAnimation() && !this@collectImages.isVideoStory()) {
        this@collectImages.images?.primary?.let { add(it) }
    }
    this@collectImages.body
        ?.filterIsInstance<Image>()
        ?.let { addAll(it) }
    this@collectImages.body
        ?.filterIsInstance<CollectionType>()
        ?.mapNotNull { it.collectionImage }
        ?.let { addAll(it) }
}

fun NewsStory.toArticleTrackingMetaData(
    giftingEnable: Boolean,
    giftingConsumed: Boolean,
    route: String,
    commentCount: String,
    termsCondition: String,
    commentGuidelines: String,
): ArticleTrackingMetaData {
    // The route loses every "app-route/" occurrence and is lowercased with the default locale, so
    // "app-route/News/Sport" becomes "news/sport". hasVideo and hasEdTool are fixed false, authors
    // is null and from is empty. The unnamed false is bound by position, so it stays correct only
    // while the named arguments before it keep their declared order.
    return ArticleTrackingMetaData(
        byline = this.byline,
        liveDate = this.dateLive,
        articleId = this.id,
        paidStatus = this.paidStatus.name,
        headline = this.title,
        originalSource = this.originalSource,
        route = route.replace("app-route/", "").lowercase(Locale.getDefault()),
        contentType = this.contentType.name,
        hasVideo = false,
        hasEdTool = false,
        isCommentEnabled = this.isCommentsAllowed,
        link = this.link,
        authors = null,
        canonicalUrl = this.canonicalUrl,
        from = "",
        giftingEnable = giftingEnable,
        giftingConsumed = giftingConsumed,
        commentCount = commentCount,
        false,
        termsConditionUrl = termsCondition,
        commentGuidelinesUrl = commentGuidelines,
    )
}

internal fun NewsStory.toPublishMetadata(): PublishMetadata {
    // Fields are copied onto a freshly constructed PublishMetadata, with the paid status converted
    // by the private mapper below.
    return PublishMetadata().apply {
        title = this@toPublishMetadata.title
        id = this@toPublishMetadata.id
        byline = this@toPublishMetadata.byline
        originalSource = this@toPublishMetadata.originalSource
        dateUpdated = this@toPublishMetadata.dateUpdated
        dateLive = this@toPublishMetadata.dateLive
        paidStatus = this@toPublishMetadata.paidStatus.toPaidStatus()
        commentsAllowed = this@toPublishMetadata.isCommentsAllowed
        containsVideo = this@toPublishMetadata.mContainsVideo
        liveCoverageDisabled = this@toPublishMetadata.isLiveCoverageDisabled
    }
}

private fun PaidStatus.toPaidStatus(): PublishPaidStatus {
    // This when has no else, so adding a PaidStatus value stops this from compiling until it is
    // mapped.
    return when (this) {
        PaidStatus.PREMIUM -> PublishPaidStatus.PREMIUM
        PaidStatus.NON_PREMIUM -> PublishPaidStatus.NON_PREMIUM
    }
}

fun ExperimentTrackingInfo.toArticleModel(
    documentIds: List<String>?,
): PersonalisationInfo? {
    // Without an attribution token no info is produced and null is returned. Null documentIds give
    // null documents, and otherwise each id is wrapped in a Document in the same order.
    return this.attributionToken?.let { token ->
        PersonalisationInfo(
            panelId = this.panelId,
            attributionToken = token,
            documents = documentIds?.map { Document(it) },
            optiPersonalisationCacheTime = this.optiPersonalisationCacheTime,
            optiPersonalisedContent = this.optiPersonalisedContent,
            optiPersonalisedPlacement = this.optiPersonalisedPlacement,
            servingConfigId = this.servingConfigId,
            placementModel = this.placementModel,
        )
    }
}
