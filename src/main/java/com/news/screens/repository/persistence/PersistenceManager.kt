/*
 * Stores and reads cached endpoint data through the storage provider. Each entry is filed under a
 * key that the domain key provider builds from the domain, the endpoint type name and an item key.
 * Most storage calls catch exceptions, log them with Timber and return a fallback: null, false, an
 * empty set, or nothing. Every write first records its domain in a shared set kept under a
 * separate fixed storage key. removeDomainContent clears a domain's content and then removes it
 * from that set. Free-space checks use a lazily created StatFs for the cache directory.
 */
package com.news.screens.repository.persistence

import android.os.StatFs
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.HashSet

open class PersistenceManager(
  val storageProvider: StorageProvider,
  val fileCacheDirectory: File,
  val statFsProvider: StatFsProvider,
  val domainKeyProvider: DomainKeyProvider
) {

  /**
   * This is built on the first isEnoughSpace call, not when the manager is constructed.
   */
  protected val statFs: StatFs by lazy {
    statFsProvider.createStatFs(fileCacheDirectory.path)
  }

  /**
   * Reads the domain set, accepting an expired entry, or starts an empty set. It adds the domain
   * and writes the set back with no etag. A HashSet ignores a domain that is already present. An
   * IOException is only logged, so the caller's write still goes ahead.
   */
  private fun addDomain(domain: String) {
    try {
      val domains =
        storageProvider.readSerializable(DOMAINS_LIST, true) as HashSet<String>? ?: HashSet()
      domains.add(domain)
      // The leading 1L makes the arithmetic Long. 364*24*3600*1000 is 31,449,600,000, which is
      // beyond the Int range, so the expiry is 364 days from now.
      storageProvider.write(DOMAINS_LIST, domains, System.currentTimeMillis() + 1L * 364 * 24 * 3600 * 1000, null)
    } catch (exception: IOException) {
      Timber.e("Error adding a domain")
    }
  }

  /**
   * Follows the same read-modify-write as addDomain. Removing a domain that is not in the set
   * still rewrites the set.
   */
  private fun deleteDomain(domain: String) {
    try {
      val domains =
        storageProvider.readSerializable(DOMAINS_LIST, true) as HashSet<String>? ?: HashSet()
      domains.remove(domain)
      storageProvider.write(DOMAINS_LIST, domains, System.currentTimeMillis() + 1L * 364 * 24 * 3600 * 1000, null)
    } catch (exception: IOException) {
      Timber.e("Error deleting a domain")
    }
  }

  fun articleExists(
    domain: String,
    id: String
  ): Boolean = exists(domain, EndpointType.ARTICLE, id)

  /**
   * Takes etag before expiredMilliseconds, but write takes them the other way round. Check the
   * argument order when you change either method.
   */
  fun cache(
    domain: String,
    type: EndpointType,
    id: String,
    data: Serializable,
    etag: String? = null,
    expiredMilliseconds: Long? = null
  ) {
    try {
      write(domain, type.name, id, data, expiredMilliseconds, etag)
    } catch (exception: Exception) {
      Timber.w(exception, "InputStream write failed")
    }
  }

  fun cache(
    domain: String,
    type: EndpointType,
    id: String,
    data: String,
    etag: String? = null,
    expiredMilliseconds: Long? = null
  ) {
    try {
      write(domain, type.name, id, data, expiredMilliseconds, etag)
    } catch (exception: Exception) {
      Timber.w(exception, "String write failed")
    }
  }

  /**
   * Returns false on any exception, so a failed lookup looks the same as a missing entry.
   */
  fun exists(domain: String, type: EndpointType, key: String): Boolean =
    try {
      storageProvider.exists(domainKeyProvider.makeCacheKey(domain, type.name, key))
    } catch (exception: Exception) {
      Timber.e(exception, "Cache read failed")
      false
    }

  /**
   * Only IOException is caught here.
   */
  fun getDomains(): Set<String> =
    try {
      storageProvider.readSerializable(DOMAINS_LIST, true) as HashSet<String>? ?: emptySet()
    } catch (exception: IOException) {
      Timber.e("Error getting domains")
      emptySet()
    }

  /**
   * restat refreshes the figures before they are read. The comparison is strict: with 500 bytes
   * free, isEnoughSpace(500) returns false.
   */
  open fun isEnoughSpace(bytes: Long): Boolean {
    statFs.restat(fileCacheDirectory.path)
    return statFs.availableBytes > bytes
  }

  /**
   * Returns false on failure, so an unreadable entry counts as not expired.
   */
  fun isExpired(domain: String, type: EndpointType, key: String): Boolean =
    try {
      storageProvider.isExpired(domainKeyProvider.makeCacheKey(domain, type.name, key))
    } catch (exception: Exception) {
      Timber.e(exception, "Cache read failed")
      false
    }

  fun read(domain: String, type: EndpointType, key: String): String? =
    try {
      storageProvider.read(domainKeyProvider.makeCacheKey(domain, type.name, key), false)
    } catch (exception: Exception) {
      Timber.e(exception, "Cache read failed")
      null
    }

  fun readEtag(domain: String, type: EndpointType, key: String): String? =
    try {
      storageProvider.getEtag(domainKeyProvider.makeCacheKey(domain, type.name, key))
    } catch (exception: Exception) {
      Timber.e(exception, "Cache read failed")
      null
    }

  fun <T : Serializable> readSerializable(
    domain: String,
    type: EndpointType,
    key: String,
    acceptExpired: Boolean
  ): T? =
    try {
      storageProvider.readSerializable(domainKeyProvider.makeCacheKey(domain, type.name, key),
          acceptExpired)
    } catch (exception: Exception) {
      Timber.e(exception, "Cache read failed")
      null
    }

  /**
   * This call is not wrapped in try/catch, so storage exceptions reach the caller. The domain set
   * is left unchanged.
   */
  fun remove(domain: String, type: EndpointType, key: String) {
    storageProvider.remove(domainKeyProvider.makeCacheKey(domain, type.name, key))
  }

  fun removeAllCachedFiles() {
    // listFiles returns null if the path is not a directory or cannot be read. In that case
    // nothing is deleted. Only direct children are deleted, and a non-empty subdirectory fails to
    // delete and is logged.
    val files = fileCacheDirectory.listFiles()
    files?.let {
      for (f in it) {
        if (!f.delete()) {
          Timber.w("Failed to delete the file $f")
        }
      }
    }
  }

  fun removeAllPersistedContent() {
    storageProvider.removeAllPersistedContent()
  }

  /**
   * Content is removed first and then the domain is dropped from the recorded set.
   */
  fun removeDomainContent(domain: String) {
    storageProvider.removeDomainContent(domain)
    deleteDomain(domain)
  }

  /**
   * addDomain runs before the storage write, so the domain is recorded even if that write then
   * fails.
   */
  protected fun write(
    domain: String,
    type: String,
    key: String,
    value: Serializable,
    expiredMilliseconds: Long? = null,
    etag: String? = null
  ) {
    try {
      addDomain(domain)
      storageProvider.write(domainKeyProvider.makeCacheKey(domain, type, key),
          value,
          expiredMilliseconds,
          etag)
    } catch (exception: Exception) {
      Timber.e(exception, "Cache write failed")
    }

  }

  fun write(domain: String, type: String, key: String, value: String, expiredMilliseconds: Long? = null, etag: String? = null) {
    try {
      addDomain(domain)
      storageProvider.write(domainKeyProvider.makeCacheKey(domain, type, key), value, expiredMilliseconds, etag)
    } catch (exception: Exception) {
      Timber.e(exception, "Cache write failed")
    }

  }

  companion object {

    /**
     * This name is passed to storage as is, without going through makeCacheKey.
     */
    private const val DOMAINS_LIST = "newskit_domains_list"

    const val E_TAG = "ETag"
    const val MAX_AGE_SECONDS = "max-age"
  }
}
