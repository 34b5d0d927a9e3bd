/*
 * Puts customBoarding and facetName into an analytics map under their own names, skipping nulls.
 */
package analytics.payload

import analytics.MapConvertible
import java.util.HashMap

data class PreferenceInfo(val customBoarding: String?, val facetName: String?) : MapConvertible {
    override fun toMap() = HashMap<String, Any>().apply {
        customBoarding?.also { put("customBoarding", it) }
        facetName?.also { put("facetName", it) }
    }
}
