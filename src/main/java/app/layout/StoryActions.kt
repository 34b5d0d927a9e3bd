package app.layout

import app.home.data.HomeFeed
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import tracking.ExperimentTrackingInfo

/**
 * Holds the story callbacks that the layout's handler objects (StoryClickHandler, ForwardStoryClick,
 * StoryCastListener, SectionStoryForwarder...) forward to. Each is null until a screen sets it, and
 * a handler whose callback is null does nothing.
 */
internal class StoryActions {
    var storyCallback: ((NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit)? = null
    var storyForwarder: ((NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit)? = null
    var storyCastListener: ((NewsStory) -> Unit)? = null
    var sectionStoryForwarder: ((NewsStory, Section, ExperimentTrackingInfo?, List<Any?>?) -> Unit)? = null
    var sectionOpenCallback: ((HomeFeed) -> Unit)? = null
    /** A score card's tap: (fixture id, sport). */
    var scoreCardCallback: ((String, String) -> Unit)? = null
    /** A video shorts carousel's tap: (the short, the carousel's shorts). */
    var videoShortCallback: ((NewsStory, List<NewsStory>) -> Unit)? = null

    companion object {
        val instance = StoryActions()

        fun forwardStory() = instance.storyForwarder

        fun castListener() = instance.storyCastListener

        fun sectionForwarder() = instance.sectionStoryForwarder

        fun sectionOpener() = instance.sectionOpenCallback
    }
}
