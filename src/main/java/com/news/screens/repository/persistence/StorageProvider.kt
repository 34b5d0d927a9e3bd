package com.news.screens.repository.persistence

import java.io.Serializable

interface StorageProvider {
    fun exists(key: String): Boolean

    fun remove(key: String)

    val entryCount: Int

    fun getEtag(key: String): String?

    fun isExpired(key: String): Boolean

    fun read(key: String, acceptExpired: Boolean): String?

    fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T?

    fun removeAllExpiredContent()

    fun removeAllPersistedContent()

    fun removeDomainContent(domain: String)

    fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?)

    fun write(key: String, value: String, expiresAt: Long?, etag: String?)
}
