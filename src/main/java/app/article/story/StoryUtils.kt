/*
 * Converts article API content, mainly NewsStory items, into UI models for carousels, featured
 * cards, health headers, live coverage and video hero pages, and locates specific row kinds inside
 * a page's row list. Mapping runs one way: a Content or Section list is filtered down to
 * NewsStory, and per-story helpers choose an image, an animation slide and a kicker before a model
 * is built. fetchCommentCounts writes counts onto the stories themselves, so only models built
 * from those stories after a callback has run show the counts. The indexOf helpers return -1 when
 * no row matches.
 */
package app.article.story

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import app.article.composables.VideoHeroUiModel
import app.comments3.CommentLoader
import app.home.content.CarousalClickCallbackData as CarouselClickCallbackData
import app.home.content.CarouselNews
import app.home.content.HealthPrimaryContent
import app.logging2.Logger2
import app.model.FeaturedCarousalItemModel
import app.sports.model.CarousalNewsData
import app.sports.model.CarousalNewsItemData
import com.sylavel.api.article.R
import com.sylavel.api.article.component.Row as BaseRow
import com.sylavel.api.article.component.CarouselRow
import com.sylavel.api.article.component.DefconSectionRow
import com.sylavel.api.article.component.DttvCarouselRow
import com.sylavel.api.article.component.RowFennoTiaCarousel
import com.sylavel.api.article.component.RowRecipeCarousel
import com.sylavel.api.article.component.RowTrendingTopics
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.article.component.WeatherRow
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.LiveCoveragePosts
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.SlideImage
import com.sylavel.coraltalk.model.Failure
import com.sylavel.coraltalk.model.Success
import com.sylavel.selritia.models.pojo.LiveCoverageContent
import com.sylavel.selritia.models.pojo.LiveCoverageTimeLine
import theme.AppColors

/**
 * The comparison is case-sensitive, so only an exact "PROMO" content type counts as a promo.
 */
fun NewsStory.isPromo() = this.contentType.equals("PROMO")

/**
 * Legacy mode treats block tags as separate paragraphs; the result is the rendered text with
 * entities decoded and tags removed.
 */
