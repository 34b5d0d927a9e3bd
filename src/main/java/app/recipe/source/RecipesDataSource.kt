package app.recipe.source

import app.network3.ApiResult
import app.recipe.request.RecipesRequest
import kotlinx.coroutines.flow.Flow

/**
 * A source of recipe search results.
 */
interface RecipesDataSource {
    suspend fun fetchRecipes(request: RecipesRequest, forceRefresh: Boolean): Flow<ApiResult>
}
