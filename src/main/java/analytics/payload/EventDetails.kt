/*
 * Converts an event name into a map, leaving the eventName key out when the name is null.
 */
package analytics.payload

import analytics.MapConvertible

data class EventDetails (val eventName: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        eventName?.let { data["eventName"] = it }
        return data
    }
}
