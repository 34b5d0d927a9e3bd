/*
 * Delegates a reading list to RecentSearchStore, so items are saved, read and cleared as recent
 * searches using the given Context.
 */
package app.analytics

import android.content.Context
import app.ui.util.RecentSearchStore

class ReadingList(private val context: Context) {
    fun clearItems() {
        RecentSearchStore.clear()
    }

    fun getItems(): List<String> {
        return RecentSearchStore.getRecentSearches(context)
    }

    fun addItem(item: String) {
        RecentSearchStore.addRecentSearch(item, context)
    }
}
