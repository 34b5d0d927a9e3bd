package com.sylavel.newskit.ads

import android.app.Activity

/**
 * A loaded interstitial ad, shown on demand.
 */
interface Interstitial {

    fun show(activity: Activity)
}
