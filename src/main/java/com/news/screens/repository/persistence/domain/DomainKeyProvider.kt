/*
 * Derives a key's domain and hashed form, and builds cache keys from parts.
 */
package com.news.screens.repository.persistence.domain

interface DomainKeyProvider {
    fun getDomainFromKey(key: String): String

    fun getHashedKey(key: String): String

    fun makeCacheKey(domain: String, type: String, key: String): String
}
