package app.model

/**
 * Only content may be null; description, image_url and title are always present.
 */
data class TopicsItemData(
    val content: Content2?,
    val description: String,
    val image_url: String,
    val title: String
)
