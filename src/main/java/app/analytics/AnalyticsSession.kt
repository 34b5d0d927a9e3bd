package app.analytics

import android.content.Context
import android.provider.Settings
import app.auth.AuthManager
import app.logging2.Logger2
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R

/**
 * The reader's session as the puzzle web view is given it (its logs call it PuzzleAuthCache):
 * token, user id, access level, environment and device id. [update] reads them again from the
 * auth manager, the stored environment and the device; each one that cannot be read falls back
 * on its own, as PuzzleLauncher does.
 */
object AnalyticsSession {
    @Volatile var jwtToken: String? = null
        private set
    @Volatile var userId: String? = null
        private set
    @Volatile var userAccessLevel: String = "anonymous"
        private set
    @Volatile var environment: String = "prod"
        private set
    @Volatile var deviceId: String = ""
        private set

    fun update(context: Context) {
        val auth = AuthManager.getInstance()
        jwtToken = try {
            auth.idToken
        } catch (e: Exception) {
            Logger2.forest.debug(e, "Failed to get JWT token")
            null
        }
        userId = try {
            auth.profile?.userId
        } catch (e: Exception) {
            Logger2.forest.debug(e, "Failed to get user profile")
            null
        }
        userAccessLevel = try {
            when {
                auth.hasAccess() -> "subscriber"
                auth.hasIdToken() -> "registered"
                else -> "anonymous"
            }
        } catch (e: Exception) {
            "anonymous"
        }
        environment = try {
            context.resources.getStringArray(R.array.embed_analytics_env)[AppPreferences.getEnvMode(context)]
        } catch (e: Exception) {
            Logger2.forest.debug(e, "Failed to get environment")
            "prod"
        }
        deviceId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            Logger2.forest.debug(e, "Failed to get device ID")
            ""
        }
    }
}
