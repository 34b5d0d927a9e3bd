/*
 * Wraps an Auth0 credentials manager and a SharedPreferences-backed storage to save, read, refresh
 * and clear a login session. On construction, a stored flag picks exactly one manager: the plain
 * CredentialsManager when the flag is true, otherwise SecureCredentialsManager. Both managers
 * write through the same PreferencesSessionStorage. saveCredentials first hands credentials to the
 * active manager and may switch for good to the plain manager when the secure one fails with
 * certain errors; it then records tokens and timestamps in storage. The token, profile and
 * subscriber getters and setters bypass the managers and go straight to storage.
 */
package app.auth.session

import android.content.Context
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.CryptoException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.result.Credentials
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.callback.Callback
import com.auth0.android.result.UserProfile
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import java.security.ProviderException
import java.security.SignatureException

class AuthSessionManager(
        private val context: Context,
        private val auth0: Auth0
) {
    /**
     * Shared by the manager built in init and by refreshCredentials; the fallback path in
     * useNewCredentialsManager builds its own client instead.
     */
    private val authApiClient = AuthenticationAPIClient(auth0)
    /**
     * One storage instance serves both as the managers' Storage and for this class's own keys, so
     * everything lands in the same preferences file.
     */
    private val preferencesStorage = PreferencesSessionStorage(context)
    /**
     * Exactly one of the two manager fields is non-null: init sets one, and
     * useNewCredentialsManager swaps the secure one for the plain one.
     */
    private var newCredentialsManager: CredentialsManager? = null
    private var legacyCredentialsManager: SecureCredentialsManager? = null

    init {
        // useNewCredentialsManager sets this flag to true, so after a fallback every new instance
        // starts on the plain manager.
        if (preferencesStorage.usesLegacyManager()) {
            newCredentialsManager = CredentialsManager(
                authApiClient,
                preferencesStorage
            )
        } else {
            legacyCredentialsManager = SecureCredentialsManager(
                context,
                authApiClient,
                preferencesStorage
            )
        }
    }

    /**
     * Drops the secure manager and persists the flag so later constructions skip
     * SecureCredentialsManager; it moves no credentials, so the caller saves them right after.
     */
    private fun useNewCredentialsManager() {
        legacyCredentialsManager = null
        newCredentialsManager = CredentialsManager(
            AuthenticationAPIClient(auth0),
            preferencesStorage
        )
        preferencesStorage.saveUseLegacyManager(true)
    }

    fun clear() {
        // clearCredentials returns Unit, so the elvis branch runs only when the secure manager is
        // null; since one manager is always set, exactly one gets cleared.
        legacyCredentialsManager?.clearCredentials() ?: newCredentialsManager?.clearCredentials()
        // Removes the session keys but leaves the manager flag, UUID, breach type and bypass value
        // in place.
        preferencesStorage.clearAll()
    }

    /**
     * Returns 0 when no authentication time was ever stored.
     */
    fun getAuthenticatedAt(): Long = preferencesStorage.getAuthenticatedAt()

    /**
     * The suppression covers the direct construction of CredentialsManagerException below.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun getCredentials(callback: Callback<Credentials, CredentialsManagerException>) {
        // Uses the same Unit-based elvis chain as clear: the callback goes to whichever manager is
        // set, and it fails at once with a new exception only when no manager exists.
        legacyCredentialsManager?.getCredentials(callback)
                ?: newCredentialsManager?.getCredentials(callback)
                ?: callback.onFailure(CredentialsManagerException("No Credentials were previously set.", null))
    }

    /**
     * Reads the copy written by saveCredentials, not the manager's own stored credentials.
     */
    fun getIdToken() : String? = preferencesStorage.getIdToken()

    fun getContactKey() : String? = preferencesStorage.getContactKey()

    fun getRefreshToken() : String? = preferencesStorage.getRefreshToken()

    fun getBreachType() : String? = preferencesStorage.getBreachType()

    fun getProfile() : NewsAuProfile? = preferencesStorage.getProfile()

    /**
     * False only when neither manager exists; otherwise the active manager decides.
     */
    fun hasValidCredentials() : Boolean = legacyCredentialsManager?.hasValidCredentials()
            ?: newCredentialsManager?.hasValidCredentials()
            ?: false

    fun isSubscriber(): Boolean? = preferencesStorage.isSubscriber()

    /**
     * Also true when no expiry is stored, because a missing value is read as 0.
     */
    fun hasTokenExpired(): Boolean = preferencesStorage.isTokenExpired()

    /**
     * Uses the refresh token kept in storage and passes the renewed credentials to the callback;
     * nothing is saved here, so the caller must hand the result to saveCredentials to keep it.
     */
    fun refreshCredentials(callback: Callback<Credentials, AuthenticationException>) {
        val refreshToken = preferencesStorage.getRefreshToken()
        // Null and empty tokens both fail immediately on the calling thread, without a network
        // call.
        if (!refreshToken.isNullOrEmpty()) {
            authApiClient
                    .renewAuth(refreshToken)
                    .start(callback)
        } else {
            callback.onFailure(
                    AuthenticationException("No Credentials were previously set. Refresh token is null.", null as Exception?)
            )
        }
    }

    fun markAuthenticated() {
        preferencesStorage.markAuthenticated()
    }

    /**
     * Example: the secure manager throws a CredentialsManagerException whose cause is a
     * CryptoException, so the flag is persisted, the plain manager saves the credentials and
     * storage then records them.
     */
    fun saveCredentials(credentials: Credentials) {
        // The local copy lets the smart cast to non-null work on the mutable field.
        val legacyManager = legacyCredentialsManager
        if (legacyManager != null) {
            try {
                legacyManager.saveCredentials(credentials)
            } catch (e: Exception) {
                // Storage failures of the secure manager switch over to the plain manager
                val shouldFallBack = if (e is CredentialsManagerException) {
                    // A CredentialsManagerException causes the switch only when isDeviceIncompatible is true or
                    // its cause is a CryptoException.
                    e.isDeviceIncompatible || e.cause is CryptoException
                } else {
                    // Any exception type not listed here ends the save without switching, and
                    // the preference save is skipped.
                    e is IllegalStateException || e is SignatureException || e is ProviderException
                }

                if (shouldFallBack) {
                    useNewCredentialsManager()
                    // Saves with the manager just created; an exception thrown here is not caught
                    // and propagates.
                    newCredentialsManager?.saveCredentials(credentials)
                } else {
                    return
                }
            }
        } else {
            // With the plain manager active, no fallback handling applies and any exception
            // propagates.
            newCredentialsManager?.saveCredentials(credentials)
        }
        // Records tokens, expiry and authenticated-at once a manager has accepted the
        // credentials.
        preferencesStorage.saveCredentials(credentials)
    }

    fun setSubscriber(isSubscriber: Boolean) {
        preferencesStorage.saveSubscriber(isSubscriber)
    }

    fun setZephirBypass(bypass: Boolean) {
        preferencesStorage.saveZephirBypass(bypass)
    }

    /**
     * A null profile removes the stored profile instead of writing one.
     */
    fun setProfile(profile: UserProfile?) {
        preferencesStorage.saveProfile(profile)
    }

    /**
     * Null removes the key, as it does for every setter here.
     */
    fun setContactKey(contactKey: String?) {
        preferencesStorage.saveContactKey(contactKey)
    }

    fun setBreachType(breachType: String?) {
        preferencesStorage.saveBreachType(breachType)
    }
}
