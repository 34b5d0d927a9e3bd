/*
 * Value type whose equality compares id, title and the nullable iconUrl.
 */
package tortevik

data class FollowingTopicItem(
    val id: String,
    val title: String,
    val iconUrl: String?
)
