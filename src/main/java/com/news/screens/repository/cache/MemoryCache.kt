package repository.cache

import android.util.LruCache
import com.news.screens.util.time.TimeProvider

interface MemoryCache {
    fun dump()

    fun <T> read(domain: String, key: String, acceptExpired: Boolean): T?

    fun write(domain: String, key: String, value: Any, expiredAt: Long)
}
