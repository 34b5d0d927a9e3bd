/*
 * Hands the story to StoryActions.forwardStory(), with tracking and context set to null. It has no
 * effect without a handler.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object ForwardStorySelect : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        StoryActions.forwardStory()?.invoke(story, null, null)
    }
}
