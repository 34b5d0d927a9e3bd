/*
 * Boots the app on NewsKit and holds state that the screens share. onCreate runs in a fixed order:
 * the preference store, the receipt service, then the NewsKit config and dependency graph. Next it
 * injects the fields, starts the analytics and push SDKs, and loads the stored user preferences,
 * which need the injected Gson; the network-change callbacks are registered last. NewsKit calls
 * extensions, registerTheaters and registerFrames to assemble its parts. The user-preference
 * LiveData changes by three paths: a server fetch, a local store with an optional re-post, and a
 * reset on logout. A generation counter lets a reset win over a slower fetch.
 */
package com.news.metroreel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;
import com.news.analytics.NielsenManager;
import com.news.analytics.TealiumManager;
import com.news.c3po.C3poRepo;
import com.news.c3po.UserPreference;
import com.news.metroreel.di.app.ApplicationComponent;
import com.news.metroreel.di.app.DaggerApplicationComponent;
import com.news.metroreel.network.NetworkChangeNotifier;
import com.news.metroreel.comments.MECoralCommentsExtension;
import com.news.metroreel.pref.AppPreferences;
import com.news.metroreel.util.AppUtils;
import com.news.metroreel.frame.MEAvatarHeaderFrame;
import com.news.metroreel.frame.MEBreadcrumbFrame;
import com.news.metroreel.frame.MELiveHeaderFrame;
import com.news.metroreel.frame.MEPlayDetailsFrame;
import com.news.metroreel.frame.MESubscriberOnlyFrame;
import com.news.metroreel.frame.MEExpandableClusterFrame;
import com.news.metroreel.frame.MEImageCaptionFrame;
import com.news.metroreel.frame.MEPostHeaderFrame;
import com.news.metroreel.frame.MEStatBarsFrame;
import com.news.metroreel.frame.METitleDividerFrame;
import com.news.metroreel.frame.MEPlayerStatsDetailsFrame;
import com.news.metroreel.frame.MEScrollingGalleryFrame;
import com.news.metroreel.frame.MESuperCoachBannerFrame;
import com.news.metroreel.frame.MEZodiacSignFrame;
import com.news.metroreel.frame.menu.MEMenuSectionsFrame;
import com.news.metroreel.frame.MEArticleFrame;
import com.news.metroreel.frame.DropdownWithInnerScrollFrame;
import com.news.metroreel.frame.MEAuthorProfileFrame;
import com.news.metroreel.frame.MEBodyFrame;
import com.news.metroreel.frame.MEBrightCoveFrame;
import com.news.metroreel.frame.MEBylineInfoFrame;
import com.news.metroreel.frame.MECompetitorTitleFrame;
import com.news.metroreel.frame.MEDefconFrame;
import com.news.metroreel.frame.MEDoubleDropdownFrame;
import com.news.metroreel.frame.MEGameFrame;
import com.news.metroreel.frame.MEGameItemFrame;
import com.news.metroreel.frame.MEHomeSectionFrame;
import com.news.metroreel.frame.MEImagePreviewFrame;
import com.news.metroreel.frame.MELocalFrame;
import com.news.metroreel.frame.MELogoWeatherDateFrame;
import com.news.metroreel.frame.MEPaginationLoaderFrame;
import com.news.metroreel.frame.MEPreMatchCountdownFrame;
import com.news.metroreel.frame.MESplitTextFrame;
import com.news.metroreel.frame.MESportEventFrame;
import com.news.metroreel.frame.MESportLiveScoreFrame;
import com.news.metroreel.frame.MESubSectionTagsFrame;
import com.news.metroreel.frame.METabsFilterFrame;
import com.news.metroreel.frame.METitleButtonFrame;
import com.news.metroreel.frame.METitleIconFrame;
import com.news.metroreel.frame.METopicCarouselFrame;
import com.news.metroreel.frame.MEUtilityCarouselFrame;
import com.news.metroreel.frame.MEWeatherFrame;
import com.news.metroreel.frame.MEWebViewFrame;
import com.news.metroreel.frame.MEZoomImageFrame;
import com.news.metroreel.frame.menu.MEMenuItemFrame;
import com.news.metroreel.frame.menu.MEMenuMyLocalFrame;
import com.news.metroreel.frame.menu.MEMenuNewsFeedFrame;
import com.news.metroreel.frame.model.MEArticleTheater;
import com.news.metroreel.frame.model.MECollectionTheater;
import com.news.metroreel.ui.breach.BreachFrame;
import com.news.metroreel.ui.savedarticles.MEBookmarkedArticleFrame;
import com.news.metroreel.ui.savedarticles.MEEmptyContentFrame;
import com.sylavel.newscomau.app.AudioServicesApp;
import com.sylavel.newscomau.app.NAApp;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newscomau.app.extensions.MENewskitAudioExtension;
import com.sylavel.newscomau.app.frames.MEDownloadListFrame;
import com.sylavel.newscomau.app.frames.MEEpisodeFrame;
import com.sylavel.newscomau.app.frames.MEFavouriteFrame;
import com.sylavel.newscomau.app.frames.MEFavouriteListFrame;
import com.sylavel.newscomau.app.frames.NACategoryBodyFrame;
import com.sylavel.newscomau.app.frames.NACategoryFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame;
import com.news.screens.frames.FrameRegistry;
import com.news.receipt.ReceiptService;
import com.news.screens.hostconfigutil.HostUtil;
import com.news.screens.models.base.Theater;
import com.news.screens.util.TypeRegistry;
import com.news.screens.repository.config.EndpointConfig;
import com.news.screens.repository.config.EndpointType;
import com.news.screens.repository.config.OfflineModeConfig;
import com.sylavel.newskit.data.DefaultEndpointAdapter;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.audio.NewskitAudioExtensionKt;
import com.sylavel.newskit.brightcove.BrightcoveConfig;
import com.sylavel.newskit.brightcove.DefaultBrightcoveConfig;
import com.sylavel.ads.google.NewskitGoogleAdsExtension;
import com.sylavel.newskit.brightcove.NewskitBrightcoveExtension;
import com.sylavel.newskit.extensions.NewskitExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import video.player.models.BrightcoveCredentials;

