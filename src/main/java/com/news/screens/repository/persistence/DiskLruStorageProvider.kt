/*
 * Stores string or Java-serialized values in a DiskCache, giving each entry three slots: the
 * value, an expiration time in milliseconds and an etag. Reads first confirm that the entry exists
 * and, unless expired data is accepted, that it has not expired. Writes open an editor, fill all
 * three slots and commit. Bulk removal walks the cache's entry ids, filtering them by expiry or by
 * the domain that DomainKeyProvider derives from each key, and logs a failed removal before moving
 * on to the next entry.
 */
package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.util.time.TimeProvider
import timber.log.Timber
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

open class DiskLruStorageProvider(
        val diskCache: DiskCache,
        val time: TimeProvider,
        val domainKeyProvider: DomainKeyProvider,
) : StorageProvider {

    /**
     * Only checks that a snapshot is returned and ignores expiry.
     */
    @Throws(IOException::class)
    override fun exists(key: String): Boolean = diskCache.get(key) != null

    override fun remove(key: String) {
        try {
            diskCache.remove(key)
        } catch (exception: IOException) {
            Timber.e("Exception removing: ${exception.message}")
        }
    }

    override val entryCount: Int
        get() = diskCache.entryCount

    /**
     * When no etag is given, write stores an empty string, so an empty value maps back to null
     * here.
     */
    @Throws(IOException::class)
    override fun getEtag(key: String): String? =
            diskCache.get(key)
                    ?.getString(ETAG_KEY)
                    ?.takeIf { it.isNotEmpty() }

    @Throws(IOException::class)
    override fun isExpired(key: String): Boolean {
        // A missing entry, or an entry with no expiration slot, counts as expired.
        val snapshot = diskCache.get(key) ?: return true
        val expiration = snapshot.getString(EXPIRATION_KEY) ?: return true
        return try {
            // When write gets no expiresAt it stores -1, so for any current time such as 1000, the
            // check 1000 > -1 reports the entry as expired.
            time.currentTimeMillis > expiration.toLong()
        } catch (numberFormatException: NumberFormatException) {
            Timber.e("Error parsing expiration date: ${numberFormatException.message}")
            // An expiration that cannot be parsed is treated as expired instead of being thrown to
            // the caller.
            true
        }

    }

    @Throws(IOException::class)
    override fun read(key: String, acceptExpired: Boolean): String? {
        // exists, isExpired and the final read each fetch their own snapshot from the cache.
        return if (exists(key) && (acceptExpired || !isExpired(key))) {
            diskCache.get(key)?.getString(VALUE_KEY)
        } else null
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T? {
        if (exists(key) && (acceptExpired || !isExpired(key))) {
            // The entry can disappear between the checks above and this fetch, so null is returned
            // in that case.
            val snapshot = diskCache.get(key) ?: return null
            return try {
                // The cast to T is unchecked, so a value of the wrong type only fails later, at
                // the caller's use site.
                ObjectInputStream(snapshot.getInputStream(VALUE_KEY)).use { stream ->
                    (stream.readObject() as Serializable).let {
                        @Suppress("UNCHECKED_CAST")
                        it as T
                    }
                }
            } catch (classNotFoundException: ClassNotFoundException) {
                Timber.e("Exception parsing serializable: ${classNotFoundException.message}")
                Timber.w("Entry for key '$key' will be removed!")
                // A value whose class is missing or incompatible is deleted, so later reads return
                // null through the exists check instead of failing again.
                diskCache.remove(key)
                null
            } catch (invalidClassException: InvalidClassException) {
                Timber.e("Exception parsing serializable: ${invalidClassException.message}")
                Timber.w("Entry for key '$key' will be removed!")
                diskCache.remove(key)
                null
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun removeAllExpiredContent() {
        // The filter runs isExpired on every id before anything is removed, and an IOException
        // from isExpired escapes this method, unlike the removal errors caught below.
        for (entry in diskCache.entryIds.filter { isExpired(it) }) {
            try {
                diskCache.remove(entry)
            } catch (e: IOException) {
                Timber.e("Error removing $entry: ${e.message}")
            }
        }
    }

    override fun removeAllPersistedContent() {
        // Copying the ids first means removals do not change the collection being iterated.
        for (entry in diskCache.entryIds.toSet()) {
            try {
                diskCache.remove(entry)
            } catch (e: IOException) {
                Timber.e("Error removing $entry: ${e.message}")
            }
        }
    }

    override fun removeDomainContent(domain: String) {
        // Keys are kept only when the provider's derived domain equals the argument exactly.
        for (entry in diskCache.entryIds.filter { key -> domainKeyProvider.getDomainFromKey(key) == domain }) {
            try {
                diskCache.remove(entry)
            } catch (e: IOException) {
                Timber.e("Error removing $entry: ${e.message}")
            }
        }
    }

    @Throws(IOException::class)
    override fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?) {
        // A null editor skips the write with no error.
        diskCache.edit(key)?.let {
            ObjectOutputStream(it.newOutputStream(VALUE_KEY)).writeObject(value)
            it.set(EXPIRATION_KEY, (expiresAt ?: -1L).toString())
            it.set(ETAG_KEY, etag ?: "")
            it.commit()
        }
    }

    @Throws(IOException::class)
    override fun write(key: String, value: String, expiresAt: Long?, etag: String?) {
        diskCache.edit(key)?.let {
            it.set(VALUE_KEY, value)
            it.set(EXPIRATION_KEY, (expiresAt ?: -1L).toString())
            it.set(ETAG_KEY, etag ?: "")
            it.commit()
        }
    }

    /**
     * These are the slot indices within each entry, matching DiskCacheImpl's default valueCount of
     * 3.
     */
    companion object {
        const val VALUE_KEY: Int = 0
        const val EXPIRATION_KEY: Int = 1
        const val ETAG_KEY: Int = 2
    }
}
