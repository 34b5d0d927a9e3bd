package com.sylavel.handset;

import com.sylavel.handset.utils.FirebaseLogger;
import com.sylavel.handset.utils.NielsenManager;
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import app.syvivo.McContentRepository;
import app.recipe.mapper.PreferencesStore;

/**
 * Static setters, each writing one SplashScreenActivity field.
 */
public abstract class SplashScreenActivityMembersInjector implements dagger.MembersInjector {


    public static void injectPreferenceManager(
            SplashScreenActivity instance,
        AppPreferenceManager preferenceManager
    ) {
        instance.preferenceManager = preferenceManager;
    }


    /**
     * Method and parameter names do not match the types or fields. This one sets logger from a
     * FirebaseLogger, injectConfigHelper sets analytics, and injectScheduler sets userSettings.
     */
    public static void injectPreferenceHelper(
            SplashScreenActivity instance,
        FirebaseLogger preferenceHelper
    ) {
        instance.logger = preferenceHelper;
    }


    public static void injectAdManager(
            SplashScreenActivity instance,
        McContentRepository adManager
    ) {
        instance.settings = adManager;
    }


    public static void injectConfigHelper(
            SplashScreenActivity instance,
        NielsenManager configHelper
    ) {
        instance.analytics = configHelper;
    }


    public static void injectScheduler(
        SplashScreenActivity instance,
            PreferencesStore scheduler) {
        instance.userSettings = scheduler;
    }
}
