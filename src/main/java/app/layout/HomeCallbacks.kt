/*
 * Holds the home blocks' click handlers as mutable nullable fields of one process-wide object.
 * Because every reader shares it, the last assignment to a field decides what that tap does on
 * every screen. Of these fields, ToUiBlock reads onLinkClick, onStoryClick, onWeatherClick,
 * onSectionStoryClick and onSectionClick.
 */
package app.layout

import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import tracking.ExperimentTrackingInfo

/**
 * The click handlers that TopStoriesHomeScreen publishes for the home blocks; ToUiBlock reads them at
 * composition time, and a null handler leaves its event unhandled.
 */
object HomeCallbacks {
    var onModuleStoryClick: ((NewsStory, String, Int) -> Unit)? = null
    var onStoryClick: ((NewsStory) -> Unit)? = null
    var onStoryAction: ((NewsStory) -> Unit)? = null
    /**
     * ToUiBlock calls this for carousel story taps with the story, the carousel's section, null
     * tracking info and 0.
     */
    var onSectionStoryClick: ((NewsStory, Section, ExperimentTrackingInfo?, Int) -> Unit)? = null
    var onLinkClick: ((String) -> Unit)? = null
    var onToggleChange: ((Boolean) -> Unit)? = null
    var onSectionClick: ((Section) -> Unit)? = null
    var onTopicStoryClick: ((NewsStory) -> Unit)? = null
    var onBannerClick: ((String) -> Unit)? = null
    var onSignUpClick: ((String) -> Unit)? = null
    var onDataItemClick: ((String, Int) -> Unit)? = null
    var onSeeAllClick: (() -> Unit)? = null
    var onStoryMenuAction: ((NewsStory, String, String, Int, Boolean) -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var onNamedStoryClick: ((NewsStory, String) -> Unit)? = null
    var onModuleAction: ((NewsStory, String, Int) -> Unit)? = null
    var onPromoClick: ((String) -> Unit)? = null
    var onTopicClick: ((String) -> Unit)? = null
    var onSingleStoryClick: ((NewsStory) -> Unit)? = null
    var onSingleStoryAction: ((NewsStory) -> Unit)? = null
    var onPromptClick: ((String) -> Unit)? = null
    var onQuickLinkClick: ((String, String) -> Unit)? = null
    var onEventClick: ((String, String) -> Unit)? = null
    var onWidgetClick: ((String) -> Unit)? = null
    var onWidgetMoreClick: (() -> Unit)? = null
    /**
     * TopStoriesHomeScreen assigns this from its own onWeatherClick, which may be null, after each
     * composition and again on resume.
     */
    var onWeatherClick: ((WeatherToday?) -> Unit)? = null
}
