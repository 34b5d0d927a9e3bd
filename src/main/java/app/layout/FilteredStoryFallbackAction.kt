/*
 * Calls next only for stories where the filter returns false. Filtered stories, or a null next,
 * cause no call.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory

internal class FilteredStoryFallbackAction(
    private val filter: (NewsStory) -> Boolean,
    private val next: ((NewsStory) -> Unit)?,
) : (NewsStory) -> Unit {
    override fun invoke(story: NewsStory) {
        if (!filter(story)) {
            next?.invoke(story)
        }
    }
}
