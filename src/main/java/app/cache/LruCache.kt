/*
 * Bounded map that drops the key written longest ago once size exceeds maxSize. A
 * ConcurrentHashMap holds the entries and a LinkedList queue records write order. Reads do not
 * reorder keys; only put moves a key to the tail.
 */
package app.cache

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

internal class LruCache<K : Any, V : Any>(
    private val maxSize: Int
) : MutableMap<K, V> {
    private val map = ConcurrentHashMap<K, V>()

    /**
     * Keys in insertion order; the head is the first to be evicted
     */
    private val keyOrder: Queue<K> = LinkedList()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override val keys: MutableSet<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<V>
        get() = map.values

    override fun clear() {
        map.clear()
        keyOrder.clear()
    }

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun get(key: K): V? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    /**
     * Removing before re-adding makes a repeated put count as the newest write. At most one key is
     * evicted per call. With maxSize 2, putting a, b, c leaves the queue as [a, b, c] and size 3,
     * so a is polled and removed.
     */
    override fun put(key: K, value: V): V? {
        val previous = map.put(key, value)
        keyOrder.remove(key)
        keyOrder.add(key)

        if (size > maxSize) {
            val expiredKey = keyOrder.poll()
            map.remove(expiredKey)
        }

        return previous
    }

    /**
     * Looks up each key again and skips null results, so only non-null values reach put.
     */
    override fun putAll(from: Map<out K, V>) {
        for (key in from.keys) {
            val value = from[key]
            if (value != null) {
                put(key, value)
            }
        }
    }

    override fun remove(key: K): V? {
        keyOrder.remove(key)
        return map.remove(key)
    }

    /**
     * Rejects a zero or negative maxSize with IllegalArgumentException at construction.
     */
    init {
        require(maxSize >= 1) { "Capacity must be greater than 0" }
    }
}