/**
 * The ME app's Application. It builds the app's dependency graph on NewsKit and holds the user's
 * My News preferences: the stored copy on start, the server's copy after fetchUserPreferences.
 */
public class MEApp extends NewsKitApplication implements NAApp, AudioServicesApp {

    /**
     * Filled by component.inject in onCreate and null before that, so fetchUserPreferences can run
     * only after onCreate has finished.
     */
    @Inject
    AuthAPI authAPI;

    /**
     * Injected Gson; both storing and reading the preference JSON go through it, so the stored
     * string round-trips through one configuration.
     */
    @Inject
    Gson gson;

    /**
     * Injected repository that fetchUserPreferences blocks on to load the server's copy of the
     * preferences.
     */
    @Inject
    C3poRepo c3poRepo;

    /**
     * The dependency graph returned by initializeNewsKitApp; getNaComponent builds its
     * subcomponent from it.
     */
    private ApplicationComponent component;

    private ReceiptService receiptService;

    /**
     * Built on the first getNaComponent call and reused after that.
     */
    private NAComponent naComponent;

    /**
     * The preferences the screens observe: set directly in onCreate, later replaced with
     * postValue, which any thread may call.
     */
    private final MutableLiveData<UserPreference> userPreference = new MutableLiveData<>();

    /**
     * Kept only in memory, so it is empty again after the process restarts.
     */
    private Theater<?, ?> preferenceTheater;

    private boolean myLocalSkipped;

    /**
     * Incremented by each reset. A fetch records it when it starts and publishes only if the value
     * is unchanged, so a logout during a fetch is not overwritten by the old user's preferences.
     * volatile lets the caller of fetchUserPreferences read it outside the lock.
     */
    private volatile int preferenceGeneration;

