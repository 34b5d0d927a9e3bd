/*
 * Stores recent searches as a single string in private SharedPreferences, with items joined by a
 * separator character, oldest first and newest last. The preferences object is fetched with the
 * first non-null context and cached in the singleton. Until another method has run once, clear()
 * therefore does nothing.
 */
package app.ui.util

import android.content.Context
import android.content.SharedPreferences

object RecentSearchStore {
    private var prefs: SharedPreferences? = null

    private fun getEditor(context: Context?): SharedPreferences.Editor? {
        ensurePrefs(context)
        return prefs?.edit()
    }

    private fun ensurePrefs(context: Context?) {
        if (prefs == null)
            prefs = context?.getSharedPreferences(
                "COMMON_UI_PREFERENCES",
                Context.MODE_PRIVATE
            )
    }

    fun clear() {
        prefs?.edit()?.remove("recent_searched_items")?.apply()
    }

    fun getRecentSearches(context: Context): List<String> {
        ensurePrefs(context)
        val it: String? = prefs?.getString("recent_searched_items", null)
        return if (it != null) {
            val list: List<String> = it.split("\u2561")
            // distinct keeps the first occurrence of each item and drops later repeats.
            if (list.isNotEmpty()) list.distinct().toList() else listOf(it)
        } else {
            listOf()
        }
    }

    fun addRecentSearch(item: String, context: Context) {
        val editor: SharedPreferences.Editor? = getEditor(context)
        prefs?.getString("recent_searched_items", null)?.let {
            val list = it.split("\u2561").distinct().toMutableList()
            if (list.isNotEmpty()) {
                // Re-adding the item that is already newest leaves the stored string unchanged.
                if(list.last() == item) return
                list.remove(item)
            }

            // An existing item moves to the end: with stored items a then b and new item a, the
            // list becomes [b] and the output is b, separator, a.
            val output: String = list.joinToString("\u2561") + "\u2561" + item
            editor?.putString("recent_searched_items", output)?.apply()
        } ?: editor?.putString("recent_searched_items", item)?.apply()
    }
}
