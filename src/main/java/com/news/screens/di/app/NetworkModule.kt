/*
 * Builds the OkHttp clients and the Network layer on top of them. There are four clients: the
 * unqualified default and three named variants. Each takes some of the shared interceptor sets and
 * one of the two disk caches from DataModule. Only the default client applies the configured
 * timeouts and certificate pinning. provideNetwork wraps that default client together with a
 * RequestBuilder.
 */
package com.news.screens.di.app

import android.app.Application

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.OkHttpNetwork
import com.news.screens.repository.network.RequestBuilder
import com.news.screens.repository.network.RequestBuilderImpl
import com.news.screens.repository.offline.ForceCacheabilityInterceptor
import com.news.screens.util.DeviceInfoInterceptor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@JvmSuppressWildcards
class NetworkModule {

    @Provides
    @Singleton
    fun provideDefaultClient(cache: Cache,
                             appConfig: SKAppConfig,
                             certificatePinner: CertificatePinner,
                             @Named("interceptors") interceptors: Set<Interceptor>,
                             @Named("network-interceptors") networkInterceptors: Set<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(appConfig.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(appConfig.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(appConfig.writeTimeout, TimeUnit.MILLISECONDS)
                .certificatePinner(certificatePinner)

        // Application interceptors run once per call, ahead of the cache. Network interceptors run
        // after the cache layer, only for requests that actually reach the network.
        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        return builder.build()
    }

    @Provides
    @Named("FrameHttpClient")
    @Singleton
    fun provideFrameHttpClient(cache: Cache,
                               @Named("network-interceptors") networkInterceptors: Set<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(ForceCacheabilityInterceptor())

        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        return builder.build()
    }

    @Provides
    @Named("secondaryCache")
    @Singleton
    fun provideClientWithSecondaryCache(@Named("secondaryCache") cache: Cache,
                                        @Named("interceptors") interceptors: Set<Interceptor>,
                                        @Named("network-interceptors") networkInterceptors: Set<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .cache(cache)

        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        return builder.build()
    }

    @Provides
    @Named("imageDownloader")
    @Singleton
    fun provideImageDownloaderClient(
        cache: Cache,
        @Named("interceptors") interceptors: Set<Interceptor>,
        @Named("network-interceptors") networkInterceptors: Set<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(cache)

        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        return builder.build()
    }

    @Provides
    @IntoSet
    @Named("interceptors")
    fun provideDeviceInfoInterceptor(app: Application): Interceptor {
        // Contributed to the @Named("interceptors") set, so every client that takes that set gets
        // it, meaning all clients except the frame client.
        return DeviceInfoInterceptor(app)
    }


    @Provides
    @Singleton
    fun provideNetwork(client: OkHttpClient, requestBuilder: RequestBuilder): Network {
        // The unqualified OkHttpClient here is the default client, so requests made through
        // Network carry the configured timeouts and pinning.
        return OkHttpNetwork(client, requestBuilder)
    }

    @Provides
    @Singleton
    fun provideRequestBuilder(): RequestBuilder {
        return RequestBuilderImpl()
    }
}