    /**
     * Activity classes in the order they were added; removing drops the first equal entry, so an
     * activity class added twice needs two removals.
     */
    private final List<Class<?>> activitiesInStack = new ArrayList<>();

    @Override
    public void onCreate() {
        // NewsKitApplication's own setup runs before any of the app's steps.
        super.onCreate();
        // Must run before readStoredUserPreferences at the end of onCreate, which reads through
        // AppPreferences.
        AppPreferences.INSTANCE.init(this);
        receiptService = new ReceiptService(this);
        // buildAppConfig also initialises HostUtil and reads the current host, so the endpoints
        // are fixed before the graph is built.
        component = initializeNewsKitApp(buildAppConfig(), DaggerApplicationComponent.builder());
        // Fills authAPI, gson and c3poRepo; readStoredUserPreferences below parses with gson, so
        // it must come after this call.
        component.inject(this);
        initializeTealium();
        // Starts the audience-measurement SDK with the app's name from resources and its version
        // from AppUtils.
        NielsenManager.Companion.getInstance(this).appInitializeAppSdk("YOUR_NIELSEN_APP_ID", getString(R.string.app_name),
                AppUtils.INSTANCE.getAppVersion(this));
        initializeMarketingCloud();
        // setValue is allowed because onCreate runs on the main thread; an observer that attaches
        // later gets this stored or anonymous value at once.
        userPreference.setValue(readStoredUserPreferences());
        // The notifier receives lifecycle callbacks only for activities created from this point
        // on.
        registerActivityLifecycleCallbacks(new NetworkChangeNotifier());
    }

    /** Starts the push SDK whose registered tags the notification settings switch on and off. */
    private void initializeMarketingCloud() {
        // The push module config is built first, because the builder lambda below installs it.
        MarketingCloudConfig push = MarketingCloudConfig.builder().setApplicationId("YOUR_MC_APPLICATION_ID")
                .setAccessToken("YOUR_MC_ACCESS_TOKEN").build(this);
        // Both lambdas return Unit.INSTANCE because they are Kotlin function types called from
        // Java; the status callback ignores the status it receives.
        SFMCSdk.Companion.configure(this, SFMCSdkModuleConfig.Companion.build(config -> {
            config.setPushModuleConfig(push);
            return Unit.INSTANCE;
        }), status -> Unit.INSTANCE);
    }

    /** Starts the analytics tracker that the screens' page views and events go through. */
    private void initializeTealium() {
        // Empty strings are sent as the versions if the package lookup fails.
        String versionName = "";
        String versionCode = "";
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = String.valueOf(info.versionName);
            // getLongVersionCode exists only from API level 28.
            versionCode = String.valueOf(info.getLongVersionCode());
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        TealiumManager.INSTANCE.initializeTealium(this, getPackageName(), getString(R.string.analytics_brand_name),
                getString(R.string.analytics_site_name), versionName, versionCode);
    }

    /**
     * The NewsKit parts the app uses: the podcast player, Brightcove videos, Coral comments
     * with the ME comment frames and the Google ad providers of the ad frames.
     */
    @Override
    protected List<NewskitExtension> extensions() {
        // Returns four extensions: audio, video, comments and ads.
        return Arrays.asList(
                new MENewskitAudioExtension(),
                new NewskitBrightcoveExtension() {
                    @Override
                    public BrightcoveConfig getConfig() {
                        // The account id and policy key come from string resources, and
                        // isDevMode(false) builds the config outside development mode.
                        return new DefaultBrightcoveConfig.Builder()
                                .brightcoveCredentials(new BrightcoveCredentials(
                                        getString(R.string.brightcove_account_id),
                                        getString(R.string.brightcove_policy_key)), null)
                                .isDevMode(false)
                                .build();
                    }
                },
                new MECoralCommentsExtension(),
                new NewskitGoogleAdsExtension(this, false));
    }

