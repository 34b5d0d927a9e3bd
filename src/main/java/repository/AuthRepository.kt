package repository

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.sylavel.au.newsauthapi.auth.model.ProfileContent
import kotlinx.coroutines.flow.Flow
import login.LoginState

/**
 * The signed-in reader: the stored token and profile, login and sign-up, and the renewal of an
 * expired session.
 */
interface AuthRepository {
    fun getStoredToken(): String?

    fun getProfileId(): String?

    suspend fun login(
        activity: FragmentActivity,
        isSignUp: Boolean,
        loginHint: String,
        subscriber: Boolean?
    ): Flow<LoginState>

    suspend fun checkAuthSession()

    fun startLogin(activity: Activity)

    fun getProfile(): ProfileContent?

    fun isAuthenticated(): Boolean

    /** The signed-in reader's profile id, null when no profile is stored. */
    fun getUserId(): String?

    fun isSubscriber(): Boolean
}
