package com.sylavel.handset;

import ads.AdFactory;
import com.sylavel.handset.utils.MenuStorage;
import app.auth.AuthenticationApiHelper;
import app.recipe.mapper.PreferencesStore;
import remoteconfig.RemoteConfigManager;
import tracking.CastEndCountEvent;

/**
 * Static setters, each writing one BaseApplication field.
 */
public abstract class BaseApplicationMembersInjector implements dagger.MembersInjector {

    /**
     * Parameter names do not match their types; each method writes only the field assigned in its
     * body, e.g. this one sets authenticationApiHelper.
     */
    public static void injectAccountManager(
            BaseApplication instance,
            AuthenticationApiHelper accountManager) {
        instance.authenticationApiHelper = accountManager;
    }

    public static void injectConfigStore(
            BaseApplication instance,
            RemoteConfigManager configStore) {
        instance.remoteConfigManager = configStore;
    }

    public static void injectAnalyticsHelper(
            BaseApplication instance,
            MenuStorage analyticsHelper) {
        instance.menuStorage = analyticsHelper;
    }

    public static void injectImageLoader(
            BaseApplication instance,
            AdFactory imageLoader) {
        instance.adFactory = imageLoader;
    }

    public static void injectScheduler(
            BaseApplication instance,
            PreferencesStore scheduler) {
        instance.preferencesStore = scheduler;
    }

    public static void injectNetworkClient(
            BaseApplication instance,
            CastEndCountEvent networkClient) {
        instance.castEndCountEvent = networkClient;
    }
}
