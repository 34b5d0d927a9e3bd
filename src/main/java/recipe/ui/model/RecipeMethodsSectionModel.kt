package recipe.ui.model

import java.util.HashMap

/**
 * The star-projected list and map leave element types unchecked, so readers must cast them. Only
 * title has no default, and site and slug default to "" rather than null.
 */
data class RecipeMethodsSectionModel(
    val methodSteps: List<*>? = null,
    val mediaItems: HashMap<*, *>? = null,
    val title: String?,
    val leadImageUrl: String? = null,
    val leadVideoUrl: String? = null,
    val recipeCollectionTitle: String? = null,
    val recipeId: String? = null,
    val url: String? = null,
    val site: String = "",
    val slug: String = "",
    val keywords: String? = null
) : RecipeUiModel() {
    /** One step of the method list, handed to the step's timer callback. */
    class RecipeMethodsStep
}
