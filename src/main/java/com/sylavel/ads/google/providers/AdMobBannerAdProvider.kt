/*
 * Banner variant of the provider: the base loadAd gets a plain AdView, and interstitials load
 * through InterstitialAd with the request from buildAdRequest. Load results reach the caller
 * through InterstitialLoadListenerAdapter.
 */
package com.sylavel.ads.google.providers

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.sylavel.ads.google.adunits.AdMobBannerAdUnit
import com.sylavel.newskit.ads.InterstitialLoadListener

import timber.log.Timber

open class AdMobBannerAdProvider<T : AdMobBannerAdUnit>(
    adUnitType: Class<T>,
    isDevMode: Boolean,
    adSizeMappings: Map<String, AdSize>
) : AdMobAdProvider<T>(adUnitType, isDevMode, adSizeMappings) {

    override fun createAdMobView(context: Context) = AdView(context)

    override fun prepareInterstitialAd(context: Context, adUnit: T, listener: InterstitialLoadListener?) {
        Timber.d("AdMobBannerAdProvider %s", adUnit)
        // With a null unitId nothing loads and the listener is never called, unlike loadAd, which
        // reports onError.
        adUnit.unitId?.let {
            InterstitialAd.load(context, it, buildAdRequest(context, adUnit), InterstitialLoadListenerAdapter(adUnit, listener))
        }
    }
}
