/*
 * Builds a recommendation request body: the page and reader values form its context, the placement
 * values form a single placement, and eventData is sent unchanged as its events. isTablet becomes
 * the device, "tablet" or "phone".
 */
package params

import com.au.norsavex.api.model.RecommendationRequestPayload

/**
 * One placement a request; the reader is a subscriber, registered (has a user id) or anonymous.
 */
class DefaultParamsProvider : ParamsProvider {
    /**
     * Nullable arguments are passed through as they are, so a null displaySize, placementName or
     * section leaves that payload field null.
     */
    override fun createParams(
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
    ): RecommendationRequestPayload = RecommendationRequestPayload(
        context = RecommendationRequestPayload.Context(
            device = if (isTablet) "tablet" else "phone",
            env = env,
            nk = nk,
            pcsid = pcsId,
            pageType = pageType,
            pageId = pageId,
            publication = publication,
            site = site,
            section = section,
            userStatus = when {
                // isSubscriber is checked first, so a subscriber who also has a user id is
                // reported as "subscriber"; isSubscriber false with hasUserId true gives
                // "registered", and both false give "anonymous".
                isSubscriber -> "subscriber"
                hasUserId -> "registered"
                else -> "anonymous"
            },
        ),
        placements = listOf(
            RecommendationRequestPayload.Placement(
                name = placementName,
                model = placementModel,
                servingConfigId = servingConfigId,
                count = displaySize,
                contentType = contentType,
                collectionId = collectionId,
            )
        ),
        events = eventData,
    )
}
