package analytics.payload

import analytics.MapConvertible

/**
 * Publisher and content context. All five fields are optional and are emitted under their property
 * names when non-null.
 */
data class CustomInfo(
    /**
     * The legal entity that publishes the content.
     */
    private val company: String? = null,

    /**
     * The brand that publishes the content.
     */
    private val brand: String? = null,

    /**
     * The specific site that publishes the content.
     */
    private val site: String? = null,

    /**
     * PII
     */
    private var postcode: String? = null,

    /**
     * Keywords of the content being viewed.
     */
    private var keywords: String? = null,
) : MapConvertible {

    /**
     * Converts the CustomInfo data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the CustomInfo data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        company?.let { map["company"] = it }
        brand?.let { map["brand"] = it }
        site?.let { map["site"] = it }
        // The postcode is marked as PII, yet it is sent unmodified whenever set. Leaving it null
        // keeps it out of the payload.
        postcode?.let { map["postcode"] = it }
        keywords?.let { map["keywords"] = it }

        return map
    }
}
