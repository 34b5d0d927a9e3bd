package com.sylavel.android_analytics

/**
 * The user's ad-tracking consent; value is what AdConsentStore keeps in preferences.
 */
enum class AdConsent(val value: Int) {
    OPTIN(0),
    OPTOUT(1),
    OPTOUT_FOR_TARGETED_ADVERTISING(2)
}
