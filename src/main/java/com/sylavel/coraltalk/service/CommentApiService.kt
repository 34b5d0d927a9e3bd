/*
 * Declares the Retrofit endpoints for comments, and Retrofit generates the implementation. One GET
 * pages comments for a post, two GETs fetch comment counts and featured comments, and three POSTs
 * go to a GraphQL endpoint and differ only in how they authenticate. The GETs that return Response
 * report HTTP errors through the status code instead of throwing.
 */
package com.sylavel.coraltalk.service

import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.FeaturedCommentResponseData
import com.sylavel.coraltalk.model.GraphqlResponseWrap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApiService {

    /**
     * Not a suspend function, so the call blocks the calling thread, and limit and offset pass
     * through unchanged as query values.
     */
    @GET("comments")
    fun fetchComments(
        @Query("postId") postId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): List<Comment>

    /**
     * Every id is sent in the single ids query value, and the raw body is returned for the caller
     * to parse.
     */
    @GET("v1/comments-count")
    @Headers("Content-Type: application/json")
    suspend fun getCommentsCountForArticle(
        @Query("ids") ids: String,
    ): Response<ResponseBody>

    @GET("v1/allFeaturedComment/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getFeaturedComments(
        @Path("id") id: String,
    ): Response<FeaturedCommentResponseData>

    @Headers(
        "Content-Type: application/json",
    )
    /**
     * The leading slash makes this path resolve from the host root, while the paths of the other
     * two GraphQL calls resolve from the base URL's path.
     */
    @POST("/graphql")
    suspend fun originGraphql(
        @Header("x-api-key") apiKey: String,
        @Header("x-pc-product") productId: String,
        @Body graphqlBody: Any,
    ): GraphqlResponseWrap

    @Headers(
        "Content-Type: application/json",
    )
    /**
     * The token goes into the Authorization header exactly as given, so any scheme prefix must
     * already be part of it.
     */
    @POST("graphql")
    suspend fun callGraphQlRequest(
        @Header("Authorization") token: String,
        @Header("x-pc-product") productId: String,
        @Body graphqlBody: String,
    ): GraphqlResponseWrap

    @Headers(
        "Content-Type: application/json",
    )
    /**
     * Sends only the product header, with no Authorization header.
     */
    @POST("graphql")
    suspend fun callGraphQlWithoutTokenRequest(
        @Header("x-pc-product") productId: String,
        @Body graphqlBody: String,
    ): GraphqlResponseWrap
}
