/*
 * Interface for the interstitial ad lifecycle: deciding from a position and vendor extensions
 * whether to show an ad, preparing it with a load listener, showing it in an activity, cleaning it
 * up, and listing the ad units involved.
 */
package com.sylavel.newskit.ui.article;

import android.app.Activity;
import android.content.Context;

import com.news.screens.models.base.VendorExtensions;
import com.sylavel.newskit.ads.AdLoadListener;
import com.sylavel.newskit.ads.adunits.AdUnit;

import java.util.List;

public interface InterstitialTrigger {
    void prepareInterstitialAd(Activity activity, VendorExtensions extensions, AdLoadListener listener);

    void showInterstitialAd(Activity activity);

    void cleanupInterstitialAd();

    boolean shouldShowInterstitialAd(Context context, int position, VendorExtensions extensions);

    List<AdUnit> getInterstitialAdUnits(VendorExtensions extensions);
}
