package com.sylavel.api.content.service.tcog

import com.sylavel.api.content.model.tcog.TcogResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Reads content feeds and single articles from the content service at the Retrofit base URL.
 * A route may hold slashes, so it goes into the path unencoded.
 */
interface TcogAPI {

    @GET("content/route/{route}")
    suspend fun getContentsByRoute(
        @Path(value = "route", encoded = true) route: String,
        @Query("api_key") apiKey: String? = null,
        @Query("section") section: String? = null,
        @Query("subsection") subsection: String? = null
    ): TcogResponse?

    /** The same feed, which the client's cache may answer. */
    @GET("content/route/{route}")
    suspend fun getContentsByRouteCached(
        @Path(value = "route", encoded = true) route: String,
        @Query("section") section: String? = null,
        @Query("subsection") subsection: String? = null,
        @Header("Cache-Control") cacheControl: String = "max-stale=300"
    ): TcogResponse?

    @GET("content/author/{id}")
    suspend fun getContentsByAuthorId(
        @Path("id") id: String,
        @Query("query") query: String? = null
    ): TcogResponse?

    /** The body of any full URL, unparsed. */
    @GET
    suspend fun getContentsByFullUrlRaw(@Url fullUrl: String): Response<ResponseBody>

    @GET("content/id/{id}")
    suspend fun loadArticleContentById(
        @Path("id") id: String,
        @Query("api_key") apiKey: String? = null
    ): TcogResponse?
}
