package com.sylavel.handset;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sylavel.api.config.ConfigFetchListener;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.handset.utils.MenuStorage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdFactory;
import app.analytics5.AnalyticsUtilsKt;
import app.auth.session.PreferencesSessionStorage;
import app.injection.MarketingCloudManager;
import app.recipe.mapper.PreferencesStore;
import app.auth.AuthenticationApiHelper;
import com.news.receipt.ReceiptService;
import remoteconfig.RemoteConfigManager;
import tracking.CastEndCountEvent;

/**
 * The Handset application. It fetches the app config for the screens that register as config
 * listeners (the splash screen) and hands each result on to all of them.
 */
public class BaseApplication extends HiltApplication implements ConfigFetchListener<AppConfig> {

    private static BaseApplication instance;

    private final List<ConfigFetchListener<AppConfig>> configListeners = new CopyOnWriteArrayList<>();

    AuthenticationApiHelper authenticationApiHelper;
    RemoteConfigManager remoteConfigManager;
    MenuStorage menuStorage;
    AdFactory adFactory;
    PreferencesStore preferencesStore;
    CastEndCountEvent castEndCountEvent;
    public ReceiptService receiptService;

    /** Activities created and not yet destroyed: none means a notification tap starts the app cold. */
    private int liveActivities;

    private final UserSession userSession = new UserSession();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        receiptService = new ReceiptService(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());
        // Push: the SDK registers the device and builds its notifications through the manager.
        MarketingCloudManager.INSTANCE.initialize(this, AppPreferences.hasOptedInToPush(this));
        // Analytics: the app's tracker (page views and events) and the reader's ad consent.
        AnalyticsUtilsKt.initAnalytics(this);
        AnalyticsUtilsKt.configureAdTracking(this);
    }

    public boolean isAppRunning() {
        return liveActivities > 0;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    /** The reader's account session. */
    public final class UserSession {
        /** The signed-in user as the session stores it; its contact key is null when nobody is signed in. */
        public PreferencesSessionStorage getUser() {
            return new PreferencesSessionStorage(BaseApplication.this);
        }
    }

    private final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            liveActivities++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            liveActivities--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    public AuthenticationApiHelper getAuthenticationApiHelper() {
        return authenticationApiHelper;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** Tablet layouts from a smallest width of 600dp. */
    public static boolean isTablet() {
        return instance != null
                && instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Sections open in the compose IndexFragment when the remote-config flag is on, otherwise in
     * the legacy SectionFragment.
     */
    public static boolean isIndexFragmentEnabled() {
        return instance != null && instance.remoteConfigManager != null
                && instance.remoteConfigManager.getFeatureFlag("index_fragment_enabled");
    }

    public void addConfigListener(ConfigFetchListener<AppConfig> listener) {
        configListeners.add(listener);
    }

    public void removeConfigListener(ConfigFetchListener<AppConfig> listener) {
        configListeners.remove(listener);
    }

    /**
     * Fetches the config of this app version; any environment other than production (env mode 0)
     * reads the debug config.
     */
    @SuppressWarnings("unchecked")
    public void fetchConfig() {
        ConfigManager<AppConfig> manager = ConfigManager.getInstance(this);
        manager.init(this, AppPreferences.getEnvMode(this) != 0, AppUtils.getAppVersionName(this));
        manager.fetchConfig(AppConfig.class, this);
    }

    /** Listeners touch views: a config that arrives on a network thread is handed on on the main thread. */
    @Override
    public void onConfigFetchSuccess(AppConfig config) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onConfigFetchSuccess(config));
            return;
        }
        for (ConfigFetchListener<AppConfig> listener : configListeners) {
            listener.onConfigFetchSuccess(config);
        }
    }

    @Override
    public void onConfigFetchError(Exception e) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onConfigFetchError(e));
            return;
        }
        for (ConfigFetchListener<AppConfig> listener : configListeners) {
            listener.onConfigFetchError(e);
        }
    }
}
