/*
 * Builds banner AdView instances that start loading as soon as they are created. createAdView sets
 * the unit and size, attaches a listener that only logs load failures, and loads a request from
 * buildRequest. buildRequest packs the position, page type and any caller key-value pairs into the
 * extras bundle sent through the AdMob adapter.
 */
package app.webview2

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.logging2.Logger2

class AdViewFactory(private val context: Context) {

    private fun buildRequest(
        context: Context,
        adPosition: String = "1",
        pagetype: String = "story",
        omitPageType: Boolean = false,
        customParams: Map<String, String> = emptyMap()
    ): AdRequest {
        val bundle = Bundle().apply {
            putString("ad_position", adPosition)
            if (!omitPageType) {
                putString("pagetype", pagetype)
            }
            // Custom pairs are written after the fixed keys, so a custom "pagetype" of "home"
            // replaces a passed page type of "story". With an empty map only ad_position and
            // pagetype are sent.
            if (customParams.isNotEmpty()) {
                customParams.forEach { (key, value) -> putString(key, value) }
            }
        }
        return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build().also {
            it.isTestDevice(context)
        }
    }

    fun createAdView(
        activity: Context,
        adsUnitId: String,
        adSize: AdSize,
        adPosition: String,
        pagetype: String,
        customParams: Map<String, String>
    ): AdView {
        return AdView(activity).apply {
            adUnitId = adsUnitId
            setAdSize(adSize)
            adListener = object : AdListener() {
                // Load failures are only logged; the view stays in place without an ad and nothing
                // here retries the load.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)

                    Logger2.verbose("onAdFailedToLoad, with code=${error.code} - message=${error.message}")
                }
            }
            loadAd(
                buildRequest(
                    activity,
                    adPosition = adPosition,
                    pagetype = pagetype,
                    omitPageType = false,
                    customParams = customParams
                )
            )
        }
    }

}
