/*
 * Holds the display fields of one recently viewed entry, where only id, title and commentCount are
 * required.
 */
package tortevik

data class RecentlyViewedItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val kicker: String?,
    val category: String?,
    val standFirst: String?,
    val dateTime: String?,
    val commentCount: Int,
)
