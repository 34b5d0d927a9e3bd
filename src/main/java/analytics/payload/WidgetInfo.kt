/*
 * Puts an optional widget name into a map under the key name, omitted when null.
 */
package analytics.payload

import analytics.MapConvertible

data class WidgetInfo @JvmOverloads constructor(val widgetInfoName: String?) : MapConvertible {

    override fun toMap(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        widgetInfoName?.let { data["name"] = it }
        return data
    }
}
