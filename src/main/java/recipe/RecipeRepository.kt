package recipe

import app.network3.ApiCaller
import app.network3.ApiResult
import app.recipe.request.RecipeDetailRequest
import com.nlm.fapi.service.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One recipe's detail from the recipe service. The flow is cold: each collection sends its own
 * request and gets one ApiCaller.execute result (a Response of RecipeResponse on success).
 */
class RecipeRepository(private val apiService: ApiService) {
    suspend fun fetchRecipeDetail(id: String, request: RecipeDetailRequest): Flow<ApiResult> = flow {
        emit(ApiCaller.execute { apiService.getRecipeDetail(id, request.withNutrition, request.withVideos) })
    }
}
