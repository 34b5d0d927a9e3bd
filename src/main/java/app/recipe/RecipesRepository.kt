/*
 * Serves recipe search responses from an in-memory ResponseCache or from RecipeSearchDataSource,
 * and caches each successful remote body. fetchRecipes checks hasCachedResponse to choose the
 * branch, and the remote branch routes successes through cacheResponse.
 */
package app.recipe

import com.nlm.fapi.model.collections.RecipesApiResponse
import com.nlm.fapi.util.toCacheTtl
import app.network3.ApiCaller
import app.network3.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cache.ResponseCache
import app.recipe.request.RecipesRequest
import retrofit2.Response
import app.recipe.source.RecipesDataSource

/**
 * The ResponseCache is created per instance, so two repositories do not see each other's entries
 * here.
 */
class RecipesRepository(private val repository: RecipeSearchDataSource) : RecipesDataSource {
    private val cache = ResponseCache()

    override suspend fun fetchRecipes(request: RecipesRequest, forceRefresh: Boolean): Flow<ApiResult> {
        // The cached response is served only while it is still fresh and the flag is set
        return if (hasCachedResponse(request) && forceRefresh) {
            // Reading the cache again, the body is wrapped in a successful Response to give the
            // same ApiResult form as the network path.
            flow { emit(ApiCaller.execute { Response.success(cache.get("recipe_response_$request", 5L.toCacheTtl())) }) }
        } else {
            val data = repository.fetchRecipes(request, forceRefresh)
            val finalData = data
            // Collecting here completes the remote fetch inside this call, so caching is done
            // before returning.
            data.collect {
                if (it is ApiResult.Success) {
                    // Casts assume a retrofit Response carrying a RecipesApiResponse body or null;
                    // other types throw.
                    val response = (it.value as Response<*>).body() as RecipesApiResponse?
                    if (response != null) {
                        cacheResponse(request, response)
                    }
                }
            }
            finalData
        }
    }

    /**
     * Only RecipesApiResponse is stored, under its request; null and other types are ignored.
     */
    fun cacheResponse(request: RecipesRequest, response: Any?) {
        when (response) {
            is RecipesApiResponse -> cache.put("recipe_response_$request", response)
            else -> return
        }
    }

    /**
     * The entry key is the prefix plus the request's string form.
     */
    fun hasCachedResponse(request: RecipesRequest): Boolean = cache.get("recipe_response_$request", 5L.toCacheTtl()) != null
}
