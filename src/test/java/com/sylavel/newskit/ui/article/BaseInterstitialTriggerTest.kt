package com.sylavel.newskit.ui.article

import android.app.Activity
import android.app.Application
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.ads.AdLoadListener
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.newsKitConfig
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

        assertEquals(listOf("failed"), told)
    }
}
