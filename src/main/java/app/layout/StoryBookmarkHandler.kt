package app.layout

import com.sylavel.api.content.model.NewsStory

/**
 * Implements Function1<NewsStory, Unit>; passes the story to the story callback.
 */
internal object StoryBookmarkHandler : (NewsStory) -> Unit {
    override fun invoke(it: NewsStory) { onStoryBookmarked(it) }

    fun onStoryBookmarked(it: NewsStory) {
        // Does nothing when storyCallback is null; the two extra arguments are always null.
        StoryActions.instance.storyCallback?.invoke(it, null, null)
    }
}
