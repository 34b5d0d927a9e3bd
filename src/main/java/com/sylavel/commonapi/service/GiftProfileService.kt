package com.sylavel.commonapi.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The gift profile service: checks a gift of an article for the reader's session at the access
 * decision host.
 */
interface GiftProfileService {
    @GET
    suspend fun generateGiftLink(
        @Url url: String,
        @Query("content_id") contentId: String,
        @Query("gift_id") giftId: String,
        @Query("session") session: String,
    ): Response<ResponseBody>
}
