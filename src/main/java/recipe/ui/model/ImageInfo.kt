package recipe.ui.model

import app.recipe.mapper.MediaType

/**
 * A recipe's lead media: its kind, preview image and caption, and for a video its link, subtitle,
 * alt text, credit and length.
 */
data class ImageInfo(
    val mediaType: MediaType? = null,
    val imageUrl: String? = null,
    val caption: String? = null,
    val url: String? = null,
    val subtitle: String? = null,
    val altText: String? = null,
    val credit: String? = null,
    val duration: Double? = null
)
