/*
 * Mutable ad unit fields; AdMob providers read unitId and contentURL.
 */
package com.sylavel.ads.google.adunits

import com.sylavel.newskit.ads.adunits.AdUnit

open class AdMobAdUnit : AdUnit() {
    var unitId: String? = null
    var category: String? = null
    var contentURL: String? = null
}
