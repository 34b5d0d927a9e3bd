package com.sylavel.ads.google.adunits

/**
 * Ad unit of the "admob-banner" provider: an AdMob banner (or interstitial) by unit id.
 */
open class AdMobBannerAdUnit : AdMobAdUnit()
