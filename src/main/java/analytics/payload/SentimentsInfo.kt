/*
 * Carries an optional summary string, stored as "aiSummary" only when non-null.
 */
package analytics.payload

import analytics.MapConvertible

data class SentimentsInfo(
    val aiSummary: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        aiSummary?.let { put("aiSummary", it) }
    }
}
