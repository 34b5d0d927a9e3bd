package tracking

import com.au.norsavex.api.model.PersonalizationResponse

/**
 * What a list of recommended or personalised stories was chosen by: the placement and its
 * experiment (for exposure and detail-view events) and the personalisation values that go back
 * with the article list when it is tracked or opened.
 */
data class ExperimentTrackingInfo(
    val experimentTracking: PersonalizationResponse.Placement.ExperimentTracking? = null,
    val optToken: String? = null,
    val placementName: String? = null,
    val attributionToken: String? = null,
    val panelId: String? = null,
    val optiPersonalisationCacheTime: String? = null,
    val optiPersonalisedContent: String? = null,
    val optiPersonalisedPlacement: String? = null,
    val servingConfigId: String? = null,
    val placementModel: String? = null,
    val tagAdpInterest: String? = null,
    val tagAdpLoggedIn: String? = null,
    val tagAdpAccess: String? = null,
    val tagAdpUserType: String? = null,
    val attributes: Map<String, Any?>? = null,
)
