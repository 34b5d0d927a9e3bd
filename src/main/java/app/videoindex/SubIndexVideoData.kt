/*
 * Pairs a title with a list of untyped items, so readers must cast each element.
 */
package app.videoindex

data class SubIndexVideoData(
    val title: String,
    val videoList: List<*>
)
