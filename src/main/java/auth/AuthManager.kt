/*
 * Implements AuthRepository on top of the auth API and LoginPreferences. login returns a flow that
 * emits Loading and then one of Success, Retry or Failure. On success it ends the login, saves the
 * profile's thinkId and builds user credentials. checkAuthSession asks the API for fresh
 * credentials when preferences report an expired login or the API needs a refresh. The callback
 * either resets the fail count and saves the last login time, or passes to handleReauthFailure,
 * which raises the count and clears the session after repeated failures.
 */
package auth

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.auth.AuthManager as AuthApi
import app.auth.AuthMode
import app.auth.session.LoginPreferences
import app.auth.session.ProfileMapper
import logging.Logger
import com.sylavel.au.newsauthapi.auth.model.NewsAuUserCredentials
import com.sylavel.au.newsauthapi.auth.model.ProfileContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import login.LoginState
import repository.AuthRepository

internal class AuthManager(private val context: Context,
                           private val authApi: AuthApi,
                           private val sharedPreferencesManager: LoginPreferences) : AuthRepository {

    /**
     * Reads the thinkId that login writes to preferences, not a token from the auth API.
     */
    override fun getStoredToken(): String? {
        return sharedPreferencesManager.getThinkId()
    }

    override fun getProfileId(): String? {
        return authApi.idToken
    }

    override suspend fun login(
        activity: FragmentActivity,
        isSignUp: Boolean,
        loginHint: String,
        subscriber: Boolean?
    ): Flow<LoginState> {
        return flow {
            emit(LoginState.Loading)
            try {
                // The chosen AuthMode's getMode() value is what the API receives.
                val mode = (if (isSignUp) AuthMode.SIGN_UP else AuthMode.LOGIN).getMode()
                val response = authApi.login(activity, mode, loginHint)
                // A response flagged successful but without a credential skips both branches below
                // and ends in Failure.
                if (response.isSuccess && response.credential != null) {
                    // endLogin runs before the profile is read, so the thinkId is saved from the
                    // profile after login completes.
                    authApi.endLogin()

                    authApi.profile?.let { profile ->
                        profile.thinkId?.let { thinkId ->
                            // Store the profile's thinkId when it has one
                            sharedPreferencesManager.setThinkId(thinkId)
                        }
                    }

                    // A null subscriber counts as false: if hasAccess() is false and subscriber is
                    // null, the last field is false.
                    val userCredentials =
                        NewsAuUserCredentials(
                            response.credential.idToken,
                            response.credential.accessToken,
                            response.credential.type,
                            response.credential.refreshToken,
                            response.credential.expiresAt,
                            response.credential.scope,
                            authApi.hasAccess() ||  subscriber == true
                        )

                    emit(LoginState.Success(userCredentials))
                } else if (!response.isSuccess && response
                        .errorMessage.equals("The received state is invalid. Try again.", ignoreCase = true)
                ) {
                    emit(LoginState.Retry)
                } else {
                    Logger.info("Credential not received, login failed")
                    emit(
                        LoginState.Failure(
                            response.errorMessage ?: "Login failed: Credentials not received"
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.warn(e, "Login error")
                emit(LoginState.Failure("Login error: ${e.localizedMessage}"))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun checkAuthSession() {
        // If neither condition holds, no request is made.
        if (sharedPreferencesManager.isLoginExpired() || authApi.isRefreshRequired()) {
            authApi.requestCredentials(context) { user, error ->
                if (user != null && authApi.hasAccess()) {
                    Logger.info("AuthAPI re-authentication success")
                    // A success sets the fail count back to 1, the starting value for
                    // handleReauthFailure.
                    sharedPreferencesManager.setFailCount(1)
                    sharedPreferencesManager.saveLastLogin()
                } else if (error != null) {
                    Logger.info("AuthAPI re-authentication failed %s", error.message)
                    handleReauthFailure()
                }
            }
        }
    }

    override fun startLogin(activity: Activity) {
        authApi.logout(activity)
    }

    override fun getProfile(): ProfileContent? {
        return authApi.profile?.let { ProfileMapper.toProfileContent(it) }
    }

    /**
     * With the count at 5, a failure raises it to 6; the next failure sees 6 > 5 and clears the
     * session instead of counting further.
     */
    fun handleReauthFailure() {
        val failCount = sharedPreferencesManager.failCount
        if (failCount > 5) {
            authApi.clearSession()
        } else {
            sharedPreferencesManager.setFailCount(failCount + 1)
        }
    }

    override fun isAuthenticated(): Boolean = authApi.hasIdToken()

    override fun getUserId(): String? = authApi.profile?.userId

    /**
     * A user counts as a subscriber only when an ID token exists and the API grants access.
     */
    override fun isSubscriber(): Boolean = if(authApi.hasIdToken()) authApi.hasAccess() else false

}
