package analytics.payload

import analytics.MapConvertible

/**
 * Collection context for an event. Each field is written under its own property name only when it
 * is non-null.
 */
data class CollectionInfo(
    /**
     * A unique ID for the collection.
     */
    private var id: String? = null,

    /**
     * The name of the collection.
     */
    private var name: String? = null,

    /**
     * The date the collection was published.
     */
    private var publishedDate: String? = null,

    ) : MapConvertible {

    /**
     * Converts the CollectionInfo data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the CollectionInfo data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        id?.let { map["id"] = it }
        name?.let { map["name"] = it }
        // The date is passed through as the given string. It is not parsed or reformatted here.
        publishedDate?.let { map["publishedDate"] = it }

        return map
    }
}
