/*
 * Maps a page interaction to analytics data under the key "name"; a null name yields an empty map.
 */
package analytics.payload

import analytics.MapConvertible
import java.util.HashMap

data class PageInteraction(var pageInteractionName: String?) : MapConvertible {
    override fun toMap() = HashMap<String, Any>().apply {
        pageInteractionName?.also { put("name", it) }
    }
}
