/*
 * Keeps a think id in one preferences file and a login fail counter and last-login time in a
 * second file, and reports whether the last login is more than a day old.
 */
package app.auth.session

import android.content.Context
import java.util.concurrent.TimeUnit

class LoginPreferences(context: Context) {
    companion object {
        const val FILE_NAME = "preferences_file"
        const val THINK_ID = "think_id"

        const val SUBSCRIPTION_FILE_NAME = "taus_subscription"
        const val FAIL_COUNT_PREFERENCE = "Fail_count_preference"
        const val LAST_LOGIN_PREFERENCE = "Last_login_preference"
    }

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val subscriptionPreferences = context.getSharedPreferences(SUBSCRIPTION_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to 1, not 0, when no count has been saved.
     */
    val failCount: Int
        get() {
            return subscriptionPreferences.getInt(FAIL_COUNT_PREFERENCE, 1)
        }

    fun setThinkId(thinkID: String) = preferences.edit().putString(THINK_ID, thinkID).apply()

    fun getThinkId(): String? = preferences.getString(THINK_ID, "")

    fun saveLastLogin() {
        subscriptionPreferences.edit().putLong(LAST_LOGIN_PREFERENCE, System.currentTimeMillis()).apply()
    }

    /**
     * With no saved login, lastLogin is 0, so the check is true; a login saved 25 hours ago
     * exceeds 24 hours in milliseconds and is expired, while one saved 23 hours ago is not.
     */
    fun isLoginExpired(): Boolean {
        val lastLogin = subscriptionPreferences.getLong(LAST_LOGIN_PREFERENCE, 0)
        return System.currentTimeMillis() - lastLogin > TimeUnit.DAYS.toMillis(1)
    }

    fun setFailCount(fail: Int) {
        subscriptionPreferences.edit().putInt(FAIL_COUNT_PREFERENCE, fail).apply()
    }

}
