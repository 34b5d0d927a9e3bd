/*
 * Fetches a theater's collections for the given screens. Each collection then gets its own
 * coroutine, which reports the collection and loads and reports its screen articles. Article
 * failures are logged per collection, and the call returns after awaiting every coroutine in
 * order.
 */
package com.sylavel.newskit.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun CoroutineScope.prefetchTheater(manager: OfflineManagerImpl, screens: List<String>, theater: String, domain: String) = manager.collectionRepository.obtainList(
        screens,
        manager.requestParamsBuilder.buildParams(theater),
        domain).map { c ->
    async {
        // This runs outside the try, so its failures skip the logging below.
        manager.collectionLoaded(c)
        try {
            // A missing container or id list leaves this list empty, which is still passed to
            // obtainList.
            var screenIds = listOf<String>()
            if (c.container != null) {
                screenIds = c.container!!.screenIds ?: listOf<String>()
            }
            manager.articleRepository.obtainList(
                    screenIds,
                    manager.requestParamsBuilder.buildParams(c.id),
                    domain)
                    .forEach { a -> manager.articleLoaded(a) }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load articles ${e.message}")
        }
    }
}.map { it.await() }
