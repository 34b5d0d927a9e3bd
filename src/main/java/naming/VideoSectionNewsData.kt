/*
 * Mutable holder for a list of video sections, empty by default.
 */
package naming

data class VideoSectionNewsData(
    var carouselNews: List<DTTVVideoItem>? = listOf()
)
