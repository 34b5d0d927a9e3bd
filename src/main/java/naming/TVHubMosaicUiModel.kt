/*
 * Grid model for a video section with two columns by default. The uuid is random unless one is
 * given.
 */
package naming

import com.sylavel.taldatia.dttv.model.VideoItem
import java.util.UUID

data class TVHubMosaicUiModel(
    override val uuid: String = UUID.randomUUID().toString(),
    val mosaicList: List<VideoItem?> = listOf(),
    val columnCount: Int = 2,
    val routeOfSection: String
) : NamedItemModel
