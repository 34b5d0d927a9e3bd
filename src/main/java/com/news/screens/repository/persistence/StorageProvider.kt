/*
 * Declares keyed storage of String or Serializable values, each written with an optional expiry
 * time and etag and read back with an acceptExpired flag. Besides removing one key, it can clear
 * all expired entries, all persisted content, or one domain's content. Reads, writes, getEtag and
 * isExpired declare IOException.
 */
package com.news.screens.repository.persistence

import java.io.IOException
import java.io.Serializable

interface StorageProvider {
    fun exists(key: String): Boolean

    fun remove(key: String)

    val entryCount: Int

    @Throws(IOException::class)
    fun getEtag(key: String): String?

    @Throws(IOException::class)
    fun isExpired(key: String): Boolean

    @Throws(IOException::class)
    fun read(key: String, acceptExpired: Boolean): String?

    @Throws(IOException::class)
    fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T?

    fun removeAllExpiredContent()

    fun removeAllPersistedContent()

    fun removeDomainContent(domain: String)

    @Throws(IOException::class)
    fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?)

    @Throws(IOException::class)
    fun write(key: String, value: String, expiresAt: Long?, etag: String?)
}
