/*
 * Declares the one call that turns page, reader and placement values into a
 * RecommendationRequestPayload.
 */
package params

import com.au.norsavex.api.model.RecommendationRequestPayload

/**
 * Builds the body of a recommendation request from the page, reader and placement.
 */
interface ParamsProvider {
    /**
     * Of the string inputs only env, publication, site and servingConfigId are non-null; the other
     * page and placement strings may be null.
     */
    fun createParams(
        eventData: List<Any>,
        isTablet: Boolean,
        pageId: String?,
        pageType: String?,
        hasUserId: Boolean,
        isSubscriber: Boolean,
        displaySize: Int?,
        placementModel: String?,
        nk: String?,
        pcsId: String?,
        env: String,
        publication: String,
        site: String,
        servingConfigId: String,
        section: String?,
        placementName: String?,
        contentType: String?,
        collectionId: String?,
    ): RecommendationRequestPayload
}
