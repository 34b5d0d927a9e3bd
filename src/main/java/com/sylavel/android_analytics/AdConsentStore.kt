/*
 * Stores the user's ad consent choice as an integer in private shared preferences and maps it back
 * to an AdConsent when read.
 */
package com.sylavel.android_analytics

import android.content.Context
import android.content.SharedPreferences

class AdConsentStore(context: Context) {

    companion object {
        private const val SHARED_PREF_NAME = "user_ad_consent_preference"
        private const val KEY_USER_CONSENT = "user_ad_consent"
    }

    private var preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Reads give OPTIN when nothing is stored, and any stored number other than the OPTIN or
     * OPTOUT values reads as OPTOUT_FOR_TARGETED_ADVERTISING.
     */
    var userAdConsent: AdConsent
        get() {
            val consent = preferences.getInt(
                KEY_USER_CONSENT,
                AdConsent.OPTIN.value
            )
            return when (consent) {
                AdConsent.OPTIN.value -> AdConsent.OPTIN
                AdConsent.OPTOUT.value -> AdConsent.OPTOUT
                else -> AdConsent.OPTOUT_FOR_TARGETED_ADVERTISING
            }
        }
        set(value) {
            preferences.edit()
                .putInt(KEY_USER_CONSENT, value.value)
                .apply()
        }
}
