/*
 * Builds the weather networking chain for Dagger. An auth interceptor goes into an OkHttp client
 * with the app's timeouts. That client and a Gson with custom deserializers go into Retrofit,
 * which yields the WeatherApi that the repository wraps. Every binding here is a singleton, so
 * each piece is built once per component and shared by all injectors. The @Weather qualifier keeps
 * these Retrofit, OkHttp, Gson and interceptor bindings apart from unqualified ones of the same
 * types.
 */
package com.news.weather.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.weather.WeatherApi
import com.news.weather.WeatherAuthInterceptor
import com.news.weather.WeatherRepository
import com.news.weather.deserializer.WeatherHourlyForecastDeserializer
import com.news.weather.deserializer.WeatherTodayDeserializer
import com.news.weather.deserializer.WeatherWeeklyForecastDeserializer
import com.news.weather.model.WeatherHourlyForecastWrapper
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyForecast
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WeatherModule {

    @Provides
    @Singleton
    fun provideWeatherApi(@Weather retrofit: Retrofit): WeatherApi {
        // Retrofit generates an implementation of the WeatherApi interface whose calls go through
        // the qualified client, the Gson converter and the RxJava2 call adapter.
        return retrofit.create(WeatherApi::class.java)
    }

    @Provides
    @Singleton
    fun provideWeatherRepository(weatherApi: WeatherApi): WeatherRepository {
        return WeatherRepository(weatherApi)
    }

    /**
     * The base URL is host only, so relative paths declared in WeatherApi resolve from the root:
     * the weather host, or a weather service on this machine while LOCAL_SERVER_PORT is set.
     */
    @Weather
    @Provides
    @Singleton
    fun provideRetrofit(@Weather client: OkHttpClient, @Weather gson: Gson): Retrofit {
        // The Retrofit singleton is built once, so LOCAL_SERVER_PORT is read only at that moment;
        // changing it afterwards does not move requests.
        return Retrofit.Builder()
                .baseUrl(if (LOCAL_SERVER_PORT.isEmpty()) WEATHER_HOST else "http://localhost:$LOCAL_SERVER_PORT")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Weather
    @Provides
    @Singleton
    fun provideWeatherHttpClient(appConfig: SKAppConfig, @Weather weatherAuthInterceptor: WeatherAuthInterceptor): OkHttpClient {
        // The app config values are taken as milliseconds. The interceptor is added as an
        // application interceptor, so it runs once per call, ahead of redirects and retries.
        return OkHttpClient.Builder()
                .connectTimeout(appConfig.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(appConfig.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(appConfig.writeTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(weatherAuthInterceptor)
                .build()
    }

    @Weather
    @Provides
    @Singleton
    fun provideWeatherGson(): Gson {
        // Only the three listed model types get custom deserializers; every other type falls back
        // to Gson's reflective mapping.
        return GsonBuilder()
                .registerTypeAdapter(WeatherToday::class.java, WeatherTodayDeserializer())
                .registerTypeAdapter(WeatherWeeklyForecast::class.java, WeatherWeeklyForecastDeserializer())
                .registerTypeAdapter(WeatherHourlyForecastWrapper::class.java, WeatherHourlyForecastDeserializer())
                .create()
    }

    @Weather
    @Provides
    @Singleton
    fun provideWeatherAuthInterceptor(): WeatherAuthInterceptor {
        return WeatherAuthInterceptor()
    }

    companion object {
        private const val WEATHER_HOST = "https://ws1.theweather.com.au"

        /**
         * Port of a weather service on this machine; empty if none. A setting may set it before
         * the first weather request.
         */
        @JvmField
        var LOCAL_SERVER_PORT = ""
    }
}
