package com.sylavel.ads.google

import com.google.android.gms.ads.AdSize
import com.sylavel.newskit.ads.adunits.AdUnit

/**
 * Gives an [AdSize] based on the `size` property of an [AdUnit], looked up in the
 * default size mappings of [NewskitGoogleAdsExtension].
 *
 * Instead of using this, when initializing the [NewskitGoogleAdsExtension], you should submit
 * a [Map] of all your ad sizes and names.
 */
@Deprecated(
        message = "Submit custom size mappings in NewskitGoogleAdsExtension constructor instead."
)
object GoogleAdUtils {

    /**
     * Returns null for a null unit, a null size or an unknown name. It reads only the default
     * mappings, not any map given to the extension, and those defaults have no "smart_banner"
     * entry.
     */
    @JvmStatic
    fun adSizeForAdUnit(adUnit: AdUnit?): AdSize? {
        return adUnit
                ?.run { size?.let { NewskitGoogleAdsExtension.defaultAdUnitSizeMappings[it] }
        }
    }

}
