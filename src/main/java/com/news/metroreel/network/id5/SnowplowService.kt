/*
 * Posts a SnowplowRequestBody to the Retrofit base URL and suspends until the SnowplowResponse is
 * parsed.
 */
package com.news.metroreel.network.id5

import com.news.metroreel.model.snowplow.SnowplowRequestBody
import com.news.metroreel.model.snowplow.SnowplowResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SnowplowService {
    @POST(".")
    suspend fun snowplowEvent(@Body body: SnowplowRequestBody): SnowplowResponse
}
