package trending

import app.network3.ApiCaller
import app.network3.ApiResult
import com.nlm.fapi.service.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The trending recipe ids of a tag from the recipe service. The flow is cold: each collection sends
 * its own request and gets one ApiCaller.execute result (a Response of the id groups on success).
 */
class TrendingRecipeRepository(private val apiService: ApiService) {
    suspend fun fetchTrendingIds(tag: String): Flow<ApiResult> = flow {
        emit(ApiCaller.execute { apiService.getTrendingRecipeIds(tag) })
    }
}
