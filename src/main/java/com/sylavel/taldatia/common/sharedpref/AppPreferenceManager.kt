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

    /** Whether the user holds the premium (DTTV) status. */
    fun isPremium(): Boolean = prefs.getBoolean(KEY_PREMIUM_STATUS, false)

    /** The premium status now, then each change of it. */
    fun premiumStatusFlow(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_PREMIUM_STATUS) trySend(isPremium())
        }
        trySend(isPremium())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The ids of the DTTV "must watch" carousel videos, in order. */
    fun saveCarouselIds(ids: List<String>) {
        prefs.edit().putString(KEY_CAROUSEL_IDS, ids.joinToString(",")).apply()
    }

    private companion object {
        const val KEY_SPLASH_IMAGE_URL = "splash_image_url"
        const val KEY_PREMIUM_STATUS = "premium_status"
        const val KEY_CAROUSEL_IDS = "dttv_carousel_ids"
    }
}
