package repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache
import timber.log.Timber
import java.io.File
import java.io.IOException

interface DiskCache {
    val entryIds: Set<String>

    val entryCount: Int

    fun edit(key: String): DiskLruCache.Editor?

    fun get(key: String): DiskLruCache.Snapshot?

    fun remove(key: String): Boolean
}
