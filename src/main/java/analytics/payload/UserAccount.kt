package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible

data class UserAccount(
    /**
     * The name of the login method used.
     */
    private var loginType: String? = null,

    private var cookieConsentAccepted: Int? = null,

    /**
     * Login status.
     */
    private val loginStatus: Boolean? = null,

    val userAccountSylavelAu: UserAccountSylavelAu? = null,
): MapConvertible {

    /**
     * Converts the UserAccount data class to a Map<String, Any> holding its non-null properties.
     *
     * @return A Map containing the UserAccount data class properties.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        loginType?.let { map["loginType"] = it }
        // The consent value stays an Int rather than a Boolean.
        cookieConsentAccepted?.let { map["cookieConsentAccepted"] = it }
        // Login status is converted to a string by the resolver rather than stored as a Boolean. A
        // null result omits the key.
        loginStatus?.let {
            ContentTypeResolver.toStatusString(it)?.let { value -> map["loginStatus"] = value }
        }
        // The nested account map goes under "_newscorpau", and only when the resolver produces
        // one.
        userAccountSylavelAu?.let {
            ContentTypeResolver.toMapOrNull(it)
                ?.let { nestedMap -> map["_newscorpau"] = nestedMap }
        }

        return map
    }

}
