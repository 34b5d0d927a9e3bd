/*
 * Invokes the forwardStory handler, when present, with this story and null tracking and context.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object ForwardStoryTap : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        StoryActions.forwardStory()?.invoke(story, null, null)
    }
}
