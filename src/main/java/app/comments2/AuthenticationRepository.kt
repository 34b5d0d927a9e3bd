package app.comments2

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * The signed-in reader as the comment screens see it: the token the comment server takes, the
 * name shown on the reader's comments, whether a comment's author is the reader, and the login.
 */
interface AuthenticationRepository {
    /** Empty when nobody is signed in. */
    fun getToken(): String

    fun getUserName(): String

    fun isCurrentUser(userId: String): Boolean

    fun isUserBlocked(userId: String): Boolean

    /** True once the reader is signed in. */
    suspend fun performLogin(activity: AppCompatActivity, articleId: String?, openLoginPage: Boolean): Boolean

    /** Opens the reader's account page. */
    fun manageAccount(activity: Activity)

    /** Signs the reader out; afterwards getToken() and getUserName() are empty. */
    fun signOut(activity: Activity)

    /** Fresh credentials for a retried call, or null when none can be had. */
    suspend fun fetchCredentials(context: Context): CommentsCredentials?
}
