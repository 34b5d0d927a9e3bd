package com.sylavel.ads.google.adunits

/**
 * Ad unit of the "dfp-banner" provider: a Google Ad Manager (DFP) banner or interstitial by unit id.
 */
open class DFPAdUnit : AdMobAdUnit()
