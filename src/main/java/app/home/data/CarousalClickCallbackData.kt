package app.home.data

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section

/**
 * Data class representing the data associated with a carousel click callback.
 *
 * @property section The section associated with the clicked carousel item.
 * @property clickIndex The index of the clicked carousel item.
 * @property story The news story associated with the clicked carousel item.
 */
data class CarousalClickCallbackData(
    val section: Section,
    val clickIndex: Int,
    val story: NewsStory
)
