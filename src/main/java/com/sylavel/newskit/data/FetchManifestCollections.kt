/*
 * Loads the collections a manifest lists through the collection repository, returning that result,
 * or Unit after logging any exception.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Manifest
import timber.log.Timber

internal suspend fun fetchManifestCollections(
    manifest: Manifest,
    impl: OfflineManagerImpl
): Any {
    return try {
        // A null collection list gives an empty id list, and entries without an id are skipped.
        val ids = manifest.collections?.mapNotNull { it.id } ?: emptyList()
        impl.collectionRepository.obtainList(ids, impl.collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load collections: ${e.message}")
        Unit
    }
}
