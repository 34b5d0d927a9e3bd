/*
 * Prefetches content for offline use: it force-fetches the app for a publication, loads theaters
 * for the menu items that pass shouldPrefetchMenuItem, then loads article theaters for every
 * screen of each collection theater. Each loaded object is handed to applicationLoaded,
 * collectionLoaded or articleLoaded as it arrives. Collections run concurrently, and so do the
 * screens within each collection, and coroutineScope returns only after every child job has
 * finished.
 */
package com.sylavel.newskit.data

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal suspend fun OfflineManagerImpl.prefetchTheaters(publicationId: String): Unit = coroutineScope {
    // If the forced fetch yields null, nothing is prefetched and no callback fires.
    val app = appRepository.obtainForceFetch(publicationId) ?: return@coroutineScope
    applicationLoaded(app)

    val menuItemIds = app.getMenuItems().map { it.id }.filter { menuItemId ->
        shouldPrefetchMenuItem(menuItemId)
    }

    // A failure here is logged and replaced by an empty list, so the function ends normally with
    // no collections processed.
    val theaters = try {
        theaterRepository.obtainList(menuItemIds, collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load theaters: ${e.message}")
        listOf<Theater<*, *>>()
    }

    // Each collection theater loads its screens in parallel, and each screen loads its articles in parallel
    theaters.map { theater ->
        async {
            val collectionTheater = theater as BaseCollectionTheater
            collectionLoaded(collectionTheater)

            // A collection with null screens ends its job with null, after collectionLoaded has
            // already run for it.
            val screens = collectionTheater.screens ?: return@async null
            screens.map { screen ->
                async {
                    // Ids from all ScreenOwner frames are flattened into one list, so owners with
                    // [a, b] and [c] give [a, b, c].
                    val ids = screen.frames.mapNotNull { it as? ScreenOwner }.map { screenOwner ->
                        screenOwner.screenIds
                    }.flatten()

                    try {
                        val articleTheaters = theaterRepository.obtainList(ids, requestParamsBuilder.buildParams(screen.id))

                        for (articleTheater in articleTheaters) {
                            articleLoaded(articleTheater as BaseArticleTheater)
                        }
                    } catch (e: Exception) {
                        // The failure stays local to this screen and does not cancel sibling
                        // screens or other collections.
                        Timber.e(e, "Failed to load articles: ${e.message}")
                    }
                }
            }.map { it.await() }
        }
    }.map { it.await() }
}
