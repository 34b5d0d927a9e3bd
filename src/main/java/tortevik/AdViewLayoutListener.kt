/*
 * Defers an ad request until an AdView has been laid out. It is attached as a layout-change
 * listener. On the first layout callback it detaches itself and builds a targeting bundle from the
 * ad position, an optional "story" page type and the route-derived secN keys. It then logs the
 * targeting and loads the ad into the AdView it was given.
 */
package tortevik

import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.logging2.Logger2

class AdViewLayoutListener(
    private val route: String?,
    private val adView: AdView,
    private val adPosition: String?,
    private val excludePageType: Boolean,
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot request, because later layout passes would
        // otherwise call loadAd again.
        view?.removeOnLayoutChangeListener(this)

        val params = targetingParams(route)
        val bundle = Bundle().apply {
            putString("ad_position", adPosition)
            if (!excludePageType) putString("pagetype", "story")
            params.forEach { (k, v) -> putString(k, v) }
        }
        Logger2.forest.info(
            "AdvertiserViewV2 targeting route=%s params=%s",
            route,
            params
        )
        val request =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        adView.loadAd(request)
    }
}
