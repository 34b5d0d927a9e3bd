/*
 * Flattens personalisation fields into an analytics map, adding each non-null string under its key
 * and sending the documents list through ContentTypeResolver.mapDocuments first.
 */
package analytics.payload

import app.analytics.payload.ContentTypeResolver
import analytics.MapConvertible
import java.util.HashMap

data class PersonalisationInfo(
    val panelId: String?,
    val attributionToken: String?,
    val documents: List<Any>?,
    val optiPersonalisationCacheTime: String?,
    val optiPersonalisedContent: String?,
    val optiPersonalisedPlacement: String?,
    val servingConfigId: String?,
    val placementModel: String?
) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        panelId?.also { map["panelId"] = it }
        attributionToken?.also { map["attributionToken"] = it }
        optiPersonalisationCacheTime?.also { map["optiPersonalisationCacheTime"] = it }
        // These two keys are snake_case, unlike the others, so readers of the map must use these
        // exact spellings.
        optiPersonalisedContent?.also { map["opti_personalised_content"] = it }
        optiPersonalisedPlacement?.also { map["opti_personalised_placement"] = it }
        servingConfigId?.also { map["servingConfigId"] = it }
        placementModel?.also { map["placementModel"] = it }
        documents?.also {
            // The key is set only when mapDocuments returns non-null; an empty list is still
            // handed to it.
            ContentTypeResolver.mapDocuments(it)?.also { item -> map["documents"] = item }
        }
        return map
    }
}
