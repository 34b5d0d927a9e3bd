/*
 * Ad Manager variant of the provider: it swaps in AdManagerAdRequest.Builder so buildAdRequest
 * produces Ad Manager requests, and creates AdManagerAdView for loadAd. Interstitials load through
 * AdManagerInterstitialAd, with results reported by the shared adapter.
 */
package com.sylavel.ads.google.providers

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.sylavel.ads.google.adunits.DFPAdUnit
import com.sylavel.newskit.ads.InterstitialLoadListener

import timber.log.Timber

open class DFPAdProvider<T : DFPAdUnit>(
        adUnitType: Class<T>,
        isDevMode: Boolean,
        adSizeMappings: Map<String, AdSize>
    ) : AdMobAdProvider<T>(adUnitType, isDevMode, adSizeMappings) {

    /**
     * configure still runs on this builder, so contentURL is applied to Ad Manager requests too.
     */
    override fun adRequestBuilder(): AdRequest.Builder = AdManagerAdRequest.Builder()

    override fun createAdMobView(context: Context) = AdManagerAdView(context)

    override fun prepareInterstitialAd(context: Context, adUnit: T, listener: InterstitialLoadListener?) {
        Timber.d("DFPAdProvider Interstitial ad %s", adUnit)
        // A null unitId skips loading without calling the listener.
        adUnit.unitId?.let {
            AdManagerInterstitialAd.load(context, it, buildAdRequest(context, adUnit), InterstitialLoadListenerAdapter(adUnit, listener))
        }
    }
}
