/*
 * Maps an interaction's type, name and nested details, omitting null parts.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

data class WebInteraction(
    val type: String? = null,
    val webInteractionNewscorpau: WebInteractionNewscorpau? = null,
    val name: String? = null
) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        type?.let { data["type"] = it }
        // Nested details are stored under _newscorpau and skipped when toMapOrNull yields null.
        webInteractionNewscorpau?.let { data["_newscorpau"] = toMapOrNull(it) ?: return@let }
        name?.let { data["name"] = it }
        return data
    }

}
