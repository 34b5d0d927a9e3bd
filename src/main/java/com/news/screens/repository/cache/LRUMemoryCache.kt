/*
 * Keeps values in memory under a "domain-key" string, each paired with its expiry time. Reads
 * return null for expired entries unless the caller accepts them.
 */
package com.news.screens.repository.cache

import android.util.LruCache

import com.news.screens.util.time.TimeProvider

/**
 *  [MemoryCache] that uses a Least Recently Used (LRU) cache map to store its data.
 */
open class LRUMemoryCache @JvmOverloads constructor(val memoryCacheSize: Int,
                                                    val time: TimeProvider) : MemoryCache {

    protected open val lruCache: LruCache<String, Pair<Long, Any>> by lazy {
        LruCache<String, Pair<Long, Any>>(memoryCacheSize * 1024 * 1024) // memoryCacheSize MiB
    }

    override fun dump() {
        lruCache.evictAll()
    }

    /**
     * Builds the same key that write uses. It reads from a snapshot() copy, so reading does not
     * change which entry is least recently used.
     */
    override fun <T> read(domain: String, key: String, acceptExpired: Boolean): T? = with("$domain-$key") {
        @Suppress("UNCHECKED_CAST")
        lruCache.snapshot()[this]?.let { (expiredAt, result) ->
            val ttl = expiredAt - time.currentTimeMillis
            // ttl is milliseconds left: expiredAt 5000 at time 6000 gives -1000, so the result is
            // null unless acceptExpired. The cast is unchecked, so a wrong T fails only where the
            // value is used.
            if (acceptExpired || ttl >= 0) result as T else null
        }
    }

    override fun write(domain: String, key: String, value: Any, expiredAt: Long) {
        lruCache.put("$domain-$key", expiredAt to value)
    }
}
