/*
 * Runs a recipe search against the API service as a cold flow; each collection wraps the call in
 * ApiCaller.execute and emits the resulting ApiResult.
 */
package app.recipe

import app.network3.ApiCaller
import app.network3.ApiResult
import app.recipe.source.RecipesDataSource
import app.recipe.request.RecipesRequest
import com.nlm.fapi.service.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecipeSearchDataSource(
    private val apiService: ApiService,
): RecipesDataSource{



    override suspend fun fetchRecipes(request: RecipesRequest, forceRefresh: Boolean): Flow<ApiResult> = flow {
        emit(
            ApiCaller.execute {
                // Arguments are positional, so reordering these request fields would silently send
                // values to the wrong service parameters.
                apiService.getRecipeSearch(request.query, request.locale, request.page, request.pageSize, request.category, request.diet, request.vegan, request.hasPhotos, request.minRating, request.quickOnly, request.isPublic, request.sortOrder)
            }
        )

    }

}
