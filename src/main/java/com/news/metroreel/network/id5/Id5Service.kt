/*
 * Posts an Id5RequestBody to the Retrofit base URL and returns the parsed Id5Response.
 */
package com.news.metroreel.network.id5

import com.news.metroreel.model.id5.Id5RequestBody
import com.news.metroreel.model.id5.Id5Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Id5Service {
    @POST(".")
    suspend fun getId5(@Body body: Id5RequestBody): Id5Response
}
