/*
 * Wraps one ApiService.getRecipeBatch call in a flow that emits its ApiCaller.execute result.
 */
package app.recipe

import com.nlm.fapi.service.ApiService
import app.network3.ApiCaller
import app.network3.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.recipe.request.BatchRecipesRequest
import app.recipe.source.BatchRecipesDataSource

class RecipeBatchRemoteSource(private val apiService: ApiService) : BatchRecipesDataSource {
    override suspend fun fetchBatchRecipes(request: BatchRecipesRequest, forceRefresh: Boolean): Flow<ApiResult> {
        // The call runs each time the returned flow is collected; forceRefresh is not used here.
        return flow { emit(ApiCaller.execute { apiService.getRecipeBatch(request.batchId, request.withDetails, request.withImages,
            request.limit, request.withNutrition, request.withVideos) }) }
    }
}
