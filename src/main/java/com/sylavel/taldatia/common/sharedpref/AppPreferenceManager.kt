package com.sylavel.taldatia.common.sharedpref

import android.content.Context
import android.content.SharedPreferences
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.handset.utils.AppPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's own settings kept in one preferences file.
 */
class AppPreferenceManager(private val context: Context) {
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

    /** The key of each setting changed in this file, from now on. */
    fun observePreferences(): Flow<String?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun hasGamesTabBeenClicked(): Boolean = prefs.getBoolean(KEY_GAMES_TAB_CLICKED, false)

    fun markGamesTabClicked() {
        prefs.edit().putBoolean(KEY_GAMES_TAB_CLICKED, true).apply()
    }

    /** Keeps the ids of the DTTV carousel's videos that the Watch tab loaded last. */
    fun saveCarouselIds(ids: List<String>) {
        prefs.edit().putString(KEY_DTTV_CAROUSEL_IDS, ids.joinToString(",")).apply()
    }

    /** The saved DTTV carousel video ids, then each new list as it is saved. */
    fun dttvVideos(): Flow<List<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_DTTV_CAROUSEL_IDS) trySend(carouselIds())
        }
        trySend(carouselIds())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The site map stored by the last start, or null before the first one stored it. */
    fun getSiteMap(): SiteMap? = AppPreferences.getSiteMap(context)

    private fun carouselIds(): List<String> =
        prefs.getString(KEY_DTTV_CAROUSEL_IDS, null)?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()

    private companion object {
        const val KEY_SPLASH_IMAGE_URL = "splash_image_url"
        const val KEY_PREMIUM_STATUS = "premium_status"
        const val KEY_GAMES_TAB_CLICKED = "games_tab_clicked"
        const val KEY_DTTV_CAROUSEL_IDS = "dttv_carousel_ids"
    }
}
