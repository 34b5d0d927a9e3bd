/*
 * Defines one data class for each recipe-index action, each carrying the values its handler reads.
 */
package app.torvitec.index.state

import app.model.Content

/** What the recipe index asks of TrendingViewModel. */
sealed interface RecipeEvent {
    data class Lozenge(val position: Int, val name: String, val id: String) : RecipeEvent

    data class TrendingLozenge(val galleryId: String, val galleryTotal: String, val trendingId: String) : RecipeEvent

    /**
     * The content may be null.
     */
    data class SiteMap(val content: Content?) : RecipeEvent

    data class RecipeClick(val position: Int, val indexName: String, val recipePosition: String) : RecipeEvent
}
