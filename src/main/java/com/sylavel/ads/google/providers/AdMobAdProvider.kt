/*
 * Turns an AdMobAdUnit into a Google Mobile Ads view that starts loading, leaving subclasses to
 * supply the concrete view, the request builder and interstitial loading. loadAd creates the view,
 * sets its unit ID, picks the ad size from adSizeMappings by the unit's size key, attaches an
 * adapter for the caller's listener, then loads a request from buildAdRequest. buildAdRequest
 * applies the unit's content URL and, in dev mode, requires the device to be a registered test
 * device. The two adapter classes forward SDK load callbacks to the app's listener types.
 * cleanupAd and getPlaceholderResource handle teardown and the drawable shown in place of an ad.
 */
package com.sylavel.ads.google.providers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sylavel.ads.google.R
import com.sylavel.ads.google.adunits.AdMobAdUnit
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.Interstitial
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.providers.AdProvider

import timber.log.Timber

abstract class AdMobAdProvider<T : AdMobAdUnit>(
    adUnitType: Class<T>,
    protected val isDevMode: Boolean,
    protected val adSizeMappings: Map<String, AdSize>
) : AdProvider<T>(adUnitType) {

    /**
     * loadAd configures and loads whatever view this returns.
     */
    protected abstract fun createAdMobView(context: Context): BaseAdView

    /**
     * Subclasses may return a different builder type; buildAdRequest still runs configure on it.
     */
    protected open fun adRequestBuilder(): AdRequest.Builder = AdRequest.Builder()

    override fun loadAd(context: Context, adUnit: T, listener: AdLoadListener?): View {
        val result: BaseAdView
        // A missing unitId reports onError at once and creates no SDK view, so a later cleanupAd
        // on the returned plain View does nothing.
        if (adUnit.unitId == null) {
            Timber.e("Cannot load AdMob ad with an empty unitId")
            listener?.onError()
            // return an empty view so callers still get a non-null result
            return View(context)
        }
        result = createAdMobView(context)
        // Set prerequisite data
        result.adUnitId = adUnit.unitId!!
        // A size key with no entry in adSizeMappings yields null here.
        result.adSize = adSizeMappings[adUnit.size]
        // The adapter is attached before loadAd so no load callback can be missed.
        result.adListener = AdListenerAdapter(listener)
        result.loadAd(buildAdRequest(context, adUnit))

        return result
    }

    /**
     * Used by loadAd and by subclasses' interstitial loading. With isDevMode false the check is
     * skipped; with isDevMode true on a device not registered as a test device, this throws
     * instead of returning a request.
     */
    protected fun buildAdRequest(context: Context, adUnit: T): AdRequest {
        return adRequestBuilder().configure(adUnit).build().also {
            val disableTestDeviceMode = !isDevMode || it.isTestDevice(context)
            if (!disableTestDeviceMode) {
                throw RuntimeException("Failed to register test device")
            }
        }
    }

    /**
     * Only contentURL is applied; a null URL leaves the builder unchanged, and category is not
     * used here.
     */
    protected fun AdRequest.Builder.configure(adUnit: T) = apply {
        adUnit.contentURL?.let {
            setContentUrl(it)
        }
    }

    override fun cleanupAd(adView: View) {
        // Views that are not BaseAdView, such as the placeholder View from loadAd, are ignored.
        val adUniversal = adView as? BaseAdView
        adUniversal?.destroy()
    }

    override fun getPlaceholderResource(context: Context, adSize: String): Drawable {
        var drawableResId: Int
        var sizeRect: Rect
        // Each named size and its WxH string pick the same drawable and bounds, e.g. "300x250"
        // gives the medium rectangle drawable with bounds 300 by 250. Unknown strings fall back to
        // the generic drawable at 320 by 50.
        when (adSize) {
            "banner", "320x50" -> {
                drawableResId = R.drawable.placeholder_ad_banner
                sizeRect = Rect(0, 0, 320, 50)
            }
            "large_banner", "320x100" -> {
                drawableResId = R.drawable.placeholder_ad_large_banner
                sizeRect = Rect(0, 0, 320, 100)
            }
            "medium_rectangle", "300x250" -> {
                drawableResId = R.drawable.placeholder_ad_medium_rectangle
                sizeRect = Rect(0, 0, 300, 250)
            }
            "full_banner", "468x60" -> {
                drawableResId = R.drawable.placeholder_ad_full_banner
                sizeRect = Rect(0, 0, 468, 60)
            }
            "leaderboard", "728x90" -> {
                drawableResId = R.drawable.placeholder_ad_leaderboard
                sizeRect = Rect(0, 0, 728, 90)
            }
            "wide_skyscraper", "160x600" -> {
                drawableResId = R.drawable.placeholder_ad_wide_skyscraper
                sizeRect = Rect(0, 0, 160, 600)
            }
            else -> {
                drawableResId = R.drawable.placeholder_ad
                sizeRect = Rect(0, 0, 320, 50)
            }
        }
        // If the resource cannot be resolved, this throws an exception that names the requested
        // size.
        return ContextCompat.getDrawable(context, drawableResId)?.apply {
            bounds = sizeRect
        } ?: throw RuntimeException("cannot create placeholder drawable for size = $adSize")
    }

    /**
     * Maps the SDK load outcome to onSuccess or onError; with a null listener the events are
     * dropped.
     */
    open class AdListenerAdapter(private val listener: AdLoadListener?) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            listener?.onError()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            listener?.onSuccess()
        }
    }

    /**
     * Inner so it can take the provider's unit type; a loaded ad is wrapped in an Interstitial
     * whose show delegates to the SDK ad.
     */
    open inner class InterstitialLoadListenerAdapter(val adUnit: T, val interstitialLoadListener: InterstitialLoadListener?) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            interstitialLoadListener?.onInterstitialLoadError()
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            interstitialLoadListener?.onInterstitialLoaded(object : Interstitial {
                override fun show(activity: Activity) {
                    ad.show(activity)
                }
            })
        }
    }
}
