/*
 * Wraps an optional item count as an analytics map, which is empty when the count is null.
 */
package analytics.payload

import analytics.MapConvertible

data class SaveInfo(
    val itemCount: Int?
) : MapConvertible {
    override fun toMap() = hashMapOf<String, Any>().apply {
        itemCount?.let { this["itemCount"] = it }
    }
}
