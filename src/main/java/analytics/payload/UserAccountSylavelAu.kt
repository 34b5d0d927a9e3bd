package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible

data class UserAccountSylavelAu(
    /**
     * A universal user id for the analytic.
     */
    private val pcsId: String? = null,

    /**
     * Whether a user is logged in or not.
     */
    private val isLoggedIn: Boolean? = null,

    private val isSubscribed: Boolean? = null,

    private val myNewsItem: String? = null,

    /**
     * A unique string to identify the user online.
     */
    private val newsKey: String? = null,

    private val adobeMarketingCloudId: String? = null,

    private val adFixusACID: String? = null,

    private val adFixusPRID: String? = null,

    ) : MapConvertible {

    /**
     * Converts the UserAccountSylavelAu data class to a Map<String, Any>. The "type" entry is always
     * present; blank ids are skipped.
     *
     * @return A Map containing the UserAccountSylavelAu data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // This id uses the lowercase key "pcsid". Unlike the ids below, it is not checked for
        // blankness.
        pcsId?.let { map["pcsid"] = it }
        // Missing flags count as false, so "type" is always written. With both flags null, the
        // resolver receives (false, false).
        val isSubscribedValue = isSubscribed ?: false
        val isLoggedInValue = isLoggedIn ?: false
        map["type"] = ContentTypeResolver.resolveUserType(isLoggedInValue, isSubscribedValue)
        myNewsItem?.let { map["myNewsItem"] = it }
        // Blank ids are skipped as well as null ones. Note that the news key is written as
        // lowercase "newskey".
        newsKey?.let { if (it.isNotBlank()) map["newskey"] = it }
        adobeMarketingCloudId?.let { if (it.isNotBlank()) map["adobeMarketingCloudId"] = it }
        adFixusACID?.let { if (it.isNotBlank()) map["adFixusACID"] = it }
        adFixusPRID?.let { if (it.isNotBlank()) map["adFixusPRID"] = it }

        return map
    }
}
