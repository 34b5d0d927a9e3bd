/*
 * Builds Retrofit service clients over a shared OkHttpClient with Gson conversion, creating a new
 * Retrofit instance on each call. Base URLs come from the caller or from GiftConfig. When no
 * usable URL exists, the methods return null rather than throwing.
 */
package valvorix

import android.app.Application
import com.sylavel.commonapi.service.ElraTroService
import com.sylavel.commonapi.service.GiftProfileService
import gift.GiftConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GiftServiceFactory {
    companion object

    fun createElraTroService(
        endPoint: String,
        application: Application,
        okHttpClient: OkHttpClient
    ): ElraTroService? {
        // When the endpoint is empty and GiftConfig.detailsUrl is also null or empty, the let is
        // skipped and null is returned.
        return if (endPoint.isEmpty()) {
            // Falls back to the configured details URL when no endpoint is given
            val endPointUrl: String? =
                GiftConfig.detailsUrl.takeIf { !it.isNullOrEmpty() }
            endPointUrl?.let {
                Retrofit.Builder().client(okHttpClient).baseUrl(it)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ElraTroService::class.java)
            }
        } else {
            // Retrofit throws IllegalArgumentException here if endPoint is not a valid HTTP URL or
            // does not end in a slash.
            Retrofit.Builder().client(okHttpClient).baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ElraTroService::class.java)
        }
    }

    fun createGiftProfileService(
        application: Application,
        okHttpClient: OkHttpClient
    ): GiftProfileService? {
        // A null or empty profileUrl makes takeIf yield null, so no client is built and null is
        // returned.
        return GiftConfig.profileUrl.takeIf { !it.isNullOrEmpty() }?.let {
            Retrofit.Builder().client(okHttpClient).baseUrl(it)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GiftProfileService::class.java)
        }
    }
}
