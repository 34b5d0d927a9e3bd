/*
 * Converts two optional feature strings into a map, omitting nulls.
 */
package analytics.payload

import analytics.MapConvertible

data class LinkDetails(val featureClick: String?, val featureFavourite: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        // The map keys are fully lowercase, unlike the property names.
        featureClick?.let { data["featureclick"] = it }
        featureFavourite?.let { data["featurefavourite"] = it }
        return data
    }

}
