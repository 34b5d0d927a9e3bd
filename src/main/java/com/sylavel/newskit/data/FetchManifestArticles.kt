/*
 * Loads the articles a manifest lists through the article repository, returning that result, or
 * Unit after logging any exception.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Manifest
import timber.log.Timber

internal suspend fun fetchManifestArticles(
    manifest: Manifest,
    impl: OfflineManagerImpl
): Any {
    return try {
        // A null article list gives an empty id list, and entries without an id are skipped.
        val ids = manifest.articles?.mapNotNull { it.id } ?: emptyList()
        impl.articleRepository.obtainList(ids, impl.defaultArticleParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load articles: ${e.message}")
        Unit
    }
}
