/*
 * Converts optional verbatim text into a map, adding the verbatim key whenever the text is
 * non-null, even if it is empty.
 */
package analytics.payload

import analytics.MapConvertible

data class UserFeedbackInfo(val verbatim: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        verbatim?.let { data["verbatim"] = it }
        return data
    }
}
