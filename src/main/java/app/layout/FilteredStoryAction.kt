/*
 * Wraps a story action so it runs only for stories the filter rejects. It does nothing when next
 * is null.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal class FilteredStoryAction(
    private val filter: (NewsStory) -> Boolean,
    private val next: ((NewsStory) -> Unit)?,
) : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        if (!filter(story)) {
            next?.invoke(story)
        }
    }
}
