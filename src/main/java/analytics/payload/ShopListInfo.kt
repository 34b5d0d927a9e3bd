/*
 * Holds optional ingredients and recipe strings; toMap copies only the non-null ones, so either
 * key may be missing.
 */
package analytics.payload

import analytics.MapConvertible

data class ShopListInfo(
    var ingredients: String?,
    var recipe: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        ingredients?.let { put("ingredients", it) }
        recipe?.let { put("recipe", it) }
    }
}
