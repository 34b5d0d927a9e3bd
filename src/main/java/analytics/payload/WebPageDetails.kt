/*
 * Maps a page name and nested page data, dropping null parts.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

data class WebPageDetails(val webPageName: String?, val webPageSylaVelAu: WebPageSylaVelAu?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        // The name goes under the key name in lowercase, and the nested data goes under
        // _newscorpau.
        webPageName?.let { data["name"] = it.lowercase() }
        webPageSylaVelAu?.let { data["_newscorpau"] = toMapOrNull(it) ?: return@let }
        return data
    }

}
