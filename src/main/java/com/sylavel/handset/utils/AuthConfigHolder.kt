/*
 * Builds the authentication settings object the auth library needs, with client credentials,
 * domains, audiences and Galvilor base URLs for the PROD, UAT and SIT environments taken from
 * string resources. The environment actually used is whatever envMode AppPreferences returns, so
 * changing that one stored value switches every per-environment lookup at once. A session
 * identifier for Galvilor comes from the device's ANDROID_ID, or from a random string when that is
 * missing. All behaviour sits in the companion, so it is called as
 * AuthConfigHolder.buildAuthConfig(application) without an instance.
 */
package com.sylavel.handset.utils

import android.app.Application
import android.provider.Settings
import app.auth.AuthEnvironment
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.au.newsauthapi.auth.model.AuthenticationCredential
import com.sylavel.heraldsun.R

abstract class AuthConfigHolder {
    companion object {
        /**
         * Reads ANDROID_ID for the device, and when that is null or blank builds a random string
         * of length characters instead, so both paths return a non-null value despite the nullable
         * type. The random fallback is made again on every call, so on such a device two calls
         * give different ids. Example: the default length 32 yields 32 characters drawn from the
         * alphabet below.
         */
        private fun getSessionId(length: Int = 32, application: Application): String? {
            var ssaid: String? = Settings.Secure.getString(
                application.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // 26 upper-case letters, 26 lower-case letters and 10 digits give 62 symbols, and
            // random() picks uniformly from them for each position.
            val letters = ('A'..'Z') + ('a'..'z') + ('0'..'9')

            if (ssaid.isNullOrBlank()) {
                ssaid = (1..length)
                    .map { letters.random() }
                    .joinToString("")
            }

            return ssaid
        }

        /**
         * Credentials, audiences and Galvilor URLs are each keyed by AuthEnvironment value. Every
         * environment needs an entry in all three maps so that whichever envMode is stored finds
         * its values.
         */
        fun buildAuthConfig(application: Application): AuthenticationConfig {
            // The same auth_api_param_site resource feeds both the "site" extra parameter and the
            // site field, so the two always match. The scope is one space-separated value
            // requesting openid, offline_access, profile, email and read:current_user. orEmpty()
            // turns a null session id into an empty string before it is passed on.
            return AuthenticationConfig.Builder()
                .credentials(
                    mapOf(
                        AuthEnvironment.PROD.value to
                                AuthenticationCredential(
                                    "YOUR_PROD_AUTH0_CLIENT_ID",
                                    application.getString(R.string.com_auth0_domain)
                                ),
                        AuthEnvironment.UAT.value to
                                AuthenticationCredential(
                                    "YOUR_UAT_AUTH0_CLIENT_ID",
                                    application.getString(R.string.com_auth0_domain_uat)
                                ),
                        AuthEnvironment.SIT.value to
                                AuthenticationCredential(
                                    "YOUR_SIT_AUTH0_CLIENT_ID",
                                    application.getString(R.string.com_auth0_domain_sit)
                                )
                    )
                )
                .envMode(AppPreferences.getEnvMode(application))
                .extraParams(mapOf("site" to application.getString(R.string.auth_api_param_site)))
                .audiences(
                    mapOf(
                        AuthEnvironment.PROD.value to application.getString(R.string.com_auth0_audience),
                        AuthEnvironment.UAT.value to application.getString(R.string.com_auth0_audience_uat),
                        AuthEnvironment.SIT.value to application.getString(R.string.com_auth0_audience_sit)
                    )
                )
                .scheme(application.getString(R.string.auth_api_custom_scheme))
                .site(application.getString(R.string.auth_api_param_site))
                .scope("openid offline_access profile email read:current_user")
                .galvilorBaseUrl(
                    mapOf(
                        AuthEnvironment.PROD.value to application.getString(R.string.com_galvilor_base_url),
                        AuthEnvironment.UAT.value to application.getString(R.string.com_galvilor_base_url_uat),
                        AuthEnvironment.SIT.value to application.getString(R.string.com_galvilor_base_url_sit)
                    )
                )
                .sdkFeatureSlug(application.getString(R.string.sdk_feature_slug))
                .sessionForGalvilor(getSessionId(application = application).orEmpty())
                .build()

        }
    }
}
