package com.sylavel.taldatia.common.sharedpref

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's own settings kept in one preferences file.
 */
class AppPreferenceManager(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** The URL of the splash image saved last; "" clears it. */
    fun saveSplashImageUrl(url: String) {
        prefs.edit().putString(KEY_SPLASH_IMAGE_URL, url).apply()
    }

    fun savedSplashImageUrl(): String? = prefs.getString(KEY_SPLASH_IMAGE_URL, null)

    /** The key of each setting changed in this file, from now on. */
    fun observePreferences(): Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val KEY_SPLASH_IMAGE_URL = "splash_image_url"
    }
}
