/*
 * Collects one search's query, results, paging and experiment details into a flat map. Every
 * string is passed through unchanged, with no lower-casing or trimming. Numbers such as totalSize
 * or pageSize stay strings, so "20" is sent as "20". Null fields are left out.
 */
package analytics.payload

import analytics.MapConvertible
import mapping.toPayloadList

data class SearchInfo(
    val searchQuery: String?,
    val documents: List<Any?>?,
    val searchName: String?,
    val totalSize: String?,
    val searchType: String?,
    val pageSize: String?,
    val searchResultsPerPage: String?,
    val searchAiSummary: String?,
    val servingConfigId: String?,
    val attributionToken: String?,
    val nextPageToken: String?,
    val placementModel: String?,
    val variationKey: String?,
    val optimizelyExperiment: String?,
    val optiPersonalisedContent: String?,
    val optiPersonalisationCacheTime: String?,
    val optiPersonalisedPlacement: String?,
    val siteSearchOrderBy: String?
) : MapConvertible {

    override fun toMap(): Map<String, Any> = HashMap<String, Any>().apply {
        searchQuery?.let { put("searchQuery", it) }
        // Documents are converted with toPayloadList, and the key is omitted when that gives null.
        documents?.toPayloadList()?.let { put("documents", it) }
        searchName?.let { put("searchName", it) }
        totalSize?.let { put("totalSize", it) }
        searchType?.let { put("searchType", it) }
        pageSize?.let { put("pageSize", it) }
        searchResultsPerPage?.let { put("searchResultsPerPage", it) }
        searchAiSummary?.let { put("searchAiSummary", it) }
        servingConfigId?.let { put("servingConfigId", it) }
        attributionToken?.let { put("attributionToken", it) }
        nextPageToken?.let { put("nextPageToken", it) }
        placementModel?.let { put("placementModel", it) }
        siteSearchOrderBy?.let { put("siteSearchOrderBy", it) }
        variationKey?.let { put("variationKey", it) }
        optimizelyExperiment?.let { put("optimizelyExperiment", it) }
        // This key and the one for optiPersonalisedPlacement use snake_case, while the cache time
        // beside them keeps camelCase.
        optiPersonalisedContent?.let { put("opti_personalised_content", it) }
        optiPersonalisationCacheTime?.let { put("optiPersonalisationCacheTime", it) }
        optiPersonalisedPlacement?.let { put("opti_personalised_placement", it) }
    }
}
