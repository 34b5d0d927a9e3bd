/*
 * Gives the comment module the signed-in user's token, identity, name and credentials from
 * AuthManager, and forwards login to AuthRepository. No state is held here, so each value is read
 * fresh on every call.
 */
package app.bridge

import android.content.Context
import androidx.fragment.app.q_2
import app.auth.AuthManager
import app.comments2.CommentsAuthProvider
import app.comments2.CommentsCredentials
import com.sylavel.torvitec.interfaces.AuthRepository

/**
 * Adapts the app's auth (AuthManager + AuthRepository) to [CommentsAuthProvider].
 */
class AuthSessionProvider(
    private val authRepository: AuthRepository,
    private val authApi: AuthManager,
) : CommentsAuthProvider {
    override val authToken: String get() = authApi.getIdToken() ?: ""
    /**
     * With no profile the comparison is against null, so any userId returns false.
     */
    override fun isCurrentUser(userId: String): Boolean = userId == authApi.getProfile()?.userId
    override suspend fun requestCredentials(context: Context?): CommentsCredentials? {
        val credentials = authApi.getCredentials(context)
        // A CommentsCredentials is returned even when no credentials come back, carrying an empty
        // access token, so this method never yields null.
        return CommentsCredentials(accessToken = credentials?.c() ?: "")
    }

    override fun getDisplayName(): String {
        return authApi.getProfile()?.displayName ?: ""
    }

    override suspend fun performLogin(activity: q_2?, privacyContent: String?, forceLoginPage: Boolean): Any? {
        return authRepository.performLogin(activity, privacyContent, forceLoginPage)
    }
}
