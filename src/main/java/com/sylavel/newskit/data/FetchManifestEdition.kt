/*
 * Force-fetches the edition a manifest item names, but only when the manager accepts the item, and
 * logs any exception instead of throwing it.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.ManifestItem
import timber.log.Timber

internal suspend fun fetchManifestEdition(
    impl: OfflineManagerImpl,
    item: ManifestItem
) {
    if (impl.isValidManifestItem(item)) {
        try {
            // load edition
            impl.editionRepository.obtainForceFetch(item.id!!)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load edition: ${e.message}")
        }
    }
}
