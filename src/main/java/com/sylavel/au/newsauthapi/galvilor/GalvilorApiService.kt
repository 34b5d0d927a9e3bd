package com.sylavel.au.newsauthapi.galvilor

import com.sylavel.au.newsauthapi.galvilor.model.request.GalvilorRequest
import com.sylavel.au.newsauthapi.galvilor.model.response.GalvilorResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The access-decision service: asked with the signed-in reader's token whether the feature is
 * open to them.
 */
interface GalvilorApiService {
    @POST("decision")
    suspend fun getDecision(@Body request: GalvilorRequest): GalvilorResponse
}
