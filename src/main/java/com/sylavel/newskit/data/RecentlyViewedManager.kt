/*
 * Keeps a most-recent-first list of article metadata as a single JSON string in SharedPreferences.
 * Each read of items parses that string with Gson into metadataClass, and each add rewrites the
 * whole string. The length cap comes from the app config unless a value is passed in.
 */
package com.sylavel.newskit.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.news.screens.util.extensions.parseList
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.article.StoredArticleMetadata

open class RecentlyViewedManager @JvmOverloads constructor(val metadataClass: Class<out StoredArticleMetadata>,
                            val gson: Gson,
                            val sharedPreferences: SharedPreferences,
                            appConfig: NKAppConfig,
                            val recentlyViewedArticleLimit: Int = appConfig.recentlyViewedArticlesLimit) {
    companion object {
        const val RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY = "recently-viewed-articles-json"
    }

    /**
     * Reads from preferences on every access, and a missing key parses as an empty list.
     */
    open val items: List<StoredArticleMetadata>
        get() = gson.parseList(sharedPreferences.getString(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY, "[]") ?: "[]", metadataClass)

    open fun add(metadata: StoredArticleMetadata) {
        val items = items.toMutableList()
        // Dropping any entry with the same id before inserting means a re-viewed article moves to
        // the front instead of appearing twice. With a limit of 3, adding B to [A, B, C] gives [B,
        // A, C], and adding D gives [D, A, B].
        items.removeAll { it.id == metadata.id }
        items.add(0, metadata)
        val newList = if (items.size > recentlyViewedArticleLimit) items.take(recentlyViewedArticleLimit) else items
        sharedPreferences
                .edit()
                .putString(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY, gson.toJson(newList))
                .apply()
    }

    open fun clear() {
        // Removing the key makes items return an empty list afterwards.
        sharedPreferences.edit().remove(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY).apply()
    }
}
