/*
 * Sends page-view events to the Vidora API asynchronously through Retrofit. trackArticleView works
 * out the device kind and calls trackPageview. trackPageview wraps one event in a VidoraRequest
 * and enqueues it on a VidoraService. That service comes from a Retrofit instance that getService
 * builds on first use and keeps in the retrofit field.
 */
package com.sylavel.android_analytics

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VidoraClient {

    private val TAG = VidoraClient::class.java.simpleName
    private const val BASE_URL =  "https://a.vidora.com/"

    /**
     * Builds the OkHttp client and the Gson-backed Retrofit only while retrofit is null. Later
     * calls reuse that instance but still create a new service proxy each time.
     */
    private fun getService(): VidoraService {

        if (retrofit == null) {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE

            val http = OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build()

            retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        return retrofit!!.create(VidoraService::class.java)
    }

    /*
    Endpoint: https://a.vidora.com/v1/validate?api_key=${VIDORA_API_KEY}
     */
    fun trackPageview(userId: String, contentId: String, isTablet: Boolean, vidoraApiKey: String) {

        // Fixed fields mark an app page view from the android native app. For example, isTablet
        // true gives device "tablet" and false gives "phone".
        val data = VidoraRequest.Data(
                "app_page_view",
                userId,
                contentId,
                "android",
                if (isTablet) "tablet" else "phone",
                "native_app")
        val request = VidoraRequest(listOf(data))

        val call = getService().trackVidoraPageview(vidoraApiKey, request)
        // enqueue returns at once, and the outcome is delivered to VidoraCallback.
        call.enqueue(VidoraCallback())
    }

    /** An article's page view for [userId]; the device kind comes from [context]'s screen (600dp and wider is a tablet). */
    fun trackArticleView(userId: String, contentId: String, context: Context, vidoraApiKey: String) =
        trackPageview(userId, contentId, context.resources.configuration.smallestScreenWidthDp >= 600, vidoraApiKey)

    private var retrofit: Retrofit? = null

    private class VidoraCallback : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        }
    }
}
