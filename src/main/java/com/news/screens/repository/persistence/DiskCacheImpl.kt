package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache
import timber.log.Timber
import java.io.File
import java.io.IOException

open class DiskCacheImpl(
        val directory: File,
        val maxSize: Long,
        val valueCount: Int = 3) : DiskCache {
    /**
     * If opening fails this stays null, and the cache then acts as empty: get and edit return
     * null, and remove returns false.
     */
    protected val diskLruCache: DiskLruCache? by lazy {
        try {
            DiskLruCache.open(directory, 1, valueCount, maxSize)
        } catch (ioException: IOException) {
            Timber.e("Failed to init DiskLruCache: ${ioException.message}")
            null
        }
    }

    // Read from the cache on each access
    override val entryIds: Set<String>
        get() = diskLruCache?.getEntryIds() ?: emptySet()

    /**
     * Counted once at construction, so later writes and removals are not reflected.
     * Evaluating this initializer opens the lazy cache during construction.
     */
    override val entryCount: Int = diskLruCache?.getEntryCount() ?: 0

    @Throws(IOException::class)
    override fun edit(key: String): DiskLruCache.Editor? {
        return diskLruCache?.edit(key)
    }

    @Throws(IOException::class)
    override fun get(key: String): DiskLruCache.Snapshot? {
        return diskLruCache?.get(key)
    }

    @Throws(IOException::class)
    override fun remove(key: String): Boolean {
        return diskLruCache?.remove(key) ?: false
    }
}
