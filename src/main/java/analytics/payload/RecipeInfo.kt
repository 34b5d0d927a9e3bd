/*
 * Turns recipe details into a string-keyed analytics map holding only the non-null fields, some
 * under keys that differ from their property names.
 */
package analytics.payload

import analytics.MapConvertible

data class RecipeInfo(
    val id: String?,
    val name: String?,
    val source: String?,
    val publishedDate: String?,
    val recipeData: String?,
    val rebrand: String?,
    val cookMode: String?,
    val author: String?
) : MapConvertible {
    override fun toMap() = hashMapOf<String, Any>().apply {
        id?.let { this["id"] = it }
        name?.let { this["name"] = it }
        source?.let { this["source"] = it }
        publishedDate?.let { this["publishedDate"] = it }
        recipeData?.let { this["data"] = it }
        rebrand?.let { this["rebrand"] = it }
        cookMode?.let { this["cookmode"] = it }
        // A blank author is skipped like null, and any other is lowercased, so "Chef" is stored as
        // "chef".
        author?.ifBlank { null }?.lowercase()?.let { this["author"] = it }
    }
}
