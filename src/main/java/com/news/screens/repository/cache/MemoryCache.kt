/*
 * In-memory store addressed by domain plus key, where each write carries an expiry time.
 */
package com.news.screens.repository.cache

interface MemoryCache {
    fun dump()

    fun <T> read(domain: String, key: String, acceptExpired: Boolean): T?

    fun write(domain: String, key: String, value: Any, expiredAt: Long)
}
