/*
 * Row model for a titled video carousel with a route. Each instance gets a random uuid unless one
 * is given.
 */
package naming

import com.sylavel.taldatia.dttv.model.VideoItem
import java.util.UUID

data class TVHubCarouselUiModel(
    override val uuid: String = UUID.randomUUID().toString(),
    val carouselList: List<VideoItem?> = listOf(),
    val titleOfCarousel: String,
    val routeOfCarousel: String
) : NamedItemModel
