/*
 * Maps page view type, page name and nested page info, omitting nulls, and lowercases only
 * pageName.
 */
package analytics.payload

import analytics.MapConvertible
import util.toMapOrNull

data class WebPageSylaVelAu(val pageViewType: String?, val pageInfo: PageInfo2?, val pageName: String?): MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        pageName?.let { data["pageName"] = it.lowercase() }
        pageViewType?.let { data["pageViewType"] = it }
        // pageInfo is skipped when toMapOrNull yields null.
        pageInfo?.let { data["pageInfo"] = toMapOrNull(it) ?: return@let }
        return data
    }
}
