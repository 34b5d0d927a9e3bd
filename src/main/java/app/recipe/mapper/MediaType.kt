package app.recipe.mapper

/** Kind of a recipe's lead media. */
enum class MediaType {
    IMAGE,
    VIDEO_HORIZONTAL,
    VIDEO_VERTICAL
}
