package util

import analytics.MapConvertible

/** The payload map of [value], or null when it is not a [MapConvertible]. */
fun toMapOrNull(value: Any?): Map<String, Any>? = (value as? MapConvertible)?.toMap()
