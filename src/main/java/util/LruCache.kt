/*
 * Bounds a ConcurrentHashMap by capacity, keeping key order in a separate queue that only put,
 * remove and clear update. When a put pushes the size over capacity, the key whose latest put is
 * oldest is dropped; get does not refresh a key's position.
 */
package util

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache bounded by [capacity] that evicts the least recently put key.
 */
class LruCache<K, V>(private val capacity: Int) : MutableMap<K, V> {
    init {
        // A capacity below 1 throws IllegalArgumentException at construction.
        require(capacity >= 1) { "Capacity must be greater than 0" }
    }

    private val map = ConcurrentHashMap<K, V>()
    private val order: Queue<K> = LinkedList()

    override fun clear() {
        map.clear()
        order.clear()
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override fun equals(other: Any?): Boolean {
        return map == other
    }

    override fun get(key: K): V? {
        return map[key]
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        val ret = map.put(key, value)
        // Removing the key before re-adding it moves an existing key to the tail, so putting a key
        // again counts as fresh use.
        order.remove(key)
        order.add(key)
        // With capacity 2, putting a, b, then c gives size 3, so a is polled and removed, leaving
        // b and c.
        if (map.size > capacity) {
            val lru = order.poll()
            map.remove(lru)
        }
        return ret
    }

    override fun putAll(from: Map<out K, V>) {
        // Keys whose source value is null are skipped; every other entry goes through put, so
        // eviction applies entry by entry.
        from.keys.forEach { key -> from[key]?.let { put(key, it) } }
    }

    override fun remove(key: K): V? {
        order.remove(key)
        return map.remove(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            return map.entries
        }
    override val keys: MutableSet<K>
        get() {
            return map.keys
        }
    override val size: Int
        get() {
            return map.size
        }
    override val values: MutableCollection<V>
        get() = map.values
}
