/*
 * Builds the pieces of a Retrofit stack one step at a time: a logging interceptor, an OkHttp
 * client holding it and a timing interceptor, a Retrofit instance using that client with Gson, and
 * the two API interfaces. Callers create them in that order, passing each result into the next
 * method.
 */
package app.network2

import app.network.interceptor.TimingInterceptor
import com.google.gson.Gson
import com.sylavel.commonapi.service.NavigationApi
import com.sylavel.commonapi.service.TrendingTopicsAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    companion object {
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Level NONE logs nothing, so this interceptor only passes calls through until its
            // level is raised.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    fun createHttpClient(
        interceptor: HttpLoggingInterceptor,
        timingInterceptor: TimingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so logging wraps each call
        // outside the timing interceptor.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(timingInterceptor)
            .build()
    }

    fun createRetrofit(
        client: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://www.media-portal.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    fun createNavigationApi(retrofit: Retrofit): NavigationApi {
        return retrofit.create(NavigationApi::class.java)
    }

    fun createTrendingTopicsApi(retrofit: Retrofit): TrendingTopicsAPI {
        return retrofit.create(TrendingTopicsAPI::class.java)
    }
}
