package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of API responses by key, each stamped with the time it was put.
 */
class ResponseCache {
    private val entries = ConcurrentHashMap<String, Pair<Long, Any>>()

    fun put(key: String, value: Any) {
        entries[key] = System.currentTimeMillis() to value
    }

    /**
     * The value under [key] if it was put less than [ttl] milliseconds ago, else null.
     */
    fun get(key: String, ttl: Long): Any? {
        val (storedAt, value) = entries[key] ?: return null
        return value.takeIf { System.currentTimeMillis() - storedAt < ttl }
    }
}
