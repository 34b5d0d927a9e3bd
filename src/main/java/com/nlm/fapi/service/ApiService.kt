/*
 * Retrofit interface for the recipe service. Its paths are relative, so they resolve against the
 * Retrofit base URL. Every call suspends and returns the raw Response, so a non-2xx status arrives
 * as a Response with a null body rather than as an exception. Search and gallery calls are paged,
 * while batch, gallery, detail and trending calls name their resource in a path segment.
 */
package com.nlm.fapi.service

import com.nlm.fapi.model.collections.BatchRecipesApiResponse
import com.nlm.fapi.model.collections.GalleryApiResponse
import com.nlm.fapi.model.collections.RecipesApiResponse
import com.nlm.fapi.model.recipe.models.RecipeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The recipe (food API) service. A null argument leaves its query parameter out.
 */
interface ApiService {
    /**
     * Every filter is optional. For example, passing only query "pasta" and page 2 sends
     * recipes/search?q=pasta&page=2 and nothing else.
     */
    @GET("recipes/search")
    suspend fun getRecipeSearch(
        @Query("q") query: String?,
        @Query("locale") locale: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("category") category: String?,
        @Query("diet") diet: String?,
        @Query("vegan") vegan: Boolean?,
        @Query("hasPhotos") hasPhotos: Boolean?,
        @Query("minRating") minRating: Int?,
        @Query("quickOnly") quickOnly: Boolean?,
        @Query("isPublic") isPublic: Boolean?,
        @Query("sort") sortOrder: String?,
    ): Response<RecipesApiResponse>

    /**
     * Retrofit path-encodes batchId. Each Boolean flag is sent as true or false only when it is
     * non-null.
     */
    @GET("recipes/batch/{batchId}")
    suspend fun getRecipeBatch(
        @Path("batchId") batchId: String,
        @Query("details") withDetails: Boolean?,
        @Query("images") withImages: Boolean?,
        @Query("limit") limit: Int?,
        @Query("nutrition") withNutrition: Boolean?,
        @Query("videos") withVideos: Boolean?,
    ): Response<BatchRecipesApiResponse>

    /**
     * page, pageSize and offset are independent parameters, and each one is sent only when it is
     * non-null.
     */
    @GET("recipes/collections/{id}")
    suspend fun getRecipeCollectionGallery(
        @Path("id") id: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("featured") featured: Boolean?,
        @Query("popular") popular: Boolean?,
        @Query("offset") offset: Int?,
        @Query("vegetarian") vegetarian: Boolean?,
        @Query("glutenFree") glutenFree: Boolean?,
        @Query("sort") sort: String?,
        @Query("version") version: String?,
    ): Response<GalleryApiResponse>

    /**
     * The body parses into RecipeResponse, which is a NewsStory subtype.
     */
    @GET("recipes/{id}")
    suspend fun getRecipeDetail(
        @Path("id") id: String,
        @Query("nutrition") withNutrition: Boolean?,
        @Query("videos") withVideos: Boolean?,
    ): Response<RecipeResponse>

    /** The trending recipe ids of a tag: a list of groups, each a list of ids. */
    @GET("recipes/trending/{tag}")
    suspend fun getTrendingRecipeIds(@Path("tag") tag: String): Response<List<Any>>
}
