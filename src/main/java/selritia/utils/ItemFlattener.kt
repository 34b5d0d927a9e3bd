package selritia.utils

/**
 * Turns the rows keyed by position into the screen's list, in the map's iteration order: a row
 * holding a list adds each of its items, a null row adds nothing.
 */
object ItemFlattener {
    fun flatten(itemsByPosition: Map<Int, Any?>): List<Any> =
        itemsByPosition.values.flatMap { row ->
            when (row) {
                null -> emptyList()
                is List<*> -> row.filterNotNull()
                else -> listOf(row)
            }
        }
}
