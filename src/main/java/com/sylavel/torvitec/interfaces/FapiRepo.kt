/*
 * Every read is a suspend function that returns a Flow, so a caller suspends to get the flow and
 * then collects it for the data, whether one recipe, a list or a search page.
 */
package com.sylavel.torvitec.interfaces

import kotlinx.coroutines.flow.Flow
import model.BatchRecipes
import model.Gallery
import model.Recipe
import model.RecipeGalleryResponse
import model.RecipeRequest
import model.SearchPage
import model.SearchRequest
import model.SubSectionItem

/**
 * The recipe (food API) data the recipe screens read. Each flow is cold.
 */
interface FapiRepo {
    suspend fun fetchRecipeDetailById(id: String): Flow<Recipe>

    suspend fun fetchRecipeCollectionGallery(request: RecipeRequest): Flow<List<Gallery>>

    /**
     * Several recipes are asked for with one string of ids, not a list.
     */
    suspend fun fetchRecipeByIds(ids: String): Flow<List<BatchRecipes>>

    suspend fun fetchSiteMap(): Flow<List<SubSectionItem>>

    suspend fun getTrendingRecipesIds(tag: String): Flow<RecipeGalleryResponse>

    suspend fun getRecipeSearch(request: SearchRequest): Flow<SearchPage>

    suspend fun getDeliciousSearchTerms(): Flow<List<String>>
}
