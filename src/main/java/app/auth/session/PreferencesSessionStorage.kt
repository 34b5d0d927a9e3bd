/*
 * Implements the Auth0 Storage interface over one private SharedPreferences file and adds typed
 * accessors for tokens, expiry, profile, subscriber flags and the manager-choice flag. Every typed
 * save goes through a store overload, where a null value removes the key. Every read goes through
 * a retrieve method that returns null for an absent key. The credential managers write through the
 * same interface, so their entries share this file with the keys below. Each store call applies
 * its own edit asynchronously, so multi-key saves such as saveCredentials are not written as one
 * unit.
 */
package app.auth.session

import android.content.Context
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.google.gson.Gson
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.au.newsauthapi.auth.pojo.Profile
import java.util.UUID

/**
 * Name of the preferences file shared by this storage and the credential managers that use it.
 */
private const val PREFERENCES_AUTH_API = "com.auth0.authentication.storage"
private const val KEY_ID_TOKEN = "key_auth_api_id_token"
private const val KEY_CONTACT_KEY = "key_mc_contact_key"
private const val KEY_REFRESH_TOKEN = "key_auth_api_refresh_token"
private const val KEY_SUBSCRIBER_BREACH_TYPE = "key_subscriber_breach_type"
private const val KEY_IS_SUBSCRIBER = "key_auth_api_is_subscriber"
private const val KEY_ZEPHIR_BY_PASS = "key_zephir_by_pass"
private const val KEY_EXPIRES_AT = "key_auth_api_token_expires_at"
private const val KEY_AUTHENTICATED_AT = "key_auth_api_authenticated_at"
private const val KEY_USER_PROFILE = "key_auth_api_user_profile"
private const val KEY_UUID = "key_auth_api_uuid"
/**
 * When true, AuthSessionManager builds the plain CredentialsManager instead of
 * SecureCredentialsManager.
 */
private const val KEY_USE_LEGACY_CREDENTIALS_MANAGER = "key_use_legacy_credentials_manager"

