package com.sylavel.ads.google

import android.content.Context
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.news.screens.util.Util
import com.sylavel.ads.google.adunits.AdMobBannerAdUnit
import com.sylavel.ads.google.adunits.DFPAdUnit
import com.sylavel.ads.google.providers.AdMobBannerAdProvider
import com.sylavel.ads.google.providers.DFPAdProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.providers.AdProvider
import com.sylavel.newskit.extensions.NewskitAdExtension
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Accepts 3 parameters:
 *
 * 1. The current [Context]
 * 2. Whether or not the app is in dev mode
 * 3. [Map] of string to [AdSize]
 *
 * The [Context] is used to initialize the SDK[MobileAds.initialize]
 *
 * If the `smart_banner` size is not declared in the `adSizeMappings`, it is set to an
 * anchored adaptive banner [AdSize] for the current orientation.
 */
open class NewskitGoogleAdsExtension @JvmOverloads constructor(
    context: Context,
    private val isDevMode: Boolean,
    clientAdSizeMappings: Map<String, AdSize> = defaultAdUnitSizeMappings
) : NewskitAdExtension {

    /**
     * This is the client's mappings, plus "smart_banner" if the client left it out.
     */
    private val adSizeMappings: Map<String, AdSize>

    init {
        // This runs before the mappings are built.
        initializeAdMob(context, isDevMode)

        adSizeMappings = if (LEGACY_SMART_BANNER_SIZE_KEY !in clientAdSizeMappings) {
            // The client's map is copied rather than modified, so the shared defaults stay
            // unchanged.
            clientAdSizeMappings.toMutableMap().apply {
                put(LEGACY_SMART_BANNER_SIZE_KEY, buildAdaptiveAdSize(context))
            }
        } else {
            clientAdSizeMappings
        }
    }

    private fun initializeAdMob(context: Context, isTestDevice: Boolean) {
        // The flag lives in the companion and is shared by all instances. The SDK is set up only
        // once per process, and only the first instance's dev flag decides whether test devices
        // are registered.
        if (adMobInitialized.compareAndSet(false, true)) {
            MobileAds.initialize(context)
            if (isTestDevice) {
                registerTestDevices(context)
            }
        }
    }

    /**
     * This `protected open fun` allows a sub-class to override this and construct a custom map of
     * AdProviders.
     */
    protected open fun adProviders(): Map<String, AdProvider<*>> {
        return mapOf(
            // admob
            "admob-banner" to AdMobBannerAdProvider(
                AdMobBannerAdUnit::class.java,
                isDevMode, adSizeMappings
            ),

            // dfp
            "dfp-banner" to DFPAdProvider(
                DFPAdUnit::class.java,
                isDevMode, adSizeMappings
            )
        )
    }

    protected open fun getCurrentDeviceId(context: Context): String {
        // This is the MD5 of ANDROID_ID. Uppercasing with Locale.US keeps the hex letters
        // independent of the device locale.
        val deviceId = Util.md5(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        ).uppercase(Locale.US)
        return deviceId
    }

    override fun registerAdProviders(appConfigBuilder: NKAppConfig.Builder<*>) {
        // adProviders() is called here on each registration, so each call builds new provider
        // instances.
        appConfigBuilder.adManager(
            GoogleAdInfoProvider(),
            adProviders()
        )
    }

    /**
     * Adds this deviceId to the list of test devices when creating ad requests. This registers
     * it for all ad networks.
     *
     * You can use this to test implementing AdMob/DFP in your app.
     */
    protected open fun registerTestDevices(context: Context) {
        val currentDeviceId = getCurrentDeviceId(context)
        Timber.d("Debug Mode - Adding this device as a test device for ad request: $currentDeviceId")

        // The emulator is always included alongside this device.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf(
                    AdRequest.DEVICE_ID_EMULATOR,
                    currentDeviceId
                ))
                .build()
        )
    }

    companion object {

        /**
         * This is static so that repeated construction does not initialize the SDK again.
         */
        private val adMobInitialized = AtomicBoolean()

        const val LEGACY_SMART_BANNER_SIZE_KEY = "smart_banner"

        /**
         * By default, we use the Adaptive Ad size as the 'smart_banner'.
         *
         * This can be overridden by explicitly declaring the size for 'smart_banner' and adding it
         * to the [clientAdSizeMappings] of the constructor.
         */
        private fun buildAdaptiveAdSize(context: Context): AdSize {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            // The width is converted from pixels to dp, e.g. 1080 px / 2.625 density = 411 dp.
            val adWidth = (widthPixels / density).toInt()

            // The size is computed once, from the display width and orientation at construction
            // time.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

        /**
         * Each size is reachable both by its pixel dimensions and by a name, e.g. "300x250" and
         * "medium_rectangle".
         */
        val defaultAdUnitSizeMappings = mapOf(
            "320x50" to AdSize.BANNER,
            "banner" to AdSize.BANNER,
            "320x100" to AdSize.LARGE_BANNER,
            "large_banner" to AdSize.LARGE_BANNER,
            "468x60" to AdSize.FULL_BANNER,
            "full_banner" to AdSize.FULL_BANNER,
            "728x90" to AdSize.LEADERBOARD,
            "leaderboard" to AdSize.LEADERBOARD,
            "160x600" to AdSize.WIDE_SKYSCRAPER,
            "wide_skyscraper" to AdSize.WIDE_SKYSCRAPER,
            "300x250" to AdSize.MEDIUM_RECTANGLE,
            "medium_rectangle" to AdSize.MEDIUM_RECTANGLE,
            "fluid" to AdSize.FLUID
        )
    }

}
