package com.news.c3po.data

import android.content.Context
import com.google.gson.Gson
import com.news.c3po.UserPreference

/**
 * The reader's preference (followed facets, local area) kept on the device as JSON; before the
 * first save it is the anonymous one.
 */
class C3poPreference(context: Context) {

    private val prefs = context.getSharedPreferences("c3po_preference", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun load(): UserPreference =
        prefs.getString(KEY, null)?.let { gson.fromJson(it, UserPreference::class.java) }
            ?: UserPreference.mock4Anonymous()

    fun save(preference: UserPreference) {
        prefs.edit().putString(KEY, gson.toJson(preference)).apply()
    }

    private companion object {
        const val KEY = "user_preference"
    }
}
