/*
 * Holds one saved article's id, title and optional image URL.
 */
package tortevik

data class SavedArticleItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
)
