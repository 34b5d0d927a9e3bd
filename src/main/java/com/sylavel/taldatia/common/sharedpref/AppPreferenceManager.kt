package com.sylavel.taldatia.common.sharedpref

import android.content.Context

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

    private companion object {
        const val KEY_SPLASH_IMAGE_URL = "splash_image_url"
    }
}
