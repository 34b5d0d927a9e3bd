/*
 * Holds the page, user and placement inputs for one recommendation request; RecommendationFetcher
 * needs placementModel, placementName and servingConfigId to be non-blank before it fetches.
 */
package personalisation

data class RecommendationParams(
    val pcsId: String?,
    val nk: String? = null,
    val hasUserId: Boolean,
    val isSubscriber: Boolean,
    val env: String,
    val publication: String,
    val site: String,
    val pageId: String?,
    val pageType: String?,
    val section: String? = null,
    val isTablet: Boolean,
    val placementModel: String?,
    val placementName: String?,
    val servingConfigId: String,
    val contentType: String? = null,
    val displaySize: Int? = null,
    val collectionId: String? = null,
    val documentIds: List<String> = emptyList(),
)