fun String.htmlToPlainText(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/**
 * Mapping comes before sorting, so the sort runs on the timeline objects; with fewer than three
 * posts, all of them are returned.
 */
fun List<LiveCoveragePosts>.latestLiveTimelines(): List<LiveCoverageTimeLine> =
    map { LiveCoverageTimeLine(it.headline, it.timestamp) }
        .sortedByDescending { it.timestamp } // sort by newest first
        .take(3) // only top 3 timelines

// Maps a CarouselNews into carousel section data
fun CarouselNews.toCarouselSection(context: Context, compact: Boolean = true): CarousalNewsData {
    // The section serves as both the title source and the "more" callback payload, so tapping
    // "more" hands back the same Section the cards came from.
    return CarousalNewsData(
        title = section.title.orEmpty(),
        items = news.filterNewsStories().toStoryCards(section, compact),
        moreItemTitle = section.title.orEmpty(),
        moreItemMessage = context.getString(R.string.carousal_more_item_message),
        moreItemCallbackData = section
    )
}

// Maps each CarouselNews into carousel section data
fun List<CarouselNews>.toCarouselSections(context: Context): List<CarousalNewsData> {
    return map { it.toCarouselSection(context) }
}

// Helper function to extract list of NewsStory from the Content list
fun List<Content>.filterNewsStories(): List<NewsStory> {
    return filterIsInstance<NewsStory>()
}

// Helper function to convert NewsStory list into CarousalNewsItemData list
fun List<NewsStory>.toStoryCards(section: Section, compact: Boolean): List<CarousalNewsItemData> {
    // The index is the position within the filtered story list, not within the original Content
    // list, because non-story items are dropped before this runs.
    return mapIndexed { index, newsStory ->
        CarousalNewsItemData(
            imageUrl = newsStory.getPreferredImage()?.link.orEmpty(),
            title = newsStory.title.htmlToPlainText(),
            label = newsStory.primarySection?.caption,
            commentsCount = newsStory.commentsCount,
            time = DateFormatter.formatDate(newsStory.dateUpdated.orEmpty(), SectionRow.dateStyle, compact),
            callBackData = CarouselClickCallbackData(
                section = section,
                clickIndex = index,
                story = newsStory
            ),
            kickerText = newsStory.kicker,
            videoSnippetUrl = if (newsStory.hasAnimation()) newsStory.getAnimationLink() else null,
            authorInfo = newsStory.byline.takeIf { it.isNotBlank() }?.uppercase()?.let { "By $it" }
        )
    }
}

/**
 * Only stories that allow comments are requested. Each result arrives through the callback, and a
 * Success updates the matching story in place by id.
 */
suspend fun List<Content>.fetchCommentCounts(commentLoader: CommentLoader?) {
    val ids = filterIsInstance<NewsStory>().filter { it.isCommentsAllowed }
        .map { Triple(it.id, it.link, it.id) }
    commentLoader?.fetchCommentCounts(ids) {
        if (it is Success) {
            // The search covers the whole receiver list, not just the requested ids, and stops at
            // the first item whose id equals the result's assetId.
            val newsStory = find { item -> item.id == it.assetId } as? NewsStory
            newsStory?.commentsCount = it.commentsCount
        }
        if (it is Failure) {
            Logger2.forest.error("Failed to fetch comments count ${it.error}")
        }
    }
}

/**
 * Unlike toStoryCards, this always uses the large image and the non-compact date style, and it
 * keeps the title's HTML as it is.
 */
fun List<Content>.toLargeImageCards(): List<FeaturedCarousalItemModel> {
    return filterIsInstance<NewsStory>().map {
        FeaturedCarousalItemModel(
            newsId = it.id,
            imageUrl = it.largeImage?.link.orEmpty(),
            kicker = it.kicker,
            caption = it.primarySection?.caption?.uppercase(),
            title = it.title,
            byline = it.byline?.takeIf { it.isNotEmpty() }?.uppercase()?.let { "By $it" } ?: "",
            commentsCount = it.commentsCount,
            time = DateFormatter.formatDate(it.dateUpdated, SectionRow.dateStyle, false).orEmpty(),
            kickerTextColor = Color.White,
            kickerBgColor = AppColors.defaultColor(),
            captionColor = AppColors.defaultColor(),
            callbackData = it
        )
    }
}

/**
 * getKickerText is called without a deeplink, so only the promo and blacklist rules can blank the
 * kicker here.
 */
fun NewsStory.toHeaderModel(): HealthPrimaryContent {
    return HealthPrimaryContent(
        category = primarySection?.caption,
        title = title,
        description = standFirst,
        imageUrl = images?.large?.link.orEmpty(),
        authorName = byline,
        kicker = getKickerText(),
        hasAnimation = hasAnimation(),
        animationLink = getAnimationSlide()?.link,
        animationHeight =  this.animation?.height
    )
}

fun NewsStory.toLiveCoverageContent(): LiveCoverageContent {
    return LiveCoverageContent(
        category = primarySection?.caption,
        head = title,
        standfirst = standFirst,
        urlImage = getCardImage()?.link.orEmpty(),
        timeline = liveCoveragePosts?.latestLiveTimelines(),
        isCommentsAllowed = isCommentsAllowed,
        commentsCount = commentsCount,
        publishedAt = dateUpdated,
        hasAnimation = hasAnimation(),
        animationLink = getAnimationSlide()?.link
    )
}

/**
 * A new mapper and parser are built on every call, so no state carries over between stories.
 */
fun NewsStory.toPageModel(): VideoHeroUiModel {
    return StoryMapper(WebContentParser()).map(this)
}

fun NewsStory.getAnimationLink(): String? {
    return this.getAnimationSlide()?.link
}

/**
 * Checks the 4:3 list first, then the default list, then the 9:16 list, in the same order
 * getAnimationSlide searches them, so it is true exactly when getAnimationSlide finds a slide.
 */
fun NewsStory.hasAnimation(): Boolean {
    return this.slideImages43?.any { it.contentType == "ANIMATION" } == true ||
        this.slideImages?.any { it.contentType == "ANIMATION" } == true ||
        this.slideImages916?.any { it.contentType == "ANIMATION" } == true
}

fun NewsStory.getAnimationSlide(): SlideImage? {
    return this.slideImages43?.find { it.contentType == "ANIMATION" }
        ?: this.slideImages?.find { it.contentType == "ANIMATION" }
        ?: this.slideImages916?.find { it.contentType == "ANIMATION" }
}

/**
 * Returns the first non-null size in the order mid, large, primary, wide, thumb, square, portrait,
 * or null when the story has no images.
 */
fun NewsStory.getPreferredImage(): Image? {
    return images?.mid
        ?: images?.large
        ?: images?.primary
        ?: images?.wide
        ?: images?.thumb
        ?: images?.square
        ?: images?.portrait
}

/**
 * When a large image exists, the portrait image is returned even if it is null, without trying the
 * other sizes; the fallback chain runs only when large is absent.
 */
fun NewsStory.getCardImage(): Image? = images?.let {
    if (it.large != null) {
        it.portrait
    } else {
        it.primary ?: it.wide ?: it.thumb ?: it.square ?: it.mid
    }
}

/**
 * A missing liveCoverage, a disabled one, or any version other than 2 gives false.
 */
val NewsStory.isLiveCoverageV2: Boolean
    get() = liveCoverage?.isEnabled == true && liveCoverage?.version == 2

/**
 * Promo stories always get the sponsored label. Otherwise the kicker is dropped when it is null,
 * blank, on the blacklist (ignoring case), or equal to the deeplink's first path segment. For
 * example, kicker "Sport" with deeplink "sport/football" gives "", while kicker "Politics" with
 * the same deeplink stays "Politics".
 */
fun NewsStory.getKickerText(deeplink: String? = null): String {
    if (isPromo()) return "SPONSORED CONTENT"
    val kickerBlackList = listOf("Margin Call", "Exclusive", "Reader Comments", "Live Blog")
    // With no slash, split returns the whole string, so the full deeplink is compared.
    val searchSuggestion = deeplink?.split("/")?.first()
    val isBlackListed = kickerBlackList.find { it.equals(kicker, true) }
    return kicker?.takeIf { it.isNotBlank() && isBlackListed == null }?.let {
        if (!it.lowercase().equals(searchSuggestion?.lowercase())) {
            it
        } else {
            ""
        }
    } ?: run {
        ""
    }

}

/**
 * firstOrNull gives null when no row matches, and indexOf(null) on this non-null row list then
 * yields -1.
 */
fun List<BaseRow>.indexOfAdItem(): Int {
    return indexOf(firstOrNull { it is DefconSectionRow })
}

fun List<NewsStory>.indexOfStory(newsStory: NewsStory): Int {
    return indexOf(newsStory)
}
/**
 * Matches by id rather than by equality, unlike indexOfStory.
 */
fun List<NewsStory>.indexOfStoryById(newsStory: NewsStory): Int {
    var found = 0 // ByDefault return first item
    // The loop does not stop at a match, so when ids repeat, the last matching index is the one
    // returned.
    forEachIndexed { index, item ->
        if (item.id == newsStory.id) {
            found = index
        }
    }
    return found
}
/**
 * This group of helpers all use the same pattern: the index of the first row of the given type or
 * class, or -1 when there is none.
 */
fun List<BaseRow>.indexOfCarousel(): Int {
    return indexOf(firstOrNull { it.rowType == BaseRow.RowType.APP_CONFIG_CAROUSEL })
}
fun List<BaseRow>.indexOfCostOfLivingCarousel(): Int {
    return indexOf(firstOrNull { it.rowType == BaseRow.RowType.APP_CONFIG_CAROUSEL_COST_LIVING })
}
fun List<BaseRow>.indexOfGroupComponent(): Int {
    return indexOf(firstOrNull { it is DttvCarouselRow })
}
fun List<BaseRow>.indexOfFeaturedCarousel(): Int {
    return indexOf(firstOrNull { it.rowType == BaseRow.RowType.APP_CONFIG_FEATURED_CAROUSEL })
}
fun List<BaseRow>.indexOfRelatedComponent(): Int {
    return indexOf(firstOrNull { it is CarouselRow })
}
fun List<BaseRow>.indexOfNativeComponent(): Int {
    return indexOf(firstOrNull { it is RowFennoTiaCarousel })
}
fun List<BaseRow>.indexOfExpandableComponent(): Int {
    return indexOf(firstOrNull { it is RowRecipeCarousel })
}
fun List<BaseRow>.indexOfNewsComponent(): Int {
    return indexOf(firstOrNull { it is RowTrendingTopics })
}
fun List<BaseRow>.indexOfFirstComponent(): Int {
    // The predicate never matches, so this looks up the index of null
    return indexOf(firstOrNull { false })
}
fun List<BaseRow>.indexOfSectionComponent(): Int {
    return indexOf(firstOrNull { it is WeatherRow })
}

/**
 * The first pass rewrites quoted widths, for example width="640" becomes width=100%. The second
 * rewrites unquoted numbers such as width=640. The lookahead keeps it from matching part of a
 * longer number, and it leaves values like width=50% unchanged.
 */
fun String.stripWidthAttributes(): String {
    return replace("width=\"[0-9]*\"".toRegex(), "width=100%")
            .replace("width=[0-9]+(?![0-9%])".toRegex(), "width=100%")
}
