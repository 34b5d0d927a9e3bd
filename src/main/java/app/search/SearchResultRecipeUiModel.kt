/*
 * Holds one recipe search hit for display; every field is nullable, so callers must handle any
 * value being absent.
 */
package app.search

data class SearchResultRecipeUiModel(
    val isCreatedDateExpired: Boolean?,
    val totalHits: Int?,
    val id: String?,
    val rating: Double?,
    val ratingCount: Int?,
    val cookTime: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val preparationTime: Int?,
    val isVideoContent: Boolean?
)
