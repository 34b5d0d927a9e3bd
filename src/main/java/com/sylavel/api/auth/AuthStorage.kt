/*
 * Stores auth data through Auth0's SharedPreferencesStorage, to which it delegates the whole
 * Storage interface, so the credential managers handed an instance share one store with the app's
 * own keys. It adds typed getters and setters over fixed keys for tokens, expiry and login times
 * in epoch milliseconds, a JSON-encoded profile, a subscriber flag, a contact key, a device UUID
 * and the legacy-manager flag.
 */
package com.sylavel.api.auth

import android.content.Context
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.gson.Gson
import com.sylavel.api.auth.model.Profile
import java.util.UUID

class AuthStorage(context: Context) : Storage by SharedPreferencesStorage(context) {
    private val KEY_ID_TOKEN = "key_auth_api_id_token"
    private val KEY_REFRESH_TOKEN = "key_auth_api_refresh_token"
    private val KEY_TOKEN_EXPIRES_AT = "key_auth_api_token_expires_at"
    private val KEY_AUTHENTICATED_AT = "key_auth_api_authenticated_at"
    private val KEY_USER_PROFILE = "key_auth_api_user_profile"
    private val KEY_IS_SUBSCRIBER = "key_auth_api_is_subscriber"
    private val KEY_UUID = "key_auth_api_uuid"
    private val KEY_USE_LEGACY_CREDENTIALS_MANAGER = "key_use_legacy_credentials_manager"
    private val KEY_MC_CONTACT_KEY = "key_mc_contact_key"

    /**
     * Removes the app's copies only; the UUID and the legacy-manager flag stay, and the Auth0
     * managers' own entries are cleared by their own clearCredentials.
     */
    fun clearCredentials() {
        removeIdToken()
        removeRefreshToken()
        removeTokenExpiresAt()
        removeAuthenticatedAt()
        removeUserProfile()
        removeSubscriptionStatus()
        removeMcContactKey()
    }

    /**
     * Reads as 0L when no login time is stored.
     */
    val authenticatedAt: Long
        get() = retrieveLong(KEY_AUTHENTICATED_AT) ?: 0L

    val idToken: String?
        get() = retrieveString(KEY_ID_TOKEN)

    val mcContactKey: String?
        get() = retrieveString(KEY_MC_CONTACT_KEY)

    val refreshToken: String?
        get() = retrieveString(KEY_REFRESH_TOKEN)

    val tokenExpiresAt: Long?
        get() = retrieveLong(KEY_TOKEN_EXPIRES_AT)

    /**
     * Creates and stores a random UUID the first time, or when the stored one is empty, so later
     * calls return the same value.
     */
    fun getUUID(): String {
        var uuid = retrieveString(KEY_UUID)
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            setUUID(uuid)
        }
        return uuid
    }

    val userProfile: Profile?
        get() {
            // With no stored profile the JSON is null, and Gson returns null for null input.
            val json = retrieveString(KEY_USER_PROFILE)
            val gson = Gson()
            return gson.fromJson(json, Profile::class.java)
        }

    val isCredentialsManagerLegacy: Boolean
        get() = retrieveBoolean(KEY_USE_LEGACY_CREDENTIALS_MANAGER) ?: false

    val isSubscriber: Boolean?
        get() = retrieveBoolean(KEY_IS_SUBSCRIBER)

    fun isTokenExpired(): Boolean {
        // Elvis binds tighter than <, so a missing expiry counts as 0 and is always expired; with
        // expiry 1000 and now 2000 the result is true.
        return tokenExpiresAt ?: 0L < System.currentTimeMillis()
    }

    fun removeAuthenticatedAt() {
        remove(KEY_AUTHENTICATED_AT)
    }

    fun removeIdToken() {
        remove(KEY_ID_TOKEN)
    }

    fun removeMcContactKey() {
        remove(KEY_MC_CONTACT_KEY)
    }

    fun removeRefreshToken() {
        remove(KEY_REFRESH_TOKEN)
    }

    fun removeSubscriptionStatus() {
        remove(KEY_IS_SUBSCRIBER)
    }

    fun removeTokenExpiresAt() {
        remove(KEY_TOKEN_EXPIRES_AT)
    }

    fun removeUserProfile() {
        remove(KEY_USER_PROFILE)
    }

    fun setAuthenticatedNow() {
        store(KEY_AUTHENTICATED_AT, System.currentTimeMillis())
    }

    /**
     * expiresAt is a Date stored as epoch milliseconds, and every save also stamps the login time
     * to now.
     */
    fun setCredentials(credentials: Credentials) {
        setIdToken(credentials.idToken)
        setRefreshToken(credentials.refreshToken)
        setTokenExpiresAt(credentials.expiresAt?.time)
        setAuthenticatedNow()
    }

    fun setIdToken(idToken: String?) {
        store(KEY_ID_TOKEN, idToken)
    }

    fun setMcContactKey(mcContactKey: String?) {
        store(KEY_MC_CONTACT_KEY, mcContactKey)
    }

    fun setRefreshToken(refreshToken: String?) {
        store(KEY_REFRESH_TOKEN, refreshToken)
    }

    fun setSubscriptionStatus(isSubscriber: Boolean) {
        store(KEY_IS_SUBSCRIBER, isSubscriber)
    }

    fun setTokenExpiresAt(expiresAt: Long?) {
        store(KEY_TOKEN_EXPIRES_AT, expiresAt)
    }

    fun setUUID(uuid: String) {
        store(KEY_UUID, uuid)
    }

    fun setUseLegacyCredentialsManager(useLegacyManager: Boolean) {
        store(KEY_USE_LEGACY_CREDENTIALS_MANAGER, useLegacyManager)
    }

    /**
     * Null removes the key instead of storing a null; otherwise the Auth0 profile is converted to
     * Profile before encoding, so userProfile decodes it back as the same type.
     */
    fun setUserProfile(profile: UserProfile?) {
        if (profile == null) {
            removeUserProfile()
        } else {
            val gson = Gson()
            val json: String = gson.toJson(Profile(profile))
            store(KEY_USER_PROFILE, json)
        }
    }
}
