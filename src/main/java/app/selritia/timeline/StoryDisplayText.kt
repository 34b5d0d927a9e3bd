/*
 * Builds a story's date line for the timeline, formatted in the section-row date style.
 */
package app.selritia.timeline

import app.article.story.DateFormatter
import app.videos.feed.getCustomDateOrNull
import app.videos.feed.getLiveDateOrNull
import app.videos.feed.getUpdatedDateOrNull
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.content.model.NewsStory

fun getStoryDisplayText(story: NewsStory?, showByline: Boolean, showUpdatedDate: Boolean): String {
    // The updated date wins over the custom date, and the custom date over the live date; a null
    // story or no date gives empty text.
    val date = story?.getUpdatedDateOrNull() ?: story?.getCustomDateOrNull() ?: story?.getLiveDateOrNull() ?: return ""
    return DateFormatter.format(date, SectionRow.dateStyle, showByline, showUpdatedDate) ?: ""

}
