package com.news.c3po

import retrofit2.http.GET
import retrofit2.http.Query

/** Vidora's recommendations for a user: the articles to put in the user's personalised feed. */
internal interface VidoraApi {

    @GET("v1/recommend")
    suspend fun getRecommendation(
        @Query("user_id") userId: String?,
        @Query("api_key") apiKey: String?
    ): VidoraRecommendationResponse
}
