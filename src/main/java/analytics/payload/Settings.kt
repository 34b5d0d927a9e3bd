/*
 * Holds an optional notification setting; toMap gives an empty map when it is null.
 */
package analytics.payload

import analytics.MapConvertible

data class Settings(
    var notification: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        notification?.let { put("notification", it) }
    }
}
