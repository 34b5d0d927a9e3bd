package mapping

import util.toMapOrNull

/** This payload part as a map, or null when it is not a payload part. */
fun Any?.toPayloadMap(): Map<String, Any>? = toMapOrNull(this)

/** Each entry as a map (payload parts) or as itself; null when nothing is left to send. */
fun List<Any?>.toPayloadList(): List<Any>? =
    mapNotNull { toMapOrNull(it) ?: it }.takeIf { it.isNotEmpty() }