    /**
     * The ME article and collection theaters take the "article" and "collection" types over from
     * NewsKit's, so their screens carry the ME screen metadata the ME screens read.
     */
    @Override
    protected void registerTheaters(TypeRegistry<Theater<?, ?>> registry) {
        // super runs first so NewsKit's own theaters are registered before the ME entries
        // re-register the same types.
        super.registerTheaters(registry);
        registry.register(MEArticleTheater.MEArticleTheaterEntry.INSTANCE);
        registry.register(MECollectionTheater.MECollectionTheaterEntry.INSTANCE);
    }

    /**
     * The ME frames come after ScreenKit's and NewsKit's, so a type key they share resolves to the
     * ME frame.
     */
    @Override
    protected void registerFrames(FrameRegistry registry) {
        // Every pair below is one frame's model factory together with the view-holder factory that
        // renders it.
        super.registerFrames(registry);
        registry.registerFrame(new MEBreadcrumbFrame.Factory(), new MEBreadcrumbFrame.ViewHolderFactory());
        registry.registerFrame(new MELiveHeaderFrame.Factory(), new MELiveHeaderFrame.ViewHolderFactory());
        registry.registerFrame(new MEPlayDetailsFrame.Factory(), new MEPlayDetailsFrame.ViewHolderFactory());
        registry.registerFrame(new MESubscriberOnlyFrame.Factory(), new MESubscriberOnlyFrame.ViewHolderFactory());
        registry.registerFrame(new MEExpandableClusterFrame.Factory(), new MEExpandableClusterFrame.ViewHolderFactory());
        registry.registerFrame(new MEImageCaptionFrame.Factory(), new MEImageCaptionFrame.ViewHolderFactory());
        registry.registerFrame(new MEPostHeaderFrame.Factory(), new MEPostHeaderFrame.ViewHolderFactory());
        registry.registerFrame(new MEStatBarsFrame.Factory(), new MEStatBarsFrame.ViewHolderFactory());
        registry.registerFrame(new METitleDividerFrame.Factory(), new METitleDividerFrame.ViewHolderFactory());
        registry.registerFrame(new MEEmptyContentFrame.Factory(), new MEEmptyContentFrame.ViewHolderFactory());
        registry.registerFrame(new MEBookmarkedArticleFrame.Factory(), new MEBookmarkedArticleFrame.ViewHolderFactory());
        registry.registerFrame(new MEFavouriteFrame.Factory(), new MEFavouriteFrame.ViewHolderFactory());
        registry.registerFrame(new MEAvatarHeaderFrame.Factory(), new MEAvatarHeaderFrame.ViewHolderFactory());
        registry.registerFrame(new MEPlayerStatsDetailsFrame.Factory(), new MEPlayerStatsDetailsFrame.ViewHolderFactory());
        registry.registerFrame(new MEZodiacSignFrame.Factory(), new MEZodiacSignFrame.ViewHolderFactory());
        registry.registerFrame(new MEMenuSectionsFrame.Factory(), new MEMenuSectionsFrame.ViewHolderFactory());
        registry.registerFrame(new MEScrollingGalleryFrame.Factory(), new MEScrollingGalleryFrame.ViewHolderFactory());
        registry.registerFrame(new MESuperCoachBannerFrame.Factory(), new MESuperCoachBannerFrame.ViewHolderFactory());
        registry.registerFrame(new BreachFrame.Factory(), new BreachFrame.ViewHolderFactory());
        registry.registerFrame(new MEEpisodeFrame.Factory(), new MEEpisodeFrame.ViewHolderFactory());
        registry.registerFrame(new MEDownloadListFrame.Factory(), new MEDownloadListFrame.ViewHolderFactory());
        registry.registerFrame(new MEFavouriteListFrame.Factory(), new MEFavouriteListFrame.ViewHolderFactory());
        registry.registerFrame(new PodcastArticleFrame.Factory(), new PodcastArticleFrame.ViewHolderFactory());
        registry.registerFrame(new PodcastArticleTrailFrame.Factory(), new PodcastArticleTrailFrame.ViewHolderFactory());
        registry.registerFrame(new NACategoryBodyFrame.Factory(), new NACategoryBodyFrame.ViewHolderFactory());
        registry.registerFrame(new NACategoryFrame.Factory(), new NACategoryFrame.ViewHolderFactory());
        registry.registerFrame(new NACategoryHeaderFrame.Factory(), new NACategoryHeaderFrame.ViewHolderFactory());
        // MEArticleFrame pairs with its MenuFrameViewHolderFactory, not with a ViewHolderFactory
        // like the others.
        registry.registerFrame(new MEArticleFrame.Factory(), new MEArticleFrame.MenuFrameViewHolderFactory());
        // Frames whose factories are Kotlin objects pass their INSTANCE rather than a new object.
        registry.registerFrame(DropdownWithInnerScrollFrame.Factory.INSTANCE, DropdownWithInnerScrollFrame.ViewHolderFactory.INSTANCE);
        registry.registerFrame(new MEAuthorProfileFrame.Factory(), new MEAuthorProfileFrame.ViewHolderFactory());
        registry.registerFrame(new MEBodyFrame.Factory(), new MEBodyFrame.ViewHolderFactory());
        registry.registerFrame(new MEBrightCoveFrame.Factory(), new MEBrightCoveFrame.ViewHolderFactory());
        registry.registerFrame(new MEBylineInfoFrame.Factory(), new MEBylineInfoFrame.ViewHolderFactory());
        registry.registerFrame(new MECompetitorTitleFrame.Factory(), new MECompetitorTitleFrame.ViewHolderFactory());
        registry.registerFrame(new MEDefconFrame.Factory(), new MEDefconFrame.ViewHolderFactory());
        registry.registerFrame(MEDoubleDropdownFrame.Factory.INSTANCE, MEDoubleDropdownFrame.ViewHolderFactory.INSTANCE);
        registry.registerFrame(new MEGameFrame.Factory(), new MEGameFrame.ViewHolderFactory());
        registry.registerFrame(new MEGameItemFrame.Factory(), new MEGameItemFrame.ViewHolderFactory());
        registry.registerFrame(new MEHomeSectionFrame.Factory(), new MEHomeSectionFrame.ViewHolderFactory());
        registry.registerFrame(new MEImagePreviewFrame.Factory(), new MEImagePreviewFrame.ViewHolderFactory());
        registry.registerFrame(new MELocalFrame.Factory(), new MELocalFrame.ViewHolderFactory());
        registry.registerFrame(new MELogoWeatherDateFrame.Factory(), new MELogoWeatherDateFrame.ViewHolderFactory());
        registry.registerFrame(new MEPaginationLoaderFrame.Factory(), new MEPaginationLoaderFrame.ViewHolderFactory());
        registry.registerFrame(new MEPreMatchCountdownFrame.Factory(), new MEPreMatchCountdownFrame.ViewHolderFactory());
        registry.registerFrame(new MESplitTextFrame.Factory(), new MESplitTextFrame.ViewHolderFactory());
        registry.registerFrame(new MESportEventFrame.Factory(), new MESportEventFrame.ViewHolderFactory());
        registry.registerFrame(new MESportLiveScoreFrame.Factory(), new MESportLiveScoreFrame.ViewHolderFactory());
        registry.registerFrame(new MESubSectionTagsFrame.Factory(), new MESubSectionTagsFrame.ViewHolderFactory());
        registry.registerFrame(METabsFilterFrame.Factory.INSTANCE, METabsFilterFrame.ViewHolderFactory.INSTANCE);
        registry.registerFrame(new METitleButtonFrame.Factory(), new METitleButtonFrame.ViewHolderFactory());
        registry.registerFrame(new METitleIconFrame.Factory(), new METitleIconFrame.ViewHolderFactory());
        registry.registerFrame(new METopicCarouselFrame.Factory(), new METopicCarouselFrame.ViewHolderFactory());
        registry.registerFrame(new MEUtilityCarouselFrame.Factory(), new MEUtilityCarouselFrame.ViewHolderFactory());
        registry.registerFrame(new MEWeatherFrame.Factory(), new MEWeatherFrame.ViewHolderFactory());
        registry.registerFrame(new MEWebViewFrame.Factory(), new MEWebViewFrame.ViewHolderFactory());
        registry.registerFrame(new MEZoomImageFrame.Factory(), new MEZoomImageFrame.ViewHolderFactory());
        registry.registerFrame(new MEMenuItemFrame.Factory(), new MEMenuItemFrame.ViewHolderFactory());
        registry.registerFrame(new MEMenuMyLocalFrame.Factory(), new MEMenuMyLocalFrame.ViewHolderFactory());
        registry.registerFrame(new MEMenuNewsFeedFrame.Factory(), new MEMenuNewsFeedFrame.ViewHolderFactory());
    }

