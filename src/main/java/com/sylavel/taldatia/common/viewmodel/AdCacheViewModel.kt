/*
 * Keeps created AdViews in an LruCache keyed by article and placement, so repeated requests return
 * the same view. getOrCreateAdView builds a missing view through AdViewFactory, using the resource
 * provider's ad unit ID and targeting derived from the route path, then stores it. onCleared
 * destroys and removes every cached view.
 */
package com.sylavel.taldatia.common.viewmodel

import app.ads.AdPlacement
import com.google.android.gms.ads.AdSize
import app.webview2.AdViewFactory
import android.content.Context
import androidx.lifecycle.ViewModel
import appconfig.ResourceProvider as AppResourceProvider
import app.cache.LruCache
import com.google.android.gms.ads.AdView

class AdCacheViewModel(private val googleAdsManager: AdViewFactory, private val appResourceProvider: AppResourceProvider) : ViewModel() {
    private val adViewCache = LruCache<String, AdView>(10)

    private fun clearAdViews() {
        // Keys are copied first so that entries can be removed while looping over them.
        val keys = adViewCache.keys.toSet()
        synchronized(adViewCache) {
            keys.forEach { key ->
                adViewCache[key]?.destroy()
                adViewCache.remove(key)
            }
        }
    }

    // Turns the path segments (without "app-route") into sec1, sec2, ... targeting entries
    private fun buildTargeting(path: String?): Map<String, String> =
        path?.split("/")
            ?.filterNot { it == "app-route" }
            ?.mapIndexed { index, segment -> "sec${index + 1}" to segment }
            ?.toMap()
            ?: emptyMap()

    fun getOrCreateAdView(
        activity: Context,
        placement: AdPlacement,
        path: String?,
        articleId: String,
        adsSize: AdSize = AdSize.MEDIUM_RECTANGLE,
        adPosition: String = "1",
        pageType: String = "story",
    ): AdView {
        // The key joins articleId with placement's string form. A later call with the same pair
        // returns the cached view, keeping the size, position, page type and targeting of the
        // first call.
        val key = articleId + placement
        return adViewCache[key] ?: googleAdsManager.createAdView(
            activity = activity,
            adsUnitId = appResourceProvider.getAdUnitId(),
            adSize = adsSize,
            adPosition = adPosition,
            pagetype = pageType,
            customParams = buildTargeting(path)
        ).also { adViewCache[key] = it }
    }

    override fun onCleared() {
        clearAdViews()
        super.onCleared()
    }
}
