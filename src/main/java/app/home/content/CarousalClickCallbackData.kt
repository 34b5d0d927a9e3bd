/*
 * Carries the section, the clicked index and the story of a carousel click as one immutable value.
 */
package app.home.content

import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory

data class CarousalClickCallbackData(
    val section: Section,
    val clickIndex: Int,
    val story: NewsStory,
)
