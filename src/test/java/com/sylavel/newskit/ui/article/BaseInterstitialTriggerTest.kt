/*
 * Tests BaseInterstitialTrigger through subclasses that supply their own ad units. The first test
 * uses a config with no ad manager: an unnamed unit and then a "dfp" unit both fail, and the
 * listener hears a single error. The second test registers a fake "house" ad network that only
 * stores each load's listener, so the test decides when each load ends. It asks for a show during
 * a load that then fails, and checks that the next successful load is not shown.
 */
package com.sylavel.newskit.ui.article

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.ads.AdInfoProvider
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.Interstitial
import com.sylavel.newskit.ads.InterstitialLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.newsKitBuilder
import com.sylavel.newskit.newsKitConfig
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// NewsKit: an article's interstitial loads from its ad units in turn; a unit that cannot load passes
// on to the next, and when none loads the screen is told.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseInterstitialTriggerTest {

    @Test
    fun aUnitWithoutANamePassesOnToTheNextUnit() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val trigger = object : BaseInterstitialTrigger(activity, newsKitConfig("http://localhost")) {
            override fun getInterstitialAdUnits(vendorExtensions: VendorExtensions?) =
                mutableListOf(AdUnit(), AdUnit().apply { name = "dfp" })
        }
        val told = mutableListOf<String>()

        trigger.prepareInterstitialAd(activity, null, object : AdLoadListener {
            override fun onSuccess() { told += "loaded" }
            override fun onError() { told += "failed" }
        })

        // Neither unit loads, and the listener is told exactly once, with an error and no success.
        assertEquals(listOf("failed"), told)
    }

    @Test
    fun aShowAskedForDuringALoadThatFailsIsNotCarriedToTheNextLoad() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ad network answers each load when the test says so.
        val loads = mutableListOf<InterstitialLoadListener>()
        val network = object : AdProvider<AdUnit>(AdUnit::class.java) {
            override fun getPlaceholderResource(context: Context, adSize: String) = TODO()
            override fun loadAd(context: Context, adUnit: AdUnit, listener: AdLoadListener?) = TODO()
            override fun cleanupAd(adView: View) = Unit
            override fun prepareInterstitialAd(context: Context, adUnit: AdUnit, listener: InterstitialLoadListener?) {
                loads += listener!!
            }
        }
        // The network is registered under "house", the name of the trigger's only unit. The
        // advertising id is just an empty string.
        val config = newsKitBuilder("http://localhost")
            .adManager(object : AdInfoProvider { override fun getAdvertisingId(context: Context) = Single.just("") }, mapOf("house" to network))
            .build()
        val trigger = object : BaseInterstitialTrigger(activity, config) {
            override fun getInterstitialAdUnits(vendorExtensions: VendorExtensions?) = mutableListOf(AdUnit().apply { name = "house" })
        }
        val shown = mutableListOf<Activity>()
        val listener = object : AdLoadListener {
            override fun onSuccess() = Unit
            override fun onError() = Unit
        }

        // The first load starts and stays pending until the test ends it.
        trigger.prepareInterstitialAd(activity, null, listener)
        // A show is asked for while that load is still pending.
        trigger.showInterstitialAd(activity)
        // The pending load fails, which should drop the show request.
        loads.last().onInterstitialLoadError()
        trigger.prepareInterstitialAd(activity, null, listener)
        loads.last().onInterstitialLoaded(object : Interstitial { override fun show(activity: Activity) { shown += activity } })

        // An empty list means the show asked for during the failed load was not carried over to
        // this one.
        assertEquals(emptyList<Activity>(), shown)
    }
}
