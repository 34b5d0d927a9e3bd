/*
 * Wraps a four-argument section action so it runs only for stories the filter rejects. The
 * section, tracking and context are passed on unchanged.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import tracking.ExperimentTrackingInfo

internal class FilteredStorySectionAction(
    private val filter: (NewsStory) -> Boolean,
    private val next: ((NewsStory, Section, ExperimentTrackingInfo?, List<Any?>?) -> Unit)?,
) : (NewsStory, Section, ExperimentTrackingInfo?, List<Any?>?) -> Unit {
    override fun invoke(
        story: NewsStory,
        section: Section,
        tracking: ExperimentTrackingInfo?,
        context: List<Any?>?,
    ) {
        // The filter sees only the story. A true result, or a null next, drops the whole call.
        if (!filter(story)) {
            next?.invoke(story, section, tracking, context)
        }
    }
}
