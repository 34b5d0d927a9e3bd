package app.recipe.source

import app.network3.ApiResult
import app.recipe.request.GalleryRequest
import kotlinx.coroutines.flow.Flow

/**
 * A source of recipe collections (galleries).
 */
interface GalleryDataSource {
    suspend fun fetchGalleries(request: GalleryRequest, forceRefresh: Boolean): Flow<ApiResult>
}
