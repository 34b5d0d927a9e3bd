/*
 * Fetches recommendations from a remote HTTP API through a Retrofit client with a Gson converter
 * that is built on first use and then reused, and turns any failure into null.
 */
package com.news.c3po

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VidoraPersonalisation {

    private var retrofit: Retrofit? = null
    private const val BASE_URL = "https://api.vidora.com/"

    private fun getVidoraApi(): VidoraApi {
        if(retrofit == null) {
            retrofit = Retrofit.Builder().baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }

        return retrofit!!.create(VidoraApi::class.java)
    }

    suspend fun getRecommendation(apiKey: String?, userId: String?): VidoraRecommendationResponse? {
            return try {
                // Any exception from building the client or making the request is printed and
                // swallowed, so callers get null for "no result".
                getVidoraApi().getRecommendation(userId, apiKey)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }
}
