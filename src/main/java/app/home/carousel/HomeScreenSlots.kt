package app.home.carousel

import com.sylavel.api.content.model.NewsStory

/**
 * The click handlers that TabletHomeScreen publishes for the tablet home blocks; each slot holds the
 * lambda of the latest composition, or null when the screen was given none.
 */
internal object HomeScreenSlots {
    var onNewsClicked: ((Any?) -> Unit)? = null
    var onStoryClicked: ((NewsStory) -> Unit)? = null
    var onLinkClicked: ((Any?) -> Unit)? = null
    var onCarousalNewsClicked: ((Any?, Any?) -> Unit)? = null
    var onUtilityClicked: ((Any?) -> Unit)? = null
    var onSectionClicked: ((Any?) -> Unit)? = null
    var onDttvItemClicked: ((Any?) -> Unit)? = null
    var onWeatherClicked: (() -> Unit)? = null
    var onImageWidgetClicked: ((Any?, Any?) -> Unit)? = null
    var onWebViewAction: ((Any?, Any?) -> Unit)? = null
    var onRecipeFeaturedClicked: (() -> Unit)? = null
    var onRecipeFeaturedItemClicked: ((Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onRecipeTrendingClicked: (() -> Unit)? = null
    var onRecipeTrendingItemClicked: ((Any?, Any?, Any?) -> Unit)? = null
    var onVideoShortsClicked: ((NewsStory, Any?) -> Unit)? = null
    var onExploreTopicClicked: ((Any?) -> Unit)? = null
    var onVideoShortsSectionClicked: ((Any?) -> Unit)? = null
    var onVideoHeroClicked: ((Any?) -> Unit)? = null
    var onVideoHeroSecondaryClicked: ((Any?) -> Unit)? = null
    var onVideoHeroTertiaryClicked: ((Any?) -> Unit)? = null
}
