/*
 * Builds singleton Retrofit clients with Gson conversion for two services, taking their base URLs
 * from the app config. Each provider returns null when the config or its URL is missing or blank,
 * so consumers must accept a nullable service.
 */
package com.news.metroreel.di.id5

import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.network.id5.Id5Service
import com.news.metroreel.network.id5.SnowplowService
import com.news.screens.hostconfigutil.HostUtil

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class Id5ServiceModule {

    @Provides
    @Singleton
    fun provideId5Service(config: MEAppConfig?): Id5Service? =
        config?.id5Url?.takeIf { it.isNotBlank() }?.let { url ->
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Id5Service::class.java)
        }

    @Provides
    @Singleton
    fun provideSnowplowService(config: MEAppConfig?): SnowplowService? {
        val hostId = HostUtil.getInstance().currentHostId
        // Host id 3 uses the production Snowplow URL, all others the test URL
        val snowplowBaseURL = if (hostId == 3) {
            config?.snowplowProdUrl
        } else {
            config?.snowplowTestUrl
        }

        // Because of the singleton scope, the host id is read only on the first request. A later
        // host change does not switch this client's URL.
        return snowplowBaseURL?.takeIf { it.isNotBlank() }?.let { url ->
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SnowplowService::class.java)
        }
    }
}
