/*
 * Retrofit API that POSTs a VidoraRequest as JSON, passing the key as the api_key query parameter.
 */
package com.sylavel.android_analytics

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface VidoraService {

    @POST("/v1/validate")
    fun trackVidoraPageview(@Query("api_key") apiKey:String, @Body body: VidoraRequest): Call<ResponseBody>
}
