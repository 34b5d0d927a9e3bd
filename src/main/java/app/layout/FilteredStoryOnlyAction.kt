/*
 * Passes each story to next unless the filter returns true. A null next makes every call a no-op.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal class FilteredStoryOnlyAction(
    private val filter: (NewsStory) -> Boolean,
    private val next: ((NewsStory) -> Unit)?,
) : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        if (!filter(story)) {
            next?.invoke(story)
        }
    }
}
