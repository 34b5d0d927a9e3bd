/*
 * Builds a Gson runtime type adapter factory that picks the AdUnit subclass from the JSON "name"
 * field, using the ad providers listed in app config.
 */
package com.sylavel.newskit.di.app

import com.news.screens.repository.typeadapter.RuntimeTypeAdapterFactory
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import dagger.Module
import dagger.Provides

@Module
class NKGsonModule {

    @Provides
    fun provideAdRuntimeTypeAdapterFactory(appConfig: NKAppConfig): RuntimeTypeAdapterFactory<AdUnit> {
        val factory = RuntimeTypeAdapterFactory
                .of(AdUnit::class.java, "name")

        // Each provider's map key becomes the label. A JSON unit whose "name" equals that key is
        // read as that provider's adUnitType.
        appConfig.adManager.providers.forEach {
            factory.registerSubtype(it.value.adUnitType, it.key)
        }

        return factory
    }
}
