package app.cache

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

/**
 * Bounded map that evicts the least recently written key once size passes maxSize. Reads do not
 * change the eviction order.
 */
internal class LruCache(
    private val maxSize: Int
) : MutableMap<Any, Any> {
    private val map = ConcurrentHashMap<Any, Any>()

    /**
     * Keys in insertion order; the head is the first to be evicted
     */
    private val keyOrder: Queue<Any> = LinkedList()

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = map.entries

    override val keys: MutableSet<Any>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<Any>
        get() = map.values

    override fun clear() {
        map.clear()
        keyOrder.clear()
    }

    override fun containsKey(key: Any): Boolean = map.containsKey(key)

    override fun containsValue(value: Any): Boolean = map.containsValue(value)

    override fun get(key: Any): Any? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun put(key: Any, value: Any): Any? {
        val previous = map.put(key, value)
        // Re-putting an existing key moves it to the tail, so it becomes the last to be evicted.
        keyOrder.remove(key)
        keyOrder.add(key)

        // Each put grows the map by at most one entry, so dropping one head key restores the
        // bound. For example, with maxSize 2, putting a, b, then c evicts a.
        if (size > maxSize) {
            val expiredKey = keyOrder.poll()
            map.remove(expiredKey)
        }

        return previous
    }

    override fun putAll(from: Map<out Any, Any>) {
        for (key in from.keys) {
            val value = from[key]
            if (value != null) {
                put(key, value)
            }
        }
    }

    override fun remove(key: Any): Any? {
        keyOrder.remove(key)
        return map.remove(key)
    }

    init {
        // maxSize 0 would evict every key straight after it was added.
        require(maxSize >= 1) { "Capacity must be greater than 0" }
    }
}
