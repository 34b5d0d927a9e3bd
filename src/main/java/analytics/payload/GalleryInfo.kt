/*
 * Converts four optional gallery fields into a map of strings, copying each non-null value under a
 * key matching its property name and dropping nulls.
 */
package analytics.payload

import analytics.MapConvertible

data class GalleryInfo(
    val id: String?,
    val total: String?,
    val byline: String?,
    val publishedDate: String?) : MapConvertible {
    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        id?.let { data["id"] = it }
        total?.let { data["total"] = it }
        byline?.let { data["byline"] = it }
        publishedDate?.let { data["publishedDate"] = it }
        return data
    }
}
