/*
 * Turns optional article fields into a flat map, adding only the non-null ones.
 */
package analytics.payload

import analytics.MapConvertible

data class ArticleInfo(
    var byLine: String?,
    var publishedDate: String?,
    var id: String?,
    var contentTypeRule: String?,
    var name: String?,
    var source: String?,
    var savedItems: String?,
    var giftViewed: String?
) : MapConvertible {

    // Every value except the id is sent in lower case.
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        // The key is "byline" in lower case, not the property's camel case, so "Staff Writer" is
        // sent as "byline" → "staff writer".
        byLine?.let { put("byline", it.lowercase()) }
        publishedDate?.let { put("publishedDate", it.lowercase()) }
        // The id is kept exactly as given, so mixed-case ids still match elsewhere.
        id?.let { put("id", it) }
        contentTypeRule?.let { put("contentTypeRule", it.lowercase()) }
        name?.let { put("name", it.lowercase()) }
        source?.let { put("source", it.lowercase()) }
        savedItems?.let { put("savedItems", it.lowercase()) }
        // The key is all lower case, unlike "savedItems" and "publishedDate" above.
        giftViewed?.let { put("giftviewed", it.lowercase()) }
    }
}
