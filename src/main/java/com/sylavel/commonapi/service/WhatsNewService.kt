package com.sylavel.commonapi.service

import com.sylavel.api.content.model.livecoverage.whatsnew.WhatsNewResponse
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The "what's new" notes of an app version, by the full URL of their JSON document.
 */
interface WhatsNewService {
    @GET
    suspend fun getWhatsNewUpdatesByFullUrl(@Url url: String): WhatsNewResponse
}
