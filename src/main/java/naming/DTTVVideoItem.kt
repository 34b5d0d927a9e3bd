package naming

/**
 * Both story lists and each of their elements may be null.
 */
data class DTTVVideoItem(
    val section: String?,
    val route: String?,
    val mosaicNewsStory: List<VideoNewsStory?>?,
    val carouselNewsStory: List<VideoNewsStory?>?,
    val order: Int,
    val numberOfColumn: Int
)
