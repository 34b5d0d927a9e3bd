package analytics.payload

import analytics.MapConvertible

data class SocialMediaInfo(

    /**
     * The social network used for the share.
     */
    private var shareNetwork: String? = null,

    ) : MapConvertible {

    /**
     * Converts the SocialMediaInfo data class to a Map<String, Any>, skipping a null or blank share network.
     *
     * @return A Map containing the SocialMediaInfo data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // Whitespace-only values are dropped as well as null, so a blank network never reaches the
        // payload.
        shareNetwork?.let { if (it.isNotBlank()) map["shareNetwork"] = it }

        return map
    }
}
