package app.layout

import com.sylavel.api.content.model.NewsStory

/**
 * Implements Function1<NewsStory, Unit>; passes the story to the story callback.
 */
internal object StoryReadHandler : (NewsStory) -> Unit {
    override fun invoke(it: NewsStory) { onStoryRead(it) }

    fun onStoryRead(it: NewsStory) {
        // Does nothing when storyCallback is null; the two extra arguments are always null.
        StoryActions.instance.storyCallback?.invoke(it, null, null)
    }
}
