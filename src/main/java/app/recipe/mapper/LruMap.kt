/*
 * Holds at most `capacity` entries and evicts in put order. A ConcurrentHashMap holds the data,
 * while a queue records keys from least to most recently put. Each put moves its key to the
 * queue's tail. Once size passes capacity, the key at the head is dropped from both.
 */
package app.recipe.mapper

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

class LruMap(private val capacity: Int) : MutableMap<Any, Any> {
    init {
        require(capacity >= 1) { "Capacity must be greater than 0" }
    }
    private val map = ConcurrentHashMap<Any, Any>()
    /**
     * The head is the key put longest ago; get leaves positions unchanged.
     */
    private val order: Queue<Any> = LinkedList()

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = map.entries

    override val keys: MutableSet<Any>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<Any>
        get() = map.values

    override fun get(key: Any): Any? {
        return map[key]
    }

    override fun containsKey(key: Any): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: Any): Boolean {
        return map.containsValue(value)
    }

    override fun clear() {
        order.clear()
        map.clear()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun remove(key: Any): Any? {
        order.remove(key)
        return map.remove(key)

    }

    override fun putAll(from: Map<out Any, Any>) {
        from.keys.forEach {
            val value = from[it]
            if (value!=null) put(key = it, value = value)
        }
    }

    override fun put(key: Any, value: Any): Any? {
        val old = map.put(key, value)
        // Update usage order
        order.remove(key)
        order.add(key)

        // Enforce capacity limit
        if (map.size > capacity) {
            // With capacity 2, putting a, b, then a again leaves order b,a. Putting c then makes
            // the size 3, so b is polled and removed.
            val oldestKey = order.poll()
            map.remove(oldestKey)
        }

        return old
    }

    override fun equals(other: Any?): Boolean {
        return map == other
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

}
