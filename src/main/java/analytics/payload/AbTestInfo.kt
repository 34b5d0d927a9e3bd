/*
 * Holds one optional test assignment; toMap returns an empty map when it is null.
 */
package analytics.payload

import analytics.MapConvertible

data class AbTestInfo(
    val abTestAssignment: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        abTestAssignment?.let { put("abTestAssignment", it) }
    }
}
