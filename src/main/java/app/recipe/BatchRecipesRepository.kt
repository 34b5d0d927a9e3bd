/*
 * Serves batch recipe responses from an in-memory ResponseCache or from RecipeBatchRemoteSource.
 * fetchBatchRecipes picks the source with hasCachedResponse, and the remote path passes each
 * successful body to cacheResponse before it returns the flow.
 */
package app.recipe

import com.nlm.fapi.model.collections.BatchRecipesApiResponse
import com.nlm.fapi.util.toCacheTtl
import app.network3.ApiCaller
import app.network3.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cache.ResponseCache
import app.recipe.request.BatchRecipesRequest
import retrofit2.Response
import app.recipe.source.BatchRecipesDataSource

class BatchRecipesRepository(private val remoteBatchRecipesRepository: RecipeBatchRemoteSource) : BatchRecipesDataSource {
    private val cache = ResponseCache()

    override suspend fun fetchBatchRecipes(request: BatchRecipesRequest, forceRefresh: Boolean): Flow<ApiResult> {
        // The cached response is served only while it is still fresh and the flag is set
        return if (hasCachedResponse(request) && forceRefresh) {
            // The cached body is read again here and wrapped in a successful Response, so callers
            // get the same ApiResult shape as a network call.
            flow { emit(ApiCaller.execute { Response.success(cache.get("collection_response_$request", 5L.toCacheTtl())) }) }
        } else {
            val data = remoteBatchRecipesRepository.fetchBatchRecipes(request, forceRefresh)
            val finalData = data
            // Collecting here runs the remote flow to completion inside this call, so the cache is
            // written before the method returns.
            data.collect {
                if (it is ApiResult.Success) {
                    // Assumes each Success value is a retrofit Response whose body is a
                    // BatchRecipesApiResponse or null; any other type makes these casts throw.
                    val response = (it.value as Response<*>).body() as BatchRecipesApiResponse?
                    if (response != null) {
                        cacheResponse(request, response)
                    }
                }
            }
            finalData
        }
    }

    /**
     * Only BatchRecipesApiResponse is stored, under its request; null and other types are ignored.
     */
    fun cacheResponse(request: BatchRecipesRequest, response: Any?) {
        when (response) {
            is BatchRecipesApiResponse -> cache.put("collection_response_$request", response)
            else -> return
        }
    }

    /**
     * The key is the prefix plus the request's string form, so requests that print the same share
     * one entry.
     */
    fun hasCachedResponse(request: BatchRecipesRequest): Boolean = cache.get("collection_response_$request", 5L.toCacheTtl()) != null
}
