package model

/**
 * The trending recipes of a tag: groups of recipe ids, a group a page.
 */
data class RecipeGalleryResponse(
    val galleries: List<IdGroup> = emptyList()
) {
    data class IdGroup(val ids: List<String> = emptyList())
}
