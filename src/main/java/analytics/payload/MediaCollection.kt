/*
 * Nests an optional media description's map under the sessionDetails key.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

 data class MediaCollection @JvmOverloads constructor(
    val mediaInfo: NewCorpAuMedia?,
) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        // The key is left out when mediaInfo is null or toMapOrNull yields null.
        mediaInfo?.let {  data["sessionDetails"] = toMapOrNull(it) ?: return@let }
        return data
    }
}
