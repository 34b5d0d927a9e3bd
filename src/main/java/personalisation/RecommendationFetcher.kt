/*
 * Fetches personalised recommendations after a consent check and a parameter check, either of
 * which ends the call with null. The user id passed to the consent decision prefers a non-blank
 * pcsId over a non-blank nk. Params that pass are turned into a request payload by ParamsProvider
 * and sent to the repository.
 */
package personalisation

import decision.DecisionHelper
import app.recommendations.model.RecommendationResult
import app.recommendations.repository.RecommendationRepository
import params.ParamsProvider
import timber.log.Timber

class RecommendationFetcher(
    private val repository: RecommendationRepository,
    private val paramsProvider: ParamsProvider,
    private val decisionHelper: DecisionHelper,
) {
    suspend operator fun invoke(
        params: RecommendationParams,
        isCmpConsentGranted: Boolean,
        consentForStorage: Map<String, String>,
        eventData: List<Any>,
    ): RecommendationResult? {
        // Blank ids count as absent; if both are blank or null, the decision receives a null
        // userId.
        val userId = params.pcsId?.takeIf { it.isNotBlank() } ?: params.nk?.takeIf { it.isNotBlank() }

        val hasConsent = decisionHelper.decide(
            isCmpConsentGranted = isCmpConsentGranted,
            userId = userId,
            consentForStorage = consentForStorage,
        )

        // Without consent nothing is validated, logged or fetched.
        if (!hasConsent) {
            return null
        }

        // Checks run in the order placementModel, placementName, servingConfigId, and only the
        // first failure is logged as the reason.
        val validation = params.validate()
        if (validation is ParamsValidation.Invalid) {
            Timber.i("[Personalisation] Skipping recommendation call: %s", validation.reason)
            return null
        }

        val requestPayload = with(paramsProvider) {
            createParams(
                eventData = eventData,
                isTablet = params.isTablet,
                pageId = params.pageId,
                pageType = params.pageType,
                hasUserId = params.hasUserId,
                isSubscriber = params.isSubscriber,
                displaySize = params.displaySize,
                placementModel = params.placementModel,
                nk = params.nk,
                pcsId = params.pcsId,
                env = params.env,
                publication = params.publication,
                site = params.site,
                servingConfigId = params.servingConfigId,
                section = params.section,
                placementName = params.placementName,
                contentType = params.contentType,
                collectionId = params.collectionId,
            )
        }

        // displaySize may be null here; placementModel is non-blank because validation has passed.
        return repository.fetchRecommendations(
            n = params.displaySize,
            payload = requestPayload,
            placementId = params.placementModel,
        )
    }
}
