/*
 * Combines page details and an interaction into one map, nesting each under its own key and
 * leaving out null parts.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

data class WebPayload @JvmOverloads constructor(
    val webPageDetails: WebPageDetails?,
    val webInteraction: WebInteraction?
) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        webPageDetails?.let {data["webPageDetails"] = toMapOrNull(it) ?: return@let }
        webInteraction?.let { data["webInteraction"] = toMapOrNull(it) ?: return@let }
        return data
    }

    /**
     * The custom text starts with Web rather than the class name.
     */
    override fun toString(): String =
        "Web(webPageDetails=$webPageDetails, webInteraction=$webInteraction)"
}
