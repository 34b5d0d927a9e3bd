/*
 * Callback that receives the loaded Interstitial to show later, or a load error with no details.
 */
package com.sylavel.newskit.ads

interface InterstitialLoadListener {

    fun onInterstitialLoaded(interstitial: Interstitial)

    fun onInterstitialLoadError()
}
