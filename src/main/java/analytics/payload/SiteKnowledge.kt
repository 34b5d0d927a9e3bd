/*
 * Puts the support search section, converted through toPayloadMap, beside a plain term; a null
 * part or a null conversion leaves its key out.
 */
package analytics.payload

import analytics.MapConvertible
import mapping.toPayloadMap

data class SiteKnowledge(
    val supportSiteSearch: SupportSiteSearch?,
    val term: String?
) : MapConvertible {
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        supportSiteSearch?.toPayloadMap()?.let { put("supportSiteSearch", it) }
        term?.let { put("term", it) }
    }
}
