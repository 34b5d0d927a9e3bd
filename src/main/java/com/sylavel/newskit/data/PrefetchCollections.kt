/*
 * Force-fetches the app for a publication, then loads the collections behind its menu items that
 * pass the manager's filter. For each loaded collection it starts an async job that loads the
 * articles that collection shows. The manager is told about the app, each collection and each
 * article as they load. Errors while loading collections, or while loading one collection's
 * articles, are logged and skipped.
 */
package com.sylavel.newskit.data

import com.news.screens.models.base.App
import com.sylavel.newskit.data.api.model.Collection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun CoroutineScope.prefetchCollections(
    impl: OfflineManagerImpl,
    publicationId: String
) {
    // When the app fetch returns null, the function returns before the manager is told anything.
    val app: App<*> = impl.appRepository.obtainForceFetch(publicationId) ?: return
    impl.applicationLoaded(app)

    val collectionIds = app.getMenuItems().map { it.id }.filter { impl.shouldPrefetchMenuItem(it) }

    val collections = try {
        impl.collectionRepository.obtainList(collectionIds, impl.collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load collections: ${e.message}")
        // An empty list here means no article jobs are started.
        emptyList<Collection>()
    }

    val collectionJobs: List<Deferred<Unit>> = collections.map { collection ->
        async {
            impl.collectionLoaded(collection)
            val itemIds = collection.container?.screenIds ?: emptyList()

            // load the articles shown by this collection
            try {
                val articleParams = impl.requestParamsBuilder.buildParams(collection.id)
                val articles = impl.articleRepository.obtainList(itemIds, articleParams)
                articles.forEach { article ->
                    impl.articleLoaded(article)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load articles: ${e.message}")
            }
        }
    }

    // Awaiting every job keeps this function suspended until all collections' article loads
    // finish.
    collectionJobs.map { it.await() }
}
