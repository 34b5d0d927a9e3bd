package analytics.payload

import analytics.MapConvertible

/**
 * Nested search details. Only non-null fields are written, under keys that do not always match the
 * property names.
 */
data class SupportSiteSearchSylaVelAu(
    private val number: String? = null,

    private val numberPriorOpen: String? = null,

    /**
     * Free text of the last search term before opening an article.
     */
    private val queryPriorOpen: String? = null,

    private val termTasteBud: String? = null,

    private val chatDepth: Int? = null,

    private val queryNumber: String? = null,

    /**
     * The section of the site the search was seen in.
     */
    private val section: String? = null,

    /**
     * The search experience the user has.
     */
    private val type: String? = null,
) : MapConvertible {

    /**
     * Converts the SupportSiteSearchSylaVelAu data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the SupportSiteSearchSylaVelAu data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        number?.let { map["number"] = it }
        // The numberPriorOpen, chatDepth and queryNumber values use all-lowercase keys, while the
        // others keep camelCase. Changing a key string changes the emitted payload.
        numberPriorOpen?.let { map["numberprioropen"] = it }
        queryPriorOpen?.let { map["queryPriorOpen"] = it }
        termTasteBud?.let { map["termTasteBud"] = it }
        // The chatDepth value is the only Int here. It goes into the map as a number, not a
        // string.
        chatDepth?.let { map["chatdepth"] = it }
        queryNumber?.let { map["querynumber"] = it }
        section?.let { map["section"] = it }
        type?.let { map["type"] = it }

        return map
    }
}
