/*
 * Passes the story, tracking and context unchanged to the handler from
 * StoryActions.forwardStory(). It does nothing when that returns null.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory
import tracking.ExperimentTrackingInfo

internal object ForwardStoryWithListAction :
    (NewsStory, ExperimentTrackingInfo?, List<Any?>?) -> Unit {
    override fun invoke(
        story: NewsStory,
        tracking: ExperimentTrackingInfo?,
        context: List<Any?>?,
    ) {
        StoryActions.forwardStory()?.invoke(story, tracking, context)
    }
}
