package app.analytics.payload

import analytics.MapConvertible

/** Turns analytics payload parts into the values their maps carry. */
object ContentTypeResolver {
    /** The payload map of [value], or null when it is not a [MapConvertible]. */
    fun toMapOrNull(value: Any?): Map<String, Any>? = (value as? MapConvertible)?.toMap()

    fun toMap(value: Any?): Map<String, Any>? = toMapOrNull(value)

    /** The maps of the documents that have one, or null when none has. */
    fun mapDocuments(documents: List<Any>): List<Map<String, Any>>? =
        documents.mapNotNull { toMapOrNull(it) }.ifEmpty { null }

    fun toStatusString(loggedIn: Boolean): String? = if (loggedIn) "logged in" else "not logged in"

    fun resolveUserType(isLoggedIn: Boolean, isSubscribed: Boolean): String = when {
        !isLoggedIn -> "anonymous"
        isSubscribed -> "subscriber"
        else -> "registered"
    }
}
