/*
 * Implements RecommendationRepository by sending the payload to the recommendations API and
 * mapping the response with toRecommendationResult, passing n and placementId through unchanged.
 */
package app.recommendations

import app.recommendations.model.RecommendationResult
import app.recommendations.repository.RecommendationRepository
import com.au.norsavex.api.RecommendationsApiService
import com.au.norsavex.api.model.RecommendationRequestPayload

class RecommendationsRepositoryImpl(
    private val recommendationsApiService: RecommendationsApiService
) : RecommendationRepository {

    override suspend fun fetchRecommendations(
        n: Int?,
        payload: RecommendationRequestPayload,
        placementId: String?
    ) : RecommendationResult {
        // Errors from the service call are not caught here and reach the caller.
        val response = recommendationsApiService.getRecommendations(payload)
        return response.toRecommendationResult(n, placementId)
    }
}
