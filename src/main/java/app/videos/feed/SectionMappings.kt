/*
 * Maps configuration sections and news stories into the models the feed screens show. Sections are
 * wrapped as AllSectionsData that carry the original Section, so getSubSectionItems can rebuild
 * children on demand and collectMatchingPaths can walk the whole tree. Stories pass through
 * toNewsCards into card data, which toCardItem copies field by field. The rest are one-step
 * conversions for personalization arguments, ad widgets and titles.
 */
package app.videos.feed

import android.content.Context
import app.article.story.DateFormatter
import app.article.story.getPreferredImage
import app.article.story.htmlToPlainText
import app.home.data.AllSectionsData
import app.home.data.CarousalClickCallbackData
import app.home.data.CarouselNews
import app.model.HorizontalCarousalItemData
import app.sports.model.CarousalNewsData
import app.sports.model.CarousalNewsItemData
import app.content2.ConfigMapper.filterNewsStories
import app.webutil.MenuItemType
import com.sylavel.api.article.R
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.common.data.PersonalizationArgs
import com.sylavel.taldatia.repo.model.config.MrecAdvertisement
import com.sylavel.taldatia.repo.model.config.Widget
import com.sylavel.taldatia.repo.model.config.WidgetType
import java.util.Locale
import tracking.ExperimentTrackingInfo

fun List<Section>.toSectionItems(): List<AllSectionsData> = mapTo(mutableListOf()) { it.toSectionItem() }

/**
 * A null title stays null. The Section itself is passed last because getSubSectionItems casts
 * additionalData back to Section.
 */
fun Section.toSectionItem(): AllSectionsData = AllSectionsData(
    title?.renameGamesSection(),
    id,
    this
)

/**
 * Mutates in place: every section at every depth gets the same id, stopping where subSections is
 * null.
 */
fun List<Section>.assignMenuItemIds() {
    forEach { section ->
        section.id = MenuItemType.SECTION_MENU_ITEM.id
        section.subSections?.assignMenuItemIds()
    }
}

/**
 * Depth-first search that returns one path per matching descendant, each starting at the receiver
 * and ending at the match. The receiver itself is never tested. Example: root R, child A and
 * grandchild B, where only B matches, give [[R, A, B]].
 */
fun AllSectionsData.collectMatchingPaths(
    predicate: (AllSectionsData) -> Boolean,
    ancestors: List<AllSectionsData> = listOf(this)
): List<List<AllSectionsData>> {
    return mutableListOf<List<AllSectionsData>>().apply {
        getSubSectionItems().forEach { child ->
            val path = ancestors + child
            if (predicate(child)) add(path)
            // Runs even after a match, so matches nested under a match also yield paths.
            addAll(child.collectMatchingPaths(predicate, path))
        }
    }
}

fun AllSectionsData.getSubSectionItems(): List<AllSectionsData> {
    val section = additionalData as? Section
    // Children are rebuilt as new objects on every call. A non-Section additionalData or null
    // subSections returns an empty list, which ends the recursion.
    return section?.subSections?.toSectionItems() ?: emptyList()
}

// The date getters may throw a NullPointerException; that is treated as no date.
fun NewsStory.getCustomDateOrNull(): String? = try {
    dateCustom
} catch (e: NullPointerException) {
    null
}

fun NewsStory.getLiveDateOrNull(): String? = try {
    dateLive
} catch (e: NullPointerException) {
    null
}

fun NewsStory.getUpdatedDateOrNull(): String? = try {
    dateUpdated
} catch (e: NullPointerException) {
    null
}

fun List<NewsStory>.toNewsCards(
    section: com.sylavel.taldatia.repo.model.config.Section,
    alternateDateFormat: Boolean
): List<CarousalNewsItemData> {
    // The index is stored in CarousalClickCallbackData as the card's position. Time takes the
    // first non-null of the updated, custom and live dates and only then drops a blank value, so
    // an empty updated date gives no time even when a custom date exists. A missing image gives an
    // empty URL, and a blank byline gives no author line.
    return mapIndexedTo(mutableListOf()) { index, item ->
        CarousalNewsItemData(
            imageUrl = item.getPreferredImage()?.link ?: "",
            title = item.title.htmlToPlainText(),
            label = item.primarySection?.caption,
            commentsCount = item.commentsCount,
            time = (item.getUpdatedDateOrNull()
                ?: item.getCustomDateOrNull()
                ?: item.getLiveDateOrNull())
                ?.takeIf(String::isNotBlank)
                ?.let { DateFormatter.format(it, SectionRow.dateStyle, alternateDateFormat) },
            callBackData = CarousalClickCallbackData(section, index, item),
            kickerText = item.kicker,
            videoSnippetUrl = if (item.hasAnimatedImage()) item.getAnimationLink() else null,
            authorInfo = item.byline?.takeIf(String::isNotBlank)?.let { "By " + it.uppercase(Locale.ROOT) }
        )
    }
}

fun CarousalNewsItemData.toCardItem(): HorizontalCarousalItemData = HorizontalCarousalItemData(
    imageUrl = imageUrl,
    imageIsLandscape = imageIsLandscape,
    title = title,
    standFirst = standFirst,
    label = label,
    commentsCount = commentsCount,
    time = time,
    kickerText = kickerText,
    callBackData = callBackData,
    hasVideo = hasVideo,
    commentsCountAllowed = commentsCountAllowed,
    videoDuration = videoDuration,
    isVideoGeoRestricted = isVideoGeoRestricted,
    isVideoContent = isVideoContent,
    analyticData = analyticData,
    newsStory = newsStory,
    videoSnippetUrl = videoSnippetUrl,
    authorInfo = authorInfo
)

/**
 * Stories are filtered before mapping. The section is both the more-item callback and each card's
 * callback section.
 */
fun CarouselNews.toCarouselUiModel(context: Context, alternateDateFormat: Boolean): CarousalNewsData = CarousalNewsData(
    title = section.title.orEmpty(),
    items = filterNewsStories(news).toNewsCards(section, alternateDateFormat),
    moreItemTitle = section.title.orEmpty(),
    moreItemMessage = context.getString(R.string.carousal_more_item_message),
    moreItemCallbackData = section
)

/**
 * Arguments are positional, so their order must match the PersonalizationArgs constructor.
 */
fun ExperimentTrackingInfo.toPersonalizationArgs(articleIds: List<String>?): PersonalizationArgs {
    return PersonalizationArgs(
        articleIds,
        attributionToken,
        panelId,
        optiPersonalisationCacheTime,
        optiPersonalisedContent,
        optiPersonalisedPlacement,
        servingConfigId,
        placementModel
    )
}

fun MrecAdvertisement.toMrecWidget(): Widget = Widget(
    type = WidgetType.ADVERTISEMENT.key,
    position = default_position.single_column_layout_position,
    enabled = is_enabled
)

/**
 * Only the exact, case-sensitive title is renamed.
 */
fun String.renameGamesSection(): String = if (this == "Games") "Puzzles" else this
