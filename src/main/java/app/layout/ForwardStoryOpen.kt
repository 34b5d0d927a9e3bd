/*
 * Forwards the story with null tracking and context. It is skipped when forwardStory() returns
 * null.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object ForwardStoryOpen : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        StoryActions.forwardStory()?.invoke(story, null, null)
    }
}
