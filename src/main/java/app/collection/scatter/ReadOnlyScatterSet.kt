/*
 * Presents a ScatterSet as a read-only Kotlin Set. Membership, emptiness and size are forwarded to
 * the backing set, and iteration walks that same set instead of a copy.
 */
package app.collection.scatter

import androidx.collection.ScatterSet

class ReadOnlyScatterSet(val map: ScatterSet<Any?>): Set<Any?> {

    override fun contains(element: Any?): Boolean {
        return map.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        // Stops at the first element that is missing and returns false; an empty collection
        // returns true.
        elements.forEach {
            if (!map.contains(it))
                return false
        }

        return true
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    // Lazily walks the backing scatter set, yielding one element at a time
    override fun iterator(): Iterator<Any?> = iterator {
        map.forEach { yield(it) }
    }

    override val size: Int
        get() = map.size
}
