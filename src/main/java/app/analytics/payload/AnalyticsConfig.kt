package app.analytics.payload

/**
 * The values every analytics event shares (masthead, company, brand, site, app version, ids,
 * login and subscription state, consent), copied into each event when its payload is built.
 * Unset values stay null and are left out of the payload.
 */
class AnalyticsConfig private constructor() {
    var masthead: String? = null
    var company: String? = null
    var brand: String? = null
    var site: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var userIsLoggedIn: Boolean? = null
    var isSubscribed: Boolean? = null
    var thinkId: String? = null
    var cookieConsentAccepted: Int? = null
    var sessionId: String? = null
    var newsKey: String? = null
    var adobeMarketingCloudId: String? = null
    var section: String? = null
    var contentType: String? = null

    companion object {
        private val instance = AnalyticsConfig()

        fun getInstance(): AnalyticsConfig = instance

        fun current(): AnalyticsConfig = instance
    }
}
