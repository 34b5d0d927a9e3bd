/*
 * Wraps a three-argument story action and drops stories the filter accepts. Other stories pass on
 * with their tracking and context unchanged.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory
import tracking.ExperimentTrackingInfo

internal class FilteredTripleAction(
    private val filter: (NewsStory) -> Boolean,
    private val next: ((NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit)?,
) : (NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit {
    override fun invoke(
        story: NewsStory,
        tracking: ExperimentTrackingInfo?,
        context: List<Any?>?,
    ) {
        // A null next also makes this a no-op.
        if (!filter(story)) {
            next?.invoke(story, tracking, context)
        }
    }
}
