/*
 * Subclass of FileRepositoryImpl that passes every dependency straight to the parent and changes
 * only how a url maps to a file name.
 */
package com.sylavel.newscomau.app.repository

import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.repositories.FileRepositoryImpl

class MEFileRepositoryImpl(appConfig: NKAppConfig,
                           memoryCache: MemoryCache,
                           network: Network,
                           parser: SavedFileParser,
                           persistenceManager: PersistenceManager,
                           timeProvider: TimeProvider,
                           domain: String) : FileRepositoryImpl(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, domain) {
    // The file name is the second-to-last path segment of the url
    override fun getFileName(url: String): String {
        // For "a/b/c.json" the split gives [a, b, c.json], so the name is "b"; a trailing slash
        // adds an empty last element, so "a/b/" also gives "b".
        val list = url.split("/")
        // A url with no slash splits into one element, so an empty name is returned instead of
        // indexing out of range.
        if (list.size < 2) return ""
        return list[list.size - 2]
    }
}
