/*
 * Converts message and sentiment into a map with a key for each non-null value, so both null
 * yields an empty map.
 */
package analytics.payload

import analytics.MapConvertible

data class FeedbackInfo(val message: String?, val sentiment: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        message?.let { data["message"] = it }
        sentiment?.let { data["sentiment"] = it }
        return data
    }

}
