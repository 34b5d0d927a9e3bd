/*
 * Declares two Retrofit GET calls to the same decision-engine endpoint that differ only in query
 * parameters; each returns an unparsed ResponseBody Call the caller must execute.
 */
package com.sylavel.api.blaize

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BlaizeService {
    @GET(value = "/blaize/decision-engine")
    fun checkEntitlement(
        @HeaderMap headers: Map<String, String>,
        @Query("session") session: String,
        @Query("path") path: String = "/entitlement-check",
    ): Call<ResponseBody>

    /**
     * Unlike checkEntitlement, path has no default here, so every caller must supply it.
     */
    @GET(value = "/blaize/decision-engine")
    fun checkMeteredAccess(
        @HeaderMap headers: Map<String, String>,
        @Query("content_id") content_id: String,
        @Query("jwt") jwt: String,
        @Query("session") session: String,
        @Query("path") path: String
    ): Call<ResponseBody>
}
