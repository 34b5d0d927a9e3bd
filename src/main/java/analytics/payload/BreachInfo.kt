/*
 * A breach type, sent as a map that omits it when null.
 */
package analytics.payload

import analytics.MapConvertible

data class BreachInfo(
    val breachType: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        breachType?.let { put("breachType", it) }
    }
}
