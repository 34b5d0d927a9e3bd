/*
 * Sends the story to StoryActions.forwardStory() with null tracking and context. It does nothing
 * if there is no handler.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object ForwardStoryClick : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        StoryActions.forwardStory()?.invoke(story, null, null)
    }
}