    /**
     * The NewsKit configuration of the app: its application id, the server endpoints of the
     * current host, and offline prefetch switched on.
     */
    protected NKAppConfig buildAppConfig() {
        // HostUtil must be initialised before getInstance on the next line; the provider supplies
        // the current host.
        HostUtil.Companion.init(this, new MEHostProvider(this));
        // The host is read only once here, so every endpoint keeps it for the life of this config.
        String host = HostUtil.getInstance().getCurrentHostUrl();
        // A single adapter instance is shared by all four endpoint configs.
        DefaultEndpointAdapter adapter = new DefaultEndpointAdapter();
        // Each endpoint pairs the same host with a path template whose %s placeholder is filled
        // when a request is made.
        return new NKAppConfig.Builder<>()
                .applicationId(getString(R.string.me_application_id))
                .appEndpoint(new EndpointConfig(host, "app/%s", EndpointType.APP, adapter))
                .theaterEndpoint(new EndpointConfig(host, "theater/%s", EndpointType.THEATER, adapter))
                .manifestEndpoint(new EndpointConfig(host, "manifest/%s", EndpointType.MANIFEST, adapter))
                .searchEndpoint(new EndpointConfig(host, "search/%s", EndpointType.SEARCH, adapter))
                .persistedScreensEnabled(true)
                .offlineModeConfig(new OfflineModeConfig(true, OfflineModeConfig.DEFAULT_OFFLINE_MODE_REFRESH_MINUTES))
                .build();
    }

