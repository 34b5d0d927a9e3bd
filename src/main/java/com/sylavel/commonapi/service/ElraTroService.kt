package com.sylavel.commonapi.service

import com.sylavel.commonapi.model.gifting.ElraTroRequest
import com.sylavel.commonapi.model.gifting.ElraTroResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The gift service at the gift details address: makes a gift link for an article.
 */
interface ElraTroService {
    @POST(".")
    suspend fun fetchElraTro(@Body request: ElraTroRequest): ElraTroResponse
}
