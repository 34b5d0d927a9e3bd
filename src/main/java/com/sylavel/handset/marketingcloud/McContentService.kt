package com.sylavel.handset.marketingcloud

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The marketing-cloud contact key of a signed-in reader, by their user id.
 */
interface McContentService {
    @GET("contactkey")
    suspend fun getContactKey(@Query("id") userId: String): Response<String>
}
