/*
 * Loads a recipe collection gallery page from the API service as a cold flow; each collection runs
 * the call inside ApiCaller.execute and emits the ApiResult it returns.
 */
package app.recipe

import app.network3.ApiCaller
import app.network3.ApiResult
import app.recipe.source.GalleryDataSource
import app.recipe.request.GalleryRequest
import com.nlm.fapi.service.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecipeCollectionGalleryDataSource(
    private val apiService: ApiService,
): GalleryDataSource {


override suspend fun fetchGalleries(request: GalleryRequest, forceRefresh: Boolean): Flow<ApiResult> = flow {
    emit(
        ApiCaller.execute {
            // Fields are passed by position, so this order must match the service method's
            // parameter order.
            apiService.getRecipeCollectionGallery(
                request.id,
                request.page,
                request.pageSize,
                request.featured,
                request.popular,
                request.offset,
                request.vegetarian,
                request.glutenFree,
                request.sort,
                request.version,
            )
        }
    )

}
}