    public ApplicationComponent getComponent() {
        // Null until onCreate has built the graph.
        return component;
    }

    @Override
    public NAComponent getNaComponent() {
        // Built from the main component on the first request and then cached.
        if (naComponent == null) {
            naComponent = component.naComponentBuilder().build();
        }
        return naComponent;
    }

    @Override
    public MEAudioSubComponent getMeAudioSubComponent() {
        // The cast requires the audio subcomponent NewsKit holds to be an MEAudioSubComponent;
        // anything else throws ClassCastException.
        return (MEAudioSubComponent) NewskitAudioExtensionKt.audioSubcomponent(this);
    }

    public ReceiptService getReceiptService() {
        // Null until onCreate has created it.
        return receiptService;
    }

    public AuthAPI getAuthAPI() {
        return authAPI;
    }

    public C3poRepo getC3poRepo() {
        return c3poRepo;
    }

    public MutableLiveData<UserPreference> getUserPreference() {
        // Callers may change the held value in place; storeUserPreferences(true) then re-posts it
        // so observers see the change.
        return userPreference;
    }

    public Theater<?, ?> getPreferenceTheater() {
        // Null until a screen sets it.
        return preferenceTheater;
    }

    public void setPreferenceTheater(Theater<?, ?> preferenceTheater) {
        this.preferenceTheater = preferenceTheater;
    }

    public boolean isMyLocalSkipped() {
        return myLocalSkipped;
    }

    public void setMyLocalSkipped(boolean myLocalSkipped) {
        this.myLocalSkipped = myLocalSkipped;
    }

    public void addActivityToActivitiesInStack(Class<?> activityClass) {
        activitiesInStack.add(activityClass);
    }

