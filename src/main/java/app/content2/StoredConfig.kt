package app.content2

import android.content.Context
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences

/**
 * The app config the config manager holds (fetched by the application at start, else the saved
 * copy), or null before any was fetched.
 */
fun Context.getAppConfig(): AppConfig? =
    ConfigManager.getInstance(this).getCachedConfig(AppConfig::class.java) as? AppConfig

/** The explore-topics config stored by the last start, or null. */
fun Context.getStoredExploreTopics(): ExploreTopicConfigResponse? = AppPreferences.getCommonConfig(this)

/** The teams config stored by the last start, or null. */
fun Context.getStoredTeams(): Teams? = AppPreferences.getTeams(this)
