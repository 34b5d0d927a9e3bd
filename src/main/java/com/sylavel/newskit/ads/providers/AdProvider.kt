/*
 * Defines what an ad network plugs in, typed by the ad unit class it serves: a placeholder
 * drawable for a size, a view that loads a banner, release of that view, and preparation of
 * interstitials.
 */
package com.sylavel.newskit.ads.providers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit

abstract class AdProvider<T: AdUnit> (
    val adUnitType: Class<T>
) {
    abstract fun getPlaceholderResource(context: Context, adSize: String): Drawable

    abstract fun loadAd(context: Context, adUnit: T, listener: AdLoadListener?): View

    abstract fun cleanupAd(adView: View)

    abstract fun prepareInterstitialAd(context: Context, adUnit: T, listener: InterstitialLoadListener?)
}
