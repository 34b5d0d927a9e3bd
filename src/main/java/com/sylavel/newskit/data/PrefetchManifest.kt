/*
 * Prefetches what a force-fetched manifest lists: publications, issues, collections and articles
 * load concurrently as child coroutines of the caller's scope. Meanwhile, manifest images are
 * prefetched one by one on the calling coroutine. The function returns only after every started
 * loader is awaited.
 */
package com.sylavel.newskit.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun CoroutineScope.prefetchManifest(manager: OfflineManagerImpl) {
    // A null manifest ends the prefetch before any loader starts.
    val manifest = manager.manifestRepository.obtainForceFetch("") ?: return

    val publicationLoaders = manifest.publications?.map { item ->
        async {
            // Items rejected here still get a Deferred that completes without a request.
            if (manager.isValidManifestItem(item)) {
                try {
                    manager.appRepository.obtainForceFetch(item.id!!)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to load app: ${e.message}")
                }
            }
        }
    }
    val issueLoaders = manifest.issues?.map { item ->
      async {
        fetchManifestEdition(manager, item)
      }
    }

    val collectionLoaders = async {
        fetchManifestCollections(manifest, manager)
    }

    val articleLoaders = async {
        fetchManifestArticles(manifest, manager)
    }

    // Entries without a url are dropped, and a failing image is logged without stopping the rest.
    manifest.images?.mapNotNull { it.url }?.forEach { url ->
        try {
            manager.imageLoader.prefetchImage(manager.context, url, null)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load image for $url: ${e.message}")
        }
    }

    publicationLoaders?.forEach { it.await() }
    issueLoaders?.forEach { it.await() }
    collectionLoaders.await()
    articleLoaders.await()
}
