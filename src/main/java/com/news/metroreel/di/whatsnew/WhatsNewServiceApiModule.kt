/*
 * Creates a Retrofit client for the what's-new service, choosing the base URL from the app config
 * by current host id. It returns null when that URL is null or empty.
 */
package com.news.metroreel.di.whatsnew

import com.news.metroreel.config.MEAppConfig
import com.news.metroreel.network.whatsnew.WhatsNewService
import com.news.screens.hostconfigutil.HostUtil

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WhatsNewServiceApiModule {

    /**
     * This provider is unscoped, so each injection re-reads the host id and builds a new client.
     */
    @Provides
    fun provideWhatsNewService(appConfig: MEAppConfig?): WhatsNewService? {
        val hostId = HostUtil.getInstance().currentHostId
        val baseURL: String? = when (hostId) {
            1 -> appConfig?.whatsNewUatURL
            // Any host id not listed, such as 3, uses the prod URL field.
            0, 4, 5 -> appConfig?.whatsNewSitURL
            else -> appConfig?.whatsNewProdURL
        }

        return when {
            baseURL.isNullOrEmpty() -> null
            else -> Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WhatsNewService::class.java)
        }
    }
}
