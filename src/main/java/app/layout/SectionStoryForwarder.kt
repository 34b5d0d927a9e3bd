/*
 * Forwards a story and its section to StoryActions.sectionForwarder() with null tracking and
 * context. It is skipped when there is no forwarder.
 */
package app.layout

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section

internal object SectionStoryForwarder : (NewsStory, Section) -> Unit {
    override fun invoke(
        story: NewsStory,
        section: Section,
    ) {
        StoryActions.sectionForwarder()?.invoke(story, section, null, null)
    }
}
