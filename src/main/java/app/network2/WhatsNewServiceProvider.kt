/*
 * Builds the client for the what's-new service: an OkHttp client with a disk cache in a subfolder
 * of the app's cache directory, wrapped by Retrofit with Gson conversion.
 */
package app.network2

import android.app.Application
import com.sylavel.commonapi.service.WhatsNewService
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WhatsNewServiceProvider {
    private const val BASE_URL = "https://www.updates-feed.example/"

    fun createWhatsNewService(
        application: Application,
    ): WhatsNewService {
        val cacheDir = File(application.cacheDir, "whats-new-cache")
        // 5 × 1024 × 1024 = 5,242,880 bytes is the most the HTTP cache may hold on disk.
        val maxCacheSize = 5L * 1024 * 1024 // 5 MB
        val cache = Cache(cacheDir, maxCacheSize)

        val okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WhatsNewService::class.java)
    }
}
