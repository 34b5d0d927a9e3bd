package com.sylavel.newskit.ads.adunits

/**
 * One ad placement of an ad frame or an article's interstitials, read from JSON. Its name picks the
 * registered ad provider (and the subtype Gson builds); size is a key of the provider's size map.
 */
open class AdUnit {
    var name: String? = null
    var size: String? = null
}