    public void removeActivityToActivitiesInStack(Class<?> activityClass) {
        activitiesInStack.remove(activityClass);
    }

    /**
     * Loads the signed-in user's preferences from the server, off the main thread, then posts and
     * stores them. A signed-out user, or a failed request, keeps the preferences already held.
     */
    public void fetchUserPreferences() {
        // A signed-out user gives null, and an empty id is treated the same way; both return
        // before any thread starts.
        final String thinkId = authAPI.isAuthenticated() ? authAPI.getThinkId() : null;
        if (TextUtils.isEmpty(thinkId)) {
            return;
        }
        // The domain argument is read from string resources on the calling thread, before the
        // worker starts.
        final String domain = getString(R.string.label_my_account);
        // Records the generation at the start; a reset before the result arrives makes that result
        // stale. For example, a fetch starts at 0, logout makes it 1, and the fetched result is
        // dropped.
        final int generation = preferenceGeneration;
        // A separate thread, because runBlocking holds its thread until the suspend call finishes.
        new Thread(() -> {
            UserPreference fetched;
            try {
                // runBlocking drives the suspend repository call to completion; the lambda passes
                // its continuation straight through to it.
                fetched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> c3poRepo.getMyPreferences(thinkId, domain, continuation));
            } catch (InterruptedException e) {
                // On interrupt the result is dropped, and the held and stored preferences stay as
                // they were.
                return;
            }
            // Uses the same lock as resetUserPreferences, so the generation check and both writes
            // happen as one step with respect to a reset.
            synchronized (MEApp.this) {
                // A null result leaves the held and stored preferences as they were.
                if (fetched != null && generation == preferenceGeneration) {
                    // postValue because this is a worker thread; the JSON is stored right after,
                    // so memory and storage both hold the server's copy.
                    userPreference.postValue(fetched);
                    AppPreferences.INSTANCE.setC3pocUserPreferenceString(gson.toJson(fetched));
                }
            }
        }).start();
    }

    /**
     * Writes the held preferences to storage. With notify, observers get the held value again, so
     * they see changes made to it in place.
     */
    public void storeUserPreferences(boolean notify) {
        UserPreference preference = userPreference.getValue();
        // getValue returns the last value applied; one still pending from postValue is not seen,
        // and with none applied there is nothing to store.
        if (preference == null) {
            return;
        }
        // Written with the same Gson that readStoredUserPreferences uses to parse it.
        AppPreferences.INSTANCE.setC3pocUserPreferenceString(gson.toJson(preference));
        if (notify) {
            // LiveData notifies on every post even when the object is the same, which is how
            // in-place changes reach observers.
            userPreference.postValue(preference);
        }
    }

    /**
     * Drops the user's preferences on logout: storage is cleared and the anonymous, empty
     * preferences take their place.
     */
    public void resetUserPreferences() {
        synchronized (this) {
            // Incremented first, under the lock, so any fetch already running finds its recorded
            // generation stale and drops its result.
            preferenceGeneration++;
            // After this, readStoredUserPreferences finds no stored JSON and falls back to the
            // anonymous preferences.
            AppPreferences.INSTANCE.setC3pocUserPreferenceString("");
            // postValue lets a reset come from any thread; observers get the anonymous value on
            // the main thread's next dispatch.
            userPreference.postValue(UserPreference.Companion.mock4Anonymous());
        }
    }

    /**
     * Called once from onCreate after injection, since it parses with the injected gson.
     */
    private UserPreference readStoredUserPreferences() {
        String stored = AppPreferences.INSTANCE.getC3pocUserPreferenceString();
        if (!TextUtils.isEmpty(stored)) {
            UserPreference preference = gson.fromJson(stored, UserPreference.class);
            // A null parse result falls through to the anonymous preferences as well.
            if (preference != null) {
                return preference;
            }
        }
        // The anonymous preferences, used on a first run or after a reset.
        return UserPreference.Companion.mock4Anonymous();
    }
}
