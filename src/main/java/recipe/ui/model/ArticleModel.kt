package recipe.ui.model

/**
 * The lead section of a recipe page: title, description, lead media and its image and caption.
 */
data class ArticleModel(
    val title: String?,
    val description: String?,
    val image: ImageInfo?,
    val imageUrl: String?,
    val caption: String? = null
)
