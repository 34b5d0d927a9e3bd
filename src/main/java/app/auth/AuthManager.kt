/*
 * Manages sign-in as one shared AuthManager whose configuration and Galvilor service live in the
 * companion, while configure lazily builds the Auth0 client, the AuthSessionManager and the
 * audience from that configuration. Login runs through WebAuthProvider in a browser and saves the
 * returned credentials. handleCredentials then fetches the user profile and a Galvilor access
 * decision, and stores its grant and bypass flags in the session manager. Renewal and read calls
 * wrap the SDK's callback APIs in CompletableDeferred values so suspend callers can await them.
 * After login, logout or configure, refreshAuthState republishes authState from the stored
 * credentials and the subscriber flag.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.auth0.android.Auth0 as Auth0Config
import com.auth0.android.authentication.AuthenticationAPIClient as AuthenticationApiClient
import com.auth0.android.callback.Callback as CredentialsCallback
import com.auth0.android.callback.Callback as RefreshCallback
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.sylavel.au.newsauthapi.auth.model.AuthState
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.au.newsauthapi.auth.model.AuthenticationResponse
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.au.newsauthapi.galvilor.GalvilorApiService
import com.sylavel.au.newsauthapi.galvilor.model.request.GalvilorRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.logging2.Logger2
import com.auth0.android.result.UserProfile
import app.auth.session.AuthSessionManager
import app.galvilor.access.GalvilorAccessRepository

class AuthManager {
    /**
     * Stays null until the first configure call builds it from the configured client id and
     * domain, and is reused after that.
     */
    private var auth0: Auth0Config? = null
    /**
     * Readable from outside but assigned only by configure, once, so every later call shares the
     * same session store.
     */
    var credentialsManager: AuthSessionManager? = null
        private set
    /**
     * Starts as Unknown and is changed only by refreshAuthState, which sets InProgress, LoggedIn,
     * LoggedOut or Unknown.
     */
    private val mutableAuthState = MutableStateFlow<AuthState>(AuthState.Unknown)
    private var loginInProgress = false
    /**
     * An empty value means not yet resolved; configure fills it once from the audiences map for
     * the current envMode, and loginAsync passes it to the authorize request.
     */
    private var audience = ""
    private val tag = "AuthAPI"


    val authState: StateFlow<AuthState> = mutableAuthState

    /**
     * The profile exchange runs before the access decision, so the stored profile is in place
     * before the subscriber and bypass flags are written.
     */
    private suspend fun handleCredentials(
        context: Context,
        credentials: Credentials,
    ) {
        exchangeSessionToken(context, credentials.accessToken)
        fetchAccessDecision(credentials)
    }

    /**
     * With inProgress true it only publishes InProgress and reads nothing. Otherwise it reads the
     * stored credentials asynchronously and publishes the result when the callback fires, not
     * before this returns.
     */
    private fun refreshAuthState(inProgress: Boolean = false) {
        if (inProgress) {
            mutableAuthState.value = AuthState.InProgress
            return
        }

        credentialsManager?.getCredentials(object : CredentialsCallback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                // LoggedIn carries the subscriber flag as it is stored at the time the callback
                // runs.
                this@AuthManager.mutableAuthState.value =
                    AuthState.LoggedIn(hasAccess())
            }

            override fun onFailure(error: CredentialsManagerException) {
                // This local copy shadows the property, so the null check and the validity check
                // read the same instance.
                val credentialsManager = credentialsManager
                // A missing manager, or credentials the manager still calls valid even though
                // reading them failed, counts as Unknown rather than LoggedOut.
                if (credentialsManager == null || credentialsManager.hasValidCredentials()) {
                    this@AuthManager.mutableAuthState.value = AuthState.Unknown
                } else {
                    this@AuthManager.mutableAuthState.value = AuthState.LoggedOut
                }
            }
        })
    }

    /**
     * Does nothing when no Galvilor service was given to initialize or when the credentials carry
     * no id token. The id token is sent as the user contact key.
     */
    private suspend fun fetchAccessDecision(credentials: Credentials?) {
        val repository = galvilorApiService?.let {
            GalvilorAccessRepository(it)
        }

        val userContactKey = credentials?.idToken

        if (userContactKey == null) return

        // A null, empty or blank feature slug falls back to "app-access".
        val sdkFeatureSlug: String =
            if (config?.sdkFeatureSlug.isNullOrBlank()) {
                Logger2.forest.debug("SDK Feature slug is null or empty")
                "app-access"
            } else {
                config?.sdkFeatureSlug!!
            }

        // A missing session or masthead value is sent as an empty string rather than leaving the
        // request unbuilt.
        val GalvilorRequest: GalvilorRequest = GalvilorRequest(
            sdkFeatureSlug,
            config?.sessionForGalvilor ?: "",
            userContactKey,
            config?.masterHeadForGalvilor ?: "",
        )
        // Fetch the access decision

        repository?.fetchAccessDecision(GalvilorRequest)?.collect { decision ->
            this.credentialsManager?.setSubscriber(decision.grant)
            // A null bypass flag in a decision is stored as false. Each decision emitted by the
            // flow overwrites the previous grant and bypass values.
            this.credentialsManager?.setZephirBypass(
                decision.isByPassed ?: false
            )
        }
    }

    /**
     * configure runs first so that auth0 is non-null for the client below. The returned profile is
     * null when an Auth0Exception is caught.
     */
    private suspend fun exchangeSessionToken(context: Context, p: String): UserProfile? {
        var userProfile: UserProfile? = null
        configure(context)
        try {
            // The blocking userInfo execute call runs on the IO dispatcher, and the caller
            // suspends on await until the profile is stored.
            val deferredResult =  CoroutineScope(Dispatchers.IO).async {
                val apiClient = AuthenticationApiClient(auth0!!)
                val profile = apiClient.userInfo(p).execute()
                credentialsManager?.setProfile(profile)
                profile
            }
            userProfile = deferredResult.await()
        } catch (e: Auth0Exception) {
            e.printStackTrace()
        }
        return userProfile
    }

    /**
     * Reports the outcome through the callback instead of throwing, but only Auth0Exception is
     * caught; any other exception still propagates to the caller.
     */
    suspend fun requestCredentials(
        context: Context,
        callback: (Credentials?, Throwable?) -> Unit,
    ) {
        try {
            val credentials = getCredentials(context)
            callback(credentials, null)
        } catch (e: Auth0Exception) {
            callback(null, e)
        }

    }

    /**
     * Always refreshes through the session manager rather than reading the stored credentials, and
     * on success reruns the profile and access-decision steps. A failed refresh is rethrown by
     * await.
     */
    suspend fun getCredentials(context: Context): Credentials? {
        val credentialsDeferred = renewCredentialsAsync()
        val credentials = credentialsDeferred.await()
        if (credentials != null) {
            handleCredentials(context, credentials)
        }
        return credentials;
    }

    /**
     * Fails at once with an Auth0Exception when configure has not yet created the session manager.
     */
    fun renewCredentialsAsync(): CompletableDeferred<Credentials?> {
        val result = CompletableDeferred<Credentials?>()
        val credentialsManager = credentialsManager

        if (credentialsManager != null) {
            credentialsManager.refreshCredentials(object : RefreshCallback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    result.completeExceptionally(error)
                }

                override fun onSuccess(fresh: Credentials) {
                    // Keeps every field of the refreshed credentials except the refresh token,
                    // which is replaced by the one already stored, and saves the result before
                    // completing.
                    val credentials = Credentials(
                        fresh.idToken,
                        fresh.accessToken,
                        fresh.type,
                        this@AuthManager.credentialsManager?.getRefreshToken(),
                        fresh.expiresAt,
                        fresh.scope
                    )
                    this@AuthManager.credentialsManager?.saveCredentials(credentials)
                    result.complete(credentials)
                }
            })
        } else {
            result.completeExceptionally(Auth0Exception("Credential manager is null"))
        }

        return result
    }

    fun resetCredentialsManager() {
        credentialsManager?.markAuthenticated()
    }

    fun endLogin() {
        loginInProgress = false
    }

    fun beginLogin() {
        loginInProgress = true
    }

    /**
     * authState shows InProgress for the whole login. The finally block republishes the real state
     * whether the browser flow succeeds, fails or throws.
     */
    suspend fun login(
        activity: Activity,
        s1: String,
        s2: String,
    ): AuthenticationResponse {
        refreshAuthState(true)
        try {
            val authenticationResponse = loginAsync(activity, s1, s2).await()
            val credentials = authenticationResponse.credential
            // The profile and access steps run only when the response reports success and carries
            // credentials.
            if (authenticationResponse.isSuccess && credentials != null) {
                handleCredentials(activity, credentials)
            }
            return authenticationResponse
        } finally {
            refreshAuthState()
        }
    }

    /**
     * configure must run before the builder because it creates auth0 and sets audience; the
     * config!! calls throw if initialize never received a configuration.
     */
    private fun loginAsync(
        activity: Activity,
        s1: String,
        s2: String,
    ): CompletableDeferred<AuthenticationResponse> {
        configure(activity)
        beginLogin()

        val result = CompletableDeferred<AuthenticationResponse>()
        WebAuthProvider.login(auth0!!)
            .withScheme(config!!.scheme)
            .withScope(config!!.scope)
            .withAudience(audience)
            .withParameters(
                mutableMapOf(
                    "open" to s1,
                    "login_hint" to s2,
                    "site" to config!!.site
                )
            )
            .start(activity, object : CredentialsCallback<Credentials, AuthenticationException> {
                override fun onSuccess(credentials: Credentials) {
                    credentialsManager?.saveCredentials(credentials)
                    result.complete(
                        AuthenticationResponse(
                            credentials,
                            true,
                            null,
                        )
                    )
                }

                override fun onFailure(error: AuthenticationException) {
                    // A failed browser login completes the deferred normally with a failure
                    // response carrying the error description, so login does not throw for it.
                    result.complete(AuthenticationResponse(null, false, error.getDescription()))
                    error.printStackTrace()
                }
            })
        return result
    }

    val profile: NewsAuProfile?
        get() = credentialsManager?.getProfile()

    /**
     * Throws IllegalStateException when no configuration was set through initialize. The
     * credentials map must hold an entry for envMode, or the !! calls throw.
     */
    fun configure(context: Context) {
        val config =
            config
                ?: throw IllegalStateException("AuthenticationConfig must be provided at least once!")
        val auth0 =
            auth0
                ?: run {
                    val clientId = config.credentials[config.envMode]!!.clientId
                    val domain = config.credentials[config.envMode]!!.domain
                    Auth0Config(clientId, domain)
                        .also { auth0 = it }
                }

        if (credentialsManager == null) {
            // The session manager keeps the application context, so passing an Activity here does
            // not tie the manager to that Activity.
            val applicationContext = context.applicationContext
            credentialsManager = AuthSessionManager(applicationContext, auth0!!)
        }

        if (audience.length == 0) {
            audience = "${config.audiences[config.envMode]}"
        }

        // Every configure call outside a running login re-reads the stored credentials and
        // republishes authState.
        if (mutableAuthState.value != AuthState.InProgress) {
            refreshAuthState()
        }
    }

    val refreshToken: String?
        get() = credentialsManager?.getRefreshToken()

    val accessToken: String?
        get() = credentialsManager?.getContactKey()

    val idToken: String?
        get() = credentialsManager?.getIdToken()

    fun hasIdToken(): Boolean {
        // Returns true only when the stored refresh token is present and non-empty.
        return !refreshToken.isNullOrEmpty()
    }

    fun hasAccess(): Boolean {
        return credentialsManager?.isSubscriber() ?: false
    }

    /** Article gifting is open to readers with a subscription (they gift what they have access to). */
    fun isGiftingEnabled(): Boolean = hasAccess()

    fun getTokenExpiry(): Long {
        // Returns 0 when no session manager exists.
        return credentialsManager?.getAuthenticatedAt() ?: 0
    }

    fun isSessionValid(): Boolean {
        return credentialsManager?.hasValidCredentials() ?: false
    }

    fun clearCredentials() {
        credentialsManager?.clear()
    }

    fun isRefreshRequired(): Boolean {
        // Without a session manager this reports that a refresh is required.
        return credentialsManager?.hasTokenExpired() ?: true
    }

    fun hasAccessToken(): Boolean {
        return accessToken != null && accessToken!!.isNotEmpty()
    }

    fun clearSession() {
        clearCredentials()
    }

    /**
     * The browser logout page opens only when a context is given, while the local credentials and
     * breach type are cleared in every case. The final refreshAuthState then republishes the state
     * from the now-empty store.
     */
    fun logout(context: Context?) {
        if (context != null) {
            launchLogoutPage(context)
        }
        clearCredentials()
        credentialsManager?.setBreachType(null)
        refreshAuthState()
    }

    fun launchLogoutPage(context: Context) {
        val uri =
            Uri.Builder()
                .scheme("https")
                .authority(config!!.credentials[config!!.envMode]!!.domain)
                .appendPath("v2")
                .appendPath("logout")
                .appendQueryParameter("client_id", config!!.credentials[config!!.envMode]!!.clientId)
                .toString()

        val customTabsIntent = CustomTabsIntent.Builder().build()
        // The new-task flag allows launching from a Context that is not an Activity.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, Uri.parse(uri))
    }


    /**
     * Unlike requestCredentials, this reads the stored credentials without refreshing them and
     * does not rerun the profile or access-decision steps.
     */
    suspend fun getCredentialsStateOf(callback: (Credentials?, Throwable?) -> Unit) {
        try {
            val credentials = getCredentialsAsync().await()
            callback(credentials, null)
        } catch (e: Auth0Exception) {
            callback(null, e)
        }
    }

    /**
     * Fails at once with an Auth0Exception when no session manager exists. Otherwise the deferred
     * completes or fails when the manager's callback fires.
     */
    fun getCredentialsAsync(): CompletableDeferred<Credentials> {
        val result = CompletableDeferred<Credentials>()
        if (credentialsManager == null) {
            result.completeExceptionally(Auth0Exception("Credential manager is null"))
            return result
        }
        credentialsManager?.getCredentials(object : CredentialsCallback<Credentials, CredentialsManagerException> {
            override fun onSuccess(credentials: Credentials) {
                result.complete(credentials)
            }

            override fun onFailure(error: CredentialsManagerException) {
                result.completeExceptionally(error)
            }
        }
        )
        return result
    }

    companion object {
        @Volatile
        private var instance: AuthManager? = null
        /**
         * config and galvilorApiService are shared by every AuthManager and set only through
         * initialize.
         */
        private var config: AuthenticationConfig? = null
        private var galvilorApiService: GalvilorApiService? = null

        @JvmStatic
        fun getInstanceFor(context: Context): AuthManager {
            return getInstance()
                .apply {
                    if (config == null) {
                        throw IllegalStateException("AuthenticationConfig must be provided at least once!")
                    }
                    configure(context)
                }
        }

        @JvmStatic
        fun getInstance(): AuthManager {
            // Double-checked locking on the companion object creates at most one AuthManager.
            return instance
                ?: synchronized(AuthManager) {
                    instance ?: AuthManager().also { instance = it }
                }
        }

        fun initialize(
            config: AuthenticationConfig?,
            galvilorApiService: GalvilorApiService,
            context: Context,
        ): AuthManager {
            // Once an instance exists and a configuration is stored, later calls return it without
            // replacing the configuration or the Galvilor service, so the first configuration
            // stays in effect.
            return instance?.takeIf { this.config != null } ?: synchronized(AuthManager) {
                instance?.takeIf { this.config != null } ?: run {
                    if (config != null) {
                        // Inside run, this refers to the companion, so the parameter is copied
                        // into the shared field before configure reads it.
                        this.config = config
                        this.galvilorApiService = galvilorApiService
                        getInstance().configure(context)
                    }
                    // A null argument is accepted only when an earlier call already stored a
                    // configuration; otherwise the call throws.
                    if (this.config == null) {
                        throw IllegalStateException("AuthenticationConfig must be provided at least once!")
                    }
                    getInstance()
                }
            }
        }
    }
}
