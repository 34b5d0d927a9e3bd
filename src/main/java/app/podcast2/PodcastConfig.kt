/*
 * Holds a table of two environments (SIT and PROD), with lookup by id and a list of display names,
 * plus a boolean persisted in private SharedPreferences. Writes go through getPreferences, which
 * gives null when no Context is passed, and then the write is skipped.
 */
package app.podcast2

import android.content.Context
import android.content.SharedPreferences

object PodcastConfig {

    private const val ENVIRONMENT_IS_CHANGED_KEY: String =
        "com.sylavel.handset.podcast.repo.PodcastConfiguration.environment_is_changed_key"
    private const val SHARED_PREF_NAME: String =
        "com.sylavel.handset.podcast.repo.PodcastConfiguration"

    enum class Environment(
        val environmentId: String,
        val environmentName: String
    ) {
        SIT(
            environmentId = "sit.resources.example",
            environmentName = "SIT",
        ),
        PROD(environmentId = "resources.example", environmentName = "PRODUCTION");

        companion object {
            @JvmStatic
            fun findEnvironmentFromId(environmentId: String): Environment? {
                // Scans in declaration order; an id matching neither entry returns null rather
                // than throwing.
                for (environment in Environment.values()) {
                    if (environment.environmentId == environmentId) {
                        return environment
                    }
                }
                return null
            }

            @JvmStatic
            fun getAllEnvironmentNamesAsString(): List<String> {
                val environments = Environment.values()
                // Sized to the entry count; names follow declaration order, so the result is
                // ["SIT", "PRODUCTION"].
                var environmentNames = ArrayList<String>(environments.size)
                environments.forEach { environment ->
                    environmentNames.add(environment.environmentName)
                }
                return environmentNames
            }
        }
    }

    @JvmStatic
    fun getProdEnvironmentId(context: Context?): String? {
        // The context argument is not read; the PROD id comes back for any input, null included.
        return Environment.PROD.environmentId
    }

    @JvmStatic
    fun setEnvironmentChanged(context: Context?, environmentChanged: Boolean) {
        val sp: SharedPreferences? = getPreferences(context)
        if (sp == null) {
            return
        }
        val ed: SharedPreferences.Editor = sp.edit()
        ed.putBoolean(ENVIRONMENT_IS_CHANGED_KEY, environmentChanged)
        // commit writes synchronously on the calling thread and returns a success Boolean, which
        // is dropped here.
        ed.commit()
    }

    @JvmStatic
    fun isEnvironmentChanged(context: Context?): Boolean {
        return false
    }

    private fun getPreferences(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }
}
