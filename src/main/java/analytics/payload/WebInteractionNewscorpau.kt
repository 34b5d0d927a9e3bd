/*
 * Nests the optional link details' map under linkDetails, omitting it when either the details or
 * toMapOrNull's result is null.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

data class WebInteractionNewscorpau( val linkDetails: LinkDetails?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        linkDetails?.let { data["linkDetails"] = toMapOrNull(it) ?: return@let }
        return data
    }

}
