package analytics.payload

import analytics.MapConvertible

/**
 * Document reference. The toMap call returns an empty map when the id is null, otherwise a single
 * "id" entry.
 */
data class Document(
    /**
     * ID of document.
     */
    private val id: String? = null,

    ) : MapConvertible {

    /**
     * Converts the Document data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the Document data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        id?.let { map["id"] = it }

        return map
    }

}
