package analytics.payload

import analytics.MapConvertible
import mapping.toPayloadMap

data class AEPData(
    var publisherData: PublisherData?,
    var timestamp: Long?,
    var eventType: String?,
    val web: WebPayload?,
    var device: Device?,
    val userAccount: UserAccount?,
    var siteKnowledge: SiteKnowledge?,
    var mediaCollection: MediaCollection?
) : MapConvertible {
    /**
     * Nested objects are sent as maps, and a field whose conversion yields null is omitted.
     */
    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        // publisherData goes under a key unrelated to its property name.
        publisherData?.toPayloadMap()?.let { put("_newscorpau", it) }
        timestamp?.let { put("timestamp", it) }
        web?.toPayloadMap()?.let { put("web", it) }
        userAccount?.toPayloadMap()?.let { put("userAccount", it) }
        device?.toPayloadMap()?.let { put("device", it) }
        eventType?.let { put("eventType", it) }
        siteKnowledge?.toPayloadMap()?.let { put("siteKnowledge", it) }
        mediaCollection?.toPayloadMap()?.let { put("mediaCollection", it) }
    }
}
