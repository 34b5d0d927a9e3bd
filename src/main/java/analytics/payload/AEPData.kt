/*
 * Builds the top-level analytics map: each nested section is turned into a map with toPayloadMap
 * and stored under a fixed key, while timestamp and eventType go in unchanged. A null property, or
 * a conversion that gives null, leaves its key out.
 */
package analytics.payload

import analytics.MapConvertible
import mapping.toPayloadMap

data class AEPData(
    var pageDetails: SylaVelAu?,
    var timestamp: Long?,
    var eventType: String?,
    val webAnalytics: WebPayload?,
    var deviceInformation: Device?,
    val pageVisit: UserAccount?,
    var searchData: SiteKnowledge?,
    var media: MediaCollection?
) : MapConvertible {
    /**
     * Keys differ from property names, e.g. webAnalytics goes under "web" and pageVisit under
     * "userAccount". HashMap keeps no key order, so the order of the puts does not matter.
     */
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        // pageDetails goes under a key unrelated to its property name.
        pageDetails?.toPayloadMap()?.let { put("_newscorpau", it) }
        timestamp?.let { put("timestamp", it) }
        webAnalytics?.toPayloadMap()?.let { put("web", it) }
        pageVisit?.toPayloadMap()?.let { put("userAccount", it) }
        deviceInformation?.toPayloadMap()?.let { put("device", it) }
        eventType?.let { put("eventType", it) }
        searchData?.toPayloadMap()?.let { put("siteKnowledge", it) }
        media?.toPayloadMap()?.let { put("mediaCollection", it) }
    }
}
