package app.recipe.source

import app.network3.ApiResult
import app.recipe.request.BatchRecipesRequest
import kotlinx.coroutines.flow.Flow

/**
 * A source of recipes fetched by id in one batch.
 */
interface BatchRecipesDataSource {
    suspend fun fetchBatchRecipes(request: BatchRecipesRequest, forceRefresh: Boolean): Flow<ApiResult>
}
