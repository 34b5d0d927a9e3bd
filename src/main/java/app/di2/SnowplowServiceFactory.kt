/*
 * Creates the Snowplow service client, or null when no URL is configured. The environment mode
 * chooses between the test and production URLs from AppConfig.
 */
package app.di2

import android.app.Application
import com.sylavel.api.content.service.SnowplowService
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SnowplowServiceFactory {

    fun provideSnowplowService(application: Application, config: AppConfig?): SnowplowService? {
        val environment = AppPreferences.getEnvMode(application)
        // Modes 1 and 2 use the test URL; any other mode uses the production one.
        val isTestEnv = environment == 1 || environment == 2

        val baseUrl = if (isTestEnv) config?.snowplowTestURL else config?.snowplowProdURL

        // A null config, a null URL and an empty URL all return null instead of building Retrofit.
        return if (baseUrl.isNullOrEmpty()) null
        else {
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(SnowplowService::class.java)
        }
    }
}
