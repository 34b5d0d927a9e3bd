package app.home.carousel

import com.sylavel.api.content.model.NewsStory

/**
 * Forwards featured carousel clicks on news stories to the story click handler.
 */
internal object StoryClickAction : (Any?) -> Unit {
    /**
     * Non-NewsStory values are dropped silently, and so is every click while the story handler is
     * null.
     */
    fun onStoryClicked(story: Any?) {
        val newsStory = story as? NewsStory
        if (newsStory != null) {
            HomeScreenSlots.onStoryClicked?.invoke(newsStory)
        }
    }

    override fun invoke(p1: Any?) {
        onStoryClicked(p1)
    }
}