internal class PreferencesSessionStorage(
        context: Context
) : Storage {
    private val preferences = context.getSharedPreferences(PREFERENCES_AUTH_API, Context.MODE_PRIVATE)

    /**
     * Expiry is kept as epoch milliseconds; a null expiry or token removes that key rather than
     * keeping an old value.
     */
    fun saveCredentials(credentials: Credentials) {
        saveIdToken(credentials.idToken)
        saveRefreshToken(credentials.refreshToken)
        saveExpiresAt(credentials.expiresAt?.time)
        markAuthenticated()
    }

    fun saveIdToken(idToken: String?) = store(KEY_ID_TOKEN, idToken)

    fun saveContactKey(contactKey: String?) = store(KEY_CONTACT_KEY, contactKey)

    fun saveRefreshToken(refreshToken: String?) = store(KEY_REFRESH_TOKEN, refreshToken)

    fun saveBreachType(breachType: String?) = store(KEY_SUBSCRIBER_BREACH_TYPE, breachType)

    fun saveSubscriber(isSubscriber: Boolean?) = store(KEY_IS_SUBSCRIBER, isSubscriber)

    fun saveExpiresAt(expiresAt: Long?) = store(KEY_EXPIRES_AT, expiresAt)

    fun saveUseLegacyManager(useLegacyManager: Boolean?) = store(KEY_USE_LEGACY_CREDENTIALS_MANAGER, useLegacyManager)

    private fun saveUuid(uuid: String?) = store(KEY_UUID, uuid)

    fun saveProfile(userProfile: UserProfile?) {
       // Null removes the entry; otherwise the profile is wrapped in Profile and serialized to
       // JSON.
       when {userProfile == null -> {removeProfile()}
            else -> store(KEY_USER_PROFILE, Gson().toJson(Profile(userProfile)))
        }
    }

    fun saveZephirBypass(isZephirByPass: Boolean?) {
        store(KEY_ZEPHIR_BY_PASS, isZephirByPass)
    }


    override fun store(name: String, value: String?) {
        when {
            value == null -> preferences.edit().remove(name).apply()
            else -> preferences.edit().putString(name, value).apply()
        }
    }

    /**
     * The contains check separates an absent key (null) from a stored false; a value stored under
     * this name with another type makes getBoolean throw ClassCastException.
     */
    override fun retrieveBoolean(name: String): Boolean? {
        return when {
            !preferences.contains(name) -> null
            else -> preferences.getBoolean(name, false)
        }
    }

    override fun store(name: String, value: Long?) {
        when {
            value == null -> preferences.edit().remove(name).apply()
            else -> preferences.edit().putLong(name, value).apply()
        }
    }

    override fun store(name: String, value: Boolean?) {
        when {
            value == null -> preferences.edit().remove(name).apply()
            else -> preferences.edit().putBoolean(name, value).apply()
        }
    }

    override fun retrieveLong(name: String): Long? = when {
        !preferences.contains(name) -> null
        else -> preferences.getLong(name, 0)
    }

    override fun retrieveString(name: String): String? = when {
        !preferences.contains(name) -> null
        else -> preferences.getString(name, null)
    }

    override fun store(name: String, value: Int?) {
        when {
            value == null -> preferences.edit().remove(name).apply()
            else -> preferences.edit().putInt(name, value).apply()
        }
    }

    override fun retrieveInteger(name: String): Int? = when {
        !preferences.contains(name) -> null
        else -> preferences.getInt(name, 0)
    }

    override fun remove(name: String) = preferences.edit().remove(name).apply()

    /**
     * Removes seven session keys; the breach type, bypass value, UUID and manager flag survive, as
     * do entries the managers stored under their own names.
     */
    fun clearAll() {
        removeIdToken()
        removeRefreshToken()
        removeExpiresAt()
        removeAuthenticatedAt()
        removeProfile()
        removeSubscriber()
        removeContactKey()
    }

    fun getIdToken() : String? = retrieveString(KEY_ID_TOKEN)

    fun getContactKey() : String? = retrieveString(KEY_CONTACT_KEY)

    fun getRefreshToken() : String? = retrieveString(KEY_REFRESH_TOKEN)

    fun getBreachType() : String? = retrieveString(KEY_SUBSCRIBER_BREACH_TYPE)

    fun getExpiresAt() : Long? = retrieveLong(KEY_EXPIRES_AT)

    /**
     * Stores the current wall-clock time in milliseconds.
     */
    fun markAuthenticated() = store(KEY_AUTHENTICATED_AT, System.currentTimeMillis())

    fun getAuthenticatedAt() : Long = retrieveLong(KEY_AUTHENTICATED_AT) ?: 0

    /**
     * A missing or empty stored value yields a new random UUID, which is saved so that later calls
     * return the same one.
     */
    fun getOrCreateUuid() : String {
        val uuid = retrieveString(KEY_UUID)
        return if (uuid.isNullOrEmpty()) {
            UUID.randomUUID().toString().also {
                saveUuid(it)
            }
        } else {
            uuid
        }
    }

    /**
     * The profile is written as a serialized Profile but read as NewsAuProfile; with no stored
     * JSON, Gson returns null for the null string.
     */
    fun getProfile() : NewsAuProfile?  = Gson().fromJson(retrieveString(KEY_USER_PROFILE), NewsAuProfile::class.java)

    fun usesLegacyManager() : Boolean  = retrieveBoolean(KEY_USE_LEGACY_CREDENTIALS_MANAGER) ?: false

    fun isSubscriber(): Boolean? = retrieveBoolean(KEY_IS_SUBSCRIBER)

    /**
     * A missing expiry counts as 0, so the token is treated as expired; an expiry equal to the
     * current time is not yet expired.
     */
    fun isTokenExpired(): Boolean = (getExpiresAt() ?: 0L) < System.currentTimeMillis()

    private fun removeIdToken() {
        remove(KEY_ID_TOKEN)
    }

    private fun removeRefreshToken() {
        remove(KEY_REFRESH_TOKEN)
    }

    private fun removeSubscriber() {
        remove(KEY_IS_SUBSCRIBER)
    }

    private fun removeContactKey() {
        remove(KEY_CONTACT_KEY)
    }

    private fun removeExpiresAt() {
        remove(KEY_EXPIRES_AT)
    }

    private fun removeAuthenticatedAt() {
        remove(KEY_AUTHENTICATED_AT)
    }

    private fun removeProfile() {
        remove(KEY_USER_PROFILE)
    }
}
