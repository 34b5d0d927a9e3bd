package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible

/**
 * Search payload. The nested object and the term are each optional and are written only when
 * present.
 */
data class SupportSiteSearch(
    private val supportSiteSearchSylaVelAu: SupportSiteSearchSylaVelAu? = null,

    /**
     * The search term used.
     */
    private val term: String? = null,
) : MapConvertible {

    /**
     * Converts the SupportSiteSearch data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the SupportSiteSearch data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // Convert the supportSiteSearchSylaVelAu object to a map if it's not null
        supportSiteSearchSylaVelAu?.let {
            // The nested map is stored under "_newscorpau" only if the resolver returns one. A
            // null result leaves the key out entirely.
            ContentTypeResolver.toMapOrNull(it)?.let { nestedMap ->
                map["_newscorpau"] = nestedMap
            }
        }
        term?.let { map["term"] = it }

        return map
    }
}
