/*
 * Passes the story to the forwardStory handler with null tracking and context, if one exists.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal object ForwardStoryPress : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        StoryActions.forwardStory()?.invoke(story, null, null)
    }
}
