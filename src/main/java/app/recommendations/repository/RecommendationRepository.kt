package app.recommendations.repository

import app.recommendations.model.RecommendationResult
import com.au.norsavex.api.model.RecommendationRequestPayload

/**
 * Fetches the stories that the recommendation service picks for one placement.
 */
interface RecommendationRepository {
    suspend fun fetchRecommendations(
        n: Int?,
        payload: RecommendationRequestPayload,
        placementId: String?
    ): RecommendationResult
}
