/*
 * Declares the Retrofit calls that post JSON payloads and decode every reply into
 * C3poResponseWrap. Four calls post to the preferences path with Authorization and product
 * headers. One posts to the graphql path and is keyed by an API key instead. All are suspend
 * functions, so they must be called from a coroutine.
 */
package com.news.c3po.api

import com.news.c3po.api.model.C3poResponseWrap
import com.news.c3po.models.GraphQlRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface C3poApi {

  /**
   * The body is a typed GraphQlRequest that the converter serializes. Both headers default to
   * empty strings rather than being left out.
   */
  @Headers("Content-Type: application/json")
  @POST("/services/preferences")
  suspend fun submitGraphQlRequest(
    @Header("Authorization") token: String? = "",
    @Header("x-pc-product") productId: String? = "",
    @Body graphqlBody: GraphQlRequest
  ): C3poResponseWrap

  @Headers(
    "Content-Type: application/json",
    "Cookie: nk=true; n_regis=true",
    "source: au.sylavel.mobileapps"
  )
  /**
   * The body is a raw string the caller has already formatted as JSON. Fixed cookie and source
   * headers are sent along with the content type.
   */
  @POST("/services/preferences")
  suspend fun akamaiPreferences(
    @Header("Authorization") token: String? = "",
    @Header("x-pc-product") productId: String? = "",
    @Body graphqlBody: String? = ""
  ): C3poResponseWrap

  /** The My News query, sent like akamaiPreferences. */
  @Headers(
    "Content-Type: application/json",
    "Cookie: nk=true; n_regis=true",
    "source: au.sylavel.mobileapps"
  )
  @POST("/services/preferences")
  suspend fun akamaiPreferencesMyNews(
    @Header("Authorization") token: String? = "",
    @Header("x-pc-product") productId: String? = "",
    @Body graphqlBody: String? = ""
  ): C3poResponseWrap

  /** The news-by-facets query, sent like akamaiPreferences. */
  @Headers(
    "Content-Type: application/json",
    "Cookie: nk=true; n_regis=true",
    "source: au.sylavel.mobileapps"
  )
  @POST("/services/preferences")
  suspend fun akamaiPreferencesNewsbyFacets(
    @Header("Authorization") token: String? = "",
    @Header("x-pc-product") productId: String? = "",
    @Body graphqlBody: String? = ""
  ): C3poResponseWrap

  /**
   * The body is typed Any, so the converter serializes whatever object the caller passes.
   * Authentication uses an API key, not a token.
   */
  @Headers("Content-Type: application/json")
  @POST("/graphql")
  suspend fun originGraphql(
    @Header("x-api-key") apiKey: String? = "",
    @Header("x-pc-product") productId: String? = "",
    @Body graphqlBody: Any
  ): C3poResponseWrap
}
