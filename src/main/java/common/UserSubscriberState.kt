package common

import android.content.Context
import app.auth.AuthManager
import com.sylavel.android_analytics.model.AnalyticsUserAuthState.AuthState

/**
 * The reader's state as ad requests carry it: "subscriber" with access, "registered" when signed in
 * without it, else "anonymous".
 */
object UserSubscriberState {
    @JvmStatic
    fun getState(context: Context): String {
        val authManager = AuthManager.getInstanceFor(context)
        val state = when {
            authManager.hasAccess() -> AuthState.SUBSCRIBER
            authManager.hasIdToken() -> AuthState.REGISTERED
            else -> AuthState.ANONYMOUS
        }
        return state.userAuthenticationState
    }
}
