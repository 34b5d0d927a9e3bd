/*
 * Keeps login credentials through one of two Auth0 credential managers, picked once at
 * construction: the plain CredentialsManager below Lollipop or when a stored flag says so,
 * otherwise SecureCredentialsManager. Both managers write to the same AuthStorage as this class
 * does, and that storage also holds the app's own copies of the ID token, refresh token, expiry,
 * login time, profile, subscriber flag and contact key. Most getters and setters go straight to
 * that storage, while saving, reading and clearing credentials go through whichever manager is
 * set. When secure saving fails for device reasons, the class switches to the plain manager and
 * records the switch so later instances start with it.
 */
package com.sylavel.api.auth

import android.app.Activity
import android.content.Context
import android.os.Build
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.CryptoException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.AuthenticationCallback
import com.auth0.android.callback.BaseCallback
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.sylavel.api.auth.model.Profile
import java.security.ProviderException
import java.security.SignatureException

class AuthCredentialsManager(
    val context: Context,
    val auth0: Auth0
) {
    private val apiClient = AuthenticationAPIClient(auth0)
    private val storage = AuthStorage(context)
    /**
     * Exactly one of these two is non-null after init; fallbackToLegacyManager swaps from secure
     * to legacy, and nothing swaps back.
     */
    private var secureManager :SecureCredentialsManager? = null
    private var legacyManager :CredentialsManager? = null
    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
            || storage.isCredentialsManagerLegacy) {
            legacyManager = CredentialsManager(apiClient, storage)
        } else {
            secureManager = SecureCredentialsManager(context, apiClient, storage)
        }
    }

    /**
     * Called only from saveCredentials after a device-incompatibility error; storing the flag
     * makes the next init choose the legacy manager even on newer devices.
     */
    private fun fallbackToLegacyManager() {
        secureManager = null
        legacyManager = CredentialsManager(AuthenticationAPIClient(auth0), storage)
        storage.setUseLegacyCredentialsManager(true)
    }

    @Suppress("ReturnCount")
    fun checkAuthenticationResult(requestCode: Int, resultCode: Int): Boolean {
        // requireAuthentication is only available on the SecureCredentialsManager.
        // We ignore it for incompatible devices.
        secureManager?.let {
           // Returns whether the secure manager handled this activity result; with only the legacy
           // manager set, the answer is false.
           return it.checkAuthenticationResult(requestCode, resultCode)
        }
        return false
    }

    fun clearCredentials() {
        // clearCredentials returns Unit, so the elvis chain clears only the secure manager when it
        // is set; the trailing Unit just ends the chain when both are null. The app's own keys are
        // removed separately on the next line.
        secureManager?.clearCredentials() ?: legacyManager?.clearCredentials() ?: Unit
        storage.clearCredentials()
    }

    fun getAuthenticatedAt(): Long
            = storage.authenticatedAt

    fun getIdToken() = storage.idToken

    fun getMcContactKey(): String? = storage.mcContactKey

    fun getRefreshToken() = storage.refreshToken

    fun getTokenExpiresAt(): Long? = storage.tokenExpiresAt

    fun getUserProfile(): Profile? = storage.userProfile

    fun isSubscriber(): Boolean? = storage.isSubscriber

    fun isTokenExpired(): Boolean {
        return storage.isTokenExpired()
    }

    fun getCredentials(callback: BaseCallback<Credentials, CredentialsManagerException>) {
        // A non-null secure manager yields Unit from let, so the legacy manager is not asked as
        // well. init always sets one of the two.
        secureManager?.let { it.getCredentials(callback) } ?: legacyManager?.getCredentials(callback)
    }

    fun hasValidCredentials(): Boolean {
        return secureManager?.hasValidCredentials() ?: legacyManager?.hasValidCredentials() ?: false
    }

    fun renewAuth(callback: AuthenticationCallback<Credentials>) {
        // Renews directly through the API client with the stored refresh token rather than through
        // a manager, and the renewed credentials only reach the callback, nothing is stored here.
        val refreshToken = storage.refreshToken

        // A null or empty token fails at once through the callback, with no network call.
        if (refreshToken == null || refreshToken.isEmpty()) {
            callback.onFailure(AuthenticationException("No Credentials were previously set. Refresh token is null."))
        } else {
            apiClient.renewAuth(refreshToken)
                    .start(callback)
        }
    }

    /**
     * The method is only relevant when using the SecureCredentialsManager, so we ignore it for
     * incompatible devices.
     */
    fun requireAuthentication(activity: Activity, requestCode: Int, title: String?, description: String?): Boolean {
        return secureManager?.requireAuthentication(activity, requestCode, title, description)
                ?: false
    }

    fun saveAuthenticatedNow() {
        storage.setAuthenticatedNow()
    }

    fun saveCredentials(credentials: Credentials) {
        val manager = secureManager
        if (manager != null) {
            try {
                manager.saveCredentials(credentials)
            } catch (e: Exception) {
                // Device trouble is judged by type: a CredentialsManagerException counts if
                // flagged incompatible or caused by CryptoException; any other exception counts
                // only if it is IllegalStateException, SignatureException or ProviderException.
                val incompatibleDevice = if (e is CredentialsManagerException) {
                    e.isDeviceIncompatible || e.cause is CryptoException
                } else {
                    e is IllegalStateException ||
                            e is SignatureException ||
                            e is ProviderException
                }
                if (incompatibleDevice) {
                    fallbackToLegacyManager()
                    // The retry uses the legacy manager just created, so the credentials end up in
                    // its storage instead.
                    legacyManager?.saveCredentials(credentials)
                } else {
                    // Nothing holds the credentials, so the app's copies are not written either.
                    return
                }
            }
        } else {
            legacyManager?.saveCredentials(credentials)
        }
        // Runs once a manager has accepted the credentials, so the app's token copies match it.
        storage.setCredentials(credentials)
    }



    /**
     * Writes only the app's copies, not a manager's store; a null argument changes nothing.
     */
    fun saveCredentialsAfterReAuth(credentials: Credentials?) {
        if (credentials != null) {
            storage.setCredentials(credentials)
        }
    }

    fun saveIdToken(token: String?) {
        storage.setIdToken(token)
    }

    fun saveMcContactKey(key: String?) {
        storage.setMcContactKey(key)
    }

    fun saveRefreshToken(token: String?) {
        storage.setRefreshToken(token)
    }

    fun saveTokenExpiresAt(expiresAt: Long?) {
        storage.setTokenExpiresAt(expiresAt)
    }

    fun saveUserProfile(profile: UserProfile?) {
        storage.setUserProfile(profile)
    }

    fun setSubscriptionStatus(subscriber: Boolean) {
        storage.setSubscriptionStatus(subscriber)
    }
}
