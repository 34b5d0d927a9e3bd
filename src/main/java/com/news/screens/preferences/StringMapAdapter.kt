/*
 * Stores a string-to-string map in SharedPreferences as one JSON string under the given key, and
 * parses it back with Gson on read.
 */
package com.news.screens.preferences

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A string map adapter.
 *
 * @constructor Constructs a string map adapter.
 */
class StringMapAdapter : Preference.Adapter<Map<String, @JvmSuppressWildcards String>> {

    private val gson by lazy { Gson() }

    /**
     * The anonymous TypeToken subclass keeps the generic map type, which erasure would otherwise
     * drop.
     */
    private val type by lazy { object : TypeToken<Map<String, String>>() {}.type }

    override fun get(key: String, preferences: SharedPreferences): Map<String, String> {
        val json = preferences.getString(key, null)
        // A missing key gives null JSON, Gson returns null for it, and the result falls back to an
        // empty map.
        return gson.fromJson<Map<String, String>?>(json, type) ?: emptyMap()
    }

    override fun set(key: String, value: Map<String, String>, editor: SharedPreferences.Editor) {
        editor.putString(key, gson.toJson(value))
    }
}
