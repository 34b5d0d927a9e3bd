package analytics.payload

import analytics.MapConvertible

/**
 * Contextual data associated with the deep link.
 */
data class DeepLinkInfo(

    /**
     * A delimited list of custom attributes associated with the deep link.
     */
    private var attributes: String? = null,

    /**
     * The URL associated with the deep link.
     */
    private var url: String? = null,
) : MapConvertible {

    /**
     * Converts the DeepLinkInfo data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the DeepLinkInfo data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // The attributes value is kept as one delimited string. It is not split or validated here.
        attributes?.let { map["attributes"] = it }
        // The URL is stored exactly as given, without parsing.
        url?.let { map["url"] = it }

        return map
    }
}
