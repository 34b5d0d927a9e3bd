/*
 * Fetches a WhatsNewResponse with a GET on the base URL, sending appVersion as the version query
 * parameter.
 */
package com.news.metroreel.network.whatsnew

import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WhatsNewService {
    @GET(".")
    suspend fun getWhatsNewUpdates(@Query("version") appVersion: String): WhatsNewResponse
}
