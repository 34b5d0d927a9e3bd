/*
 * Turns a page's content type and section into analytics entries, expanding the section into path
 * entries through one of two builders.
 */
package analytics.payload

import app.analytics.payload.AnalyticsPayloadFactory
import analytics.MapConvertible
import java.util.HashMap

data class PageInfo2(var contentType: String?, var pageInfoSection: String?) : MapConvertible {
    override fun toMap(): Map<String, Any> {
        return with(HashMap<String, Any>()) {
            contentType?.also { put("contentType", it) }
            pageInfoSection?.let { section ->
                if (section.contains("puzzles", true)) {
                    AnalyticsPayloadFactory.buildPathMap(section.lowercase()).also(this::putAll)
                } else {
                    // contentType may be null here; builder entries are added last and replace any
                    // same-named key.
                    AnalyticsPayloadFactory.buildMenuPathMap(section.lowercase(), contentType)
                        .also(this::putAll)
                }
            }
            this
        }
    }

    override fun toString(): String =
        "PageInfo(contentType=$contentType, pageInfoSection=$pageInfoSection)"
}
