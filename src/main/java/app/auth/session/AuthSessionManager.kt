package app.auth.session

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.CryptoException
import com.auth0.android.authentication.storage.c_2
import com.auth0.android.authentication.storage.f_2
import com.auth0.android.result.Credentials
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import java.security.ProviderException
import java.security.SignatureException

/**
 * Exactly one of legacyCredentialsManager and newCredentialsManager is non-null at a time, and
 * every credential call goes to whichever is set.
 */
internal class AuthSessionManager(
        private val context: Context,
        private val auth0: de.a_2
) {
    private val authApiClient = ee.a_2(auth0)
    private val preferencesStorage = PreferencesSessionStorage(context)
    private var newCredentialsManager: c_2? = null
    private var legacyCredentialsManager: f_2? = null

    init {
        // A stored true flag means useNewCredentialsManager ran earlier, so later instances start
        // on newCredentialsManager.
        if (preferencesStorage.usesLegacyManager()) {
            newCredentialsManager = c_2(
                authApiClient,
                preferencesStorage
            )
        } else {
            legacyCredentialsManager = f_2(
                context,
                auth0,
                preferencesStorage
            )
        }
    }

    /**
     * Drops the legacy manager and persists the flag before any retry, so the switch holds for
     * this instance and all later ones.
     */
    private fun useNewCredentialsManager() {
        legacyCredentialsManager = null
        newCredentialsManager = c_2(
            ee.a_2(auth0),
            preferencesStorage
        )
        preferencesStorage.saveUseLegacyManager(true)
    }

    fun clear() {
        // The elvis reaches the single active manager; preferences are wiped afterwards.
        legacyCredentialsManager?.g() ?: newCredentialsManager?.g()
        preferencesStorage.clearAll()
    }

    fun getAuthenticatedAt(): Long = preferencesStorage.getAuthenticatedAt()

    fun getCredentials(callback: ge.b_2) {
        // If neither manager is set, the callback still receives a failure instead of staying
        // unanswered.
        legacyCredentialsManager?.j(callback)
                ?: newCredentialsManager?.h(callback)
                ?: callback.a(CredentialsManagerException.g.d())
    }

    fun getIdToken() : String? = preferencesStorage.getIdToken()

    fun getContactKey() : String? = preferencesStorage.getContactKey()

    fun getRefreshToken() : String? = preferencesStorage.getRefreshToken()

    fun getBreachType() : String? = preferencesStorage.getBreachType()

    fun getProfile() : NewsAuProfile? = preferencesStorage.getProfile()

    /**
     * False when neither manager is set.
     */
    fun hasValidCredentials() : Boolean = legacyCredentialsManager?.o()
            ?: newCredentialsManager?.n()
            ?: false

    fun isSubscriber(): Boolean? = preferencesStorage.isSubscriber()

    fun hasTokenExpired(): Boolean = preferencesStorage.isTokenExpired()

    fun refreshCredentials(callback: ge.a_2) {
        val refreshToken = preferencesStorage.getRefreshToken()
        // A null or empty refresh token fails at once with AuthenticationException, without
        // calling authApiClient.
        if (!refreshToken.isNullOrEmpty()) {
            authApiClient
                    .e(refreshToken)
                    .b(callback)
        } else {
            callback.a(
                    AuthenticationException("No Credentials were previously set. Refresh token is null.")
            )
        }
    }

    fun markAuthenticated() {
        preferencesStorage.markAuthenticated()
    }

    fun saveCredentials(credentials: Credentials) {
        val legacyManager = legacyCredentialsManager
        if (legacyManager != null) {
            try {
                legacyManager.q(credentials)
            } catch (e: Exception) {
                // Storage failures of the secure manager switch over to the plain manager
                val shouldFallBack = if (e is CredentialsManagerException) {
                    // A CredentialsManagerException causes the switch only when e.d() is true or
                    // its cause is a CryptoException.
                    e.d() || e.cause is CryptoException
                } else {
                    // Any exception type not listed here is caught without switching, and the save
                    // continues below.
                    e is IllegalStateException || e is SignatureException || e is ProviderException
                }

                if (shouldFallBack) {
                    useNewCredentialsManager()
                    // Retries the same credentials on the replacement manager; an exception thrown
                    // here escapes and skips the preference save.
                    newCredentialsManager?.q(credentials)
                }
            }
        } else {
            newCredentialsManager?.q(credentials)
        }
        // Records tokens, expiry and authenticated-at even when the legacy store threw and no
        // switch happened.
        preferencesStorage.saveCredentials(credentials)
    }

    fun setSubscriber(isSubscriber: Boolean) {
        preferencesStorage.saveSubscriber(isSubscriber)
    }

    fun setZephirBypass(bypass: Boolean) {
        preferencesStorage.saveZephirBypass(bypass)
    }

    fun setProfile(profile: ie.a_2?) {
        preferencesStorage.saveProfile(profile)
    }

    fun setContactKey(contactKey: String?) {
        preferencesStorage.saveContactKey(contactKey)
    }

    fun setBreachType(breachType: String?) {
        preferencesStorage.saveBreachType(breachType)
    }
}
