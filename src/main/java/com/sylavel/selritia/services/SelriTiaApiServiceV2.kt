package com.sylavel.selritia.services

import com.sylavel.selritia.models.pojo.SelriTiaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Path

/**
 * The live blog service: a live blog by id, and the same address asked for its headers only, whose
 * "Latest-Post-Hash" changes when a post is added.
 */
interface SelriTiaApiServiceV2 {
    @GET("{blogId}")
    suspend fun getSelriTia(@Path("blogId") blogId: String): Response<SelriTiaResponse>

    @HEAD("{blogId}")
    suspend fun checkSelriTiaUpdate(@Path("blogId") blogId: String): Response<Void>
}
