package com.au.norsavex.api

import com.au.norsavex.api.model.PersonalizationResponse
import com.au.norsavex.api.model.RecommendationRequestPayload
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The recommendation service: the request names the page, the reader and the placements, the
 * answer holds each placement's recommended documents.
 */
interface RecommendationsApiService {
    @POST("recommendations")
    suspend fun getRecommendations(@Body payload: RecommendationRequestPayload): PersonalizationResponse
}
