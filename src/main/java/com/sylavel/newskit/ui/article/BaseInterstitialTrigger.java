package com.sylavel.newskit.ui.article;

import android.app.Activity;
import android.content.Context;

import com.news.screens.models.base.VendorExtensions;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ads.AdLoadListener;
import com.sylavel.newskit.ads.AdManager;
import com.sylavel.newskit.ads.Interstitial;
import com.sylavel.newskit.ads.InterstitialLoadListener;
import com.sylavel.newskit.ads.adunits.AdUnit;
import com.sylavel.newskit.ads.providers.AdProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

/**
 * Base implementation of an interstitial trigger that loads the ad from a list of adUnits,
 * falling back to the next adUnit on failure. Can be extended to include custom show logic if required.
 */
public class BaseInterstitialTrigger implements InterstitialTrigger {

    private final Context context;
    private final AdManager adManager;
    private Interstitial interstitialAd;
    /**
     * Set when a show is requested while a load is still running. The load callback consumes it
     * and shows the ad at most once; a load whose units all fail drops it.
     */
    private boolean showInterstitial;
    private List<AdUnit> adUnits;
    /**
     * Position in adUnits of the unit currently being tried. It is reset to 0 whenever a new list
     * is started or cleaned up.
     */
    private int adUnitIndex;
    /**
     * True from prepareInterstitialAd until a load succeeds or the failure reaches the listener.
     * While it is true, showInterstitialAd defers the show instead of acting.
     */
    private boolean adIsLoading;

    public BaseInterstitialTrigger(Context context, NKAppConfig nkAppConfig) {
        this.context = context;
        this.adManager = nkAppConfig.getAdManager();
    }

    /**
     * Cleans up the adUnit list used for loading interstitials.
     */
    private void cleanupAdUnits() {
        Timber.i("Cleaning interstitial adUnits");
        if (adUnits != null) {
            adUnits.clear();
            adUnits = null;
        }
        adUnitIndex = 0;
    }

    /**
     * Cleans up the interstitial ad.
     */
    private void cleanupInterstitialView() {
        Timber.i("Cleaning interstitial view");
        interstitialAd = null;
    }

    /**
     * Loads the interstitial from the given adUnit, falling back to other adUnits in case of failure.
     *
     * @param adUnit The adUnit to load the interstitial from.
     */
    private void createInterstitial(final Activity activity, final AdUnit adUnit, final AdLoadListener listener) {
        // A null unit, or one without a name, counts as a failed load and moves on to the next unit
        // in the list.
        if (adUnit == null) {
            loadNextInterstitial(activity, listener);
            Timber.w("createInterstitial called with a null AdUnit, skipping.");
            return;
        }

        final String name = adUnit.getName();
        if (name == null) {
            loadNextInterstitial(activity, listener);
            Timber.w("createInterstitial called with a null AdUnit name, skipping.");
            return;
        }

        Timber.e("Loading interstitial with adUnit: %s", name);

        final AdProvider adProvider = adManager.getProvider(name);

        if (adProvider == null) {
            Timber.e("ERROR loading interstitial, adProvider not found for adUnit: %s", name);
            loadNextInterstitial(activity, listener);
            return;
        }

        // The load callback can arrive after the activity has gone. Holding it weakly avoids
        // keeping it alive, and both callbacks skip their work once it has been collected.
        final WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        adProvider.prepareInterstitialAd(activity, adUnit, new InterstitialLoadListener() {
            @Override
            public void onInterstitialLoaded(Interstitial interstitial) {
                Timber.e("SUCCESS loading interstitial with adUnit: %s", name);
                adIsLoading = false;
                if (listener != null) {
                    listener.onSuccess();
                }

                if (showInterstitial) {
                    // The pending request is cleared before showing, so a later successful load
                    // does not show the ad a second time.
                    showInterstitial = false;
                    if (weakActivity.get() != null) {
                        interstitialAd = interstitial;
                        showInterstitialAd(weakActivity.get());
                    }
                } else {
                    interstitialAd = interstitial;
                }
            }

            @Override
            public void onInterstitialLoadError() {
                Timber.e("ERROR loading interstitial with adUnit: %s", name);
                cleanupInterstitialView();

                if (weakActivity.get() != null) {
                    loadNextInterstitial(weakActivity.get(), listener);
                }
            }
        });
    }

    /**
     * Loads an interstitial from the next AdUnit in case adUnits exist and bases the result in the
     * provided {@link AdLoadListener}.
     *
     * @param listener listener used to give feedback about the interstitial load result.
     */
    private void loadNextInterstitial(Activity activity, AdLoadListener listener) {
        // Advances only while a next unit exists. With 3 units, index 1 gives 3 > 2, so index 2 is
        // tried. Index 2 gives 3 > 3, which is false, so onError is reported.
        if (adUnits != null && adUnits.size() > adUnitIndex + 1) {
            adUnitIndex++;
            createInterstitial(activity, adUnits.get(adUnitIndex), listener);
        } else if (listener != null) {
            adIsLoading = false;
            showInterstitial = false;
            listener.onError();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cleanupInterstitialAd() {
        Timber.i("Cleaning interstitial Ad");
        cleanupInterstitialView();
        cleanupAdUnits();
    }

    /**
     * @return the current interstitial in case the interstitial failed to load it will return null.
     */
    protected Interstitial getInterstitial() {
        return interstitialAd;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<AdUnit> getInterstitialAdUnits(VendorExtensions vendorExtensions) {
        // The base class returns null, so prepareInterstitialAd loads nothing unless a subclass
        // supplies units.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prepareInterstitialAd(Activity activity, VendorExtensions vendorExtensions, AdLoadListener listener) {
        Timber.e("Prepare interstitial");
        // Any previous ad and its unit list are discarded before a new load starts.
        if (interstitialAd != null) {
            cleanupInterstitialAd();
        }

        List<AdUnit> interstitialAdUnits = getInterstitialAdUnits(vendorExtensions);
        // A null or empty list starts no load, and the listener is never called.
        if (interstitialAdUnits != null && !interstitialAdUnits.isEmpty()) {
            // The returned list is kept as it is and later emptied by cleanupAdUnits, so
            // subclasses must not return a list they still need.
            adUnits = interstitialAdUnits;
            adUnitIndex = 0;
            adIsLoading = true;
            createInterstitial(activity, interstitialAdUnits.get(0), listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldShowInterstitialAd(Context context, int position, VendorExtensions vendorExtensions) {
        // The base class never asks for a show; subclasses supply their own rule.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showInterstitialAd(Activity activity) {
        // The show request is recorded and carried out from onInterstitialLoaded once the load
        // finishes.
        if (adIsLoading) {
            Timber.i("Ad is loading, it will be shown once it finishes loading.");
            showInterstitial = true;
            return;
        }

        Interstitial interstitialAd = this.interstitialAd;

        if (interstitialAd == null) {
            Timber.e("Error showing interstitial. Confirm that prepareInterstitialAd() was called before trying to show the ad.");
            return;
        }

        interstitialAd.show(activity);
    }
}
