/*
 * Exposes a DiskLruCache-like store by key: list and count entries, open an editor, read a
 * snapshot, remove.
 */
package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache

interface DiskCache {
    val entryIds: Set<String>

    val entryCount: Int

    fun edit(key: String): DiskLruCache.Editor?

    fun get(key: String): DiskLruCache.Snapshot?

    fun remove(key: String): Boolean
}
