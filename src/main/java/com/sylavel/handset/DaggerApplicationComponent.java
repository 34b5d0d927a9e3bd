/*
 * Builds the app's dependency graph by hand, in the shape Dagger Hilt expects. The application
 * component owns the process-wide objects as lazily created, memoised providers, and initialize()
 * only registers them, so nothing is constructed until its first get(). Hilt then walks down a
 * chain of builders: the application component gives activity-retained builders, those give
 * activity builders, and an activity component gives fragment, view and view-model builders. Each
 * child holds references to its parents so it can reach their singletons. View models are looked
 * up by class: KEYS lists the classes this graph builds, and getHiltViewModelMap supplies a
 * provider per class, run inside a component made for that one view model with its own
 * SavedStateHandle. Anything that is not memoised is constructed anew at each injection or
 * view-model creation.
 */
package com.sylavel.handset;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;
import com.sylavel.handset.data.RecentlyViewedArticlesRepo;

import com.sylavel.handset.fragment.OnboardingWelcomeFragment;
import com.sylavel.handset.utils.MenuStorage;
import com.sylavel.handset.whatsnew.WhatsNewActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ads.AdFactory;
import app.config.ConfigRepository;
import app.config.ConfigService;
import app.home.EditLocationViewModel;
import app.home.LocationViewModel;
import analytics.ArticleAnalyticsTracker;
import app.comments.report.FirebaseCustomLog;
import app.gifting.ui.GiftingSheetInjector;
import com.sylavel.handset.feature.GiftingBottomSheetFragment;
import com.sylavel.handset.utils.FirebaseLogger;
import data.GiftRepository;
import gifting.ArticleGiftViewModel;
import okhttp3.OkHttpClient;
import valvorix.GiftServiceFactory;
import app.home.RecentlyViewedViewModel;
import app.home.StartupViewModel;
import app.injection.MyLocalEditActivityComponent;
import app.preference.PreferenceRepository;
import com.news.c3po.api.model.C3poHost;
import app.injection.SplashScreenActivityComponent;
import app.injection.RecentlyViewedInjector;
import app.injection.WebViewActivityComponent;
import app.injection.SettingsActivityComponent;
import app.injection.SettingsActivityInjector;
import app.abtesting.injection.AbTestingVariantInjector;
import abtesting.variants.VariantsViewModel;
import com.sylavel.handset.ui.settings.AbTestingVariantActivity;
import com.sylavel.handset.fragment.SettingsFragment;
import com.sylavel.handset.utils.NielsenConfig;
import di.SettingsFragmentInjector;
import app.fragment.NotificationFragmentInjector;
import com.sylavel.handset.fragment.NotificationFragment;
import app.fragment.WebViewFragmentInjector;
import com.sylavel.handset.fragment.WebViewFragment;
import com.sylavel.handset.fragment.WebViewFragmentMembersInjector;
import app.network2.WhatsNewServiceProvider;
import app.subscription2.ConfigStore;
import app.subscription2.JsonConfigStore;
import app.syvivo.McContentRepository;
import app.whatsnew.LocationRepository;
import app.whatsnew.WhatsNewRepository;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.PreferencesFactory;
import com.google.gson.Gson;
import com.sylavel.handset.marketingcloud.McContentService;
import com.sylavel.handset.utils.NielsenManager;
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.auth.AuthenticationApiHelper;
import app.fragment.OnboardingWelcomeFragmentInjector;
import app.injection.OnboardingActivityComponent;
import app.recipe.mapper.PreferencesStore;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewComponent;
import android.view.View;
import app.player.PlayerViewCallback;
import app.player.PlayerViewHelper;
import com.sylavel.quasarel.ui.QuasaRelPlayerView;
import ui.tokens.QuasaRelPriroVan;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import injection.ApplicationComponent;
import app.flags.SelriTiaViewModel;
import app.selritia.data.SelriTiaDataSourceImpl;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.handset.utils.SelriTiaRowPositionValues;
import com.sylavel.selritia.services.SelriTiaApiServiceV2;
import com.sylavel.selritia.ui.SelriTiaFragment;
import selritia.ui.SelriTiaFragmentInjector;
import selritia.ui.SelriTiaInjector;
import selritia.ui.design.RecipesRemoteSource;
import selritia.ui.design.SelriTiaDesignDefaults;
import selritia.utils.SelriTiaEncoderDecoder;
import remoteconfig.RemoteConfigManager;
import tracking.CastEndCountEvent;
import whatsnewdi.WhatsNewComponent;
import app.fragment.BaseSectionFragmentInjector;
import app.fragment.IndexFragmentFieldInjector;
import app.fragment.IndexFragmentInjector;
import app.fragment.IndexFragmentV2FieldInjector;
import app.fragment.IndexFragmentV2Injector;
import app.fragment.MyNewsFragmentInjector;
import app.fragment.SavedArticlesFragmentInjector;
import app.fragment.SectionFragmentInjector;
import app.fragment.SectionHolderFragmentInjector;
import app.fragment.TabletHomeContentFieldInjector;
import app.fragment.TabletHomeContentFragmentInjector;
import app.fragment.TopicsFragmentInjector;
import app.fragment.OnboardingNotificationFragmentInjector;
import app.fragment.SubscriptionFeatureFieldInjector;
import app.fragment.SubscriptionFeatureFragmentInjector;
import com.sylavel.handset.fragment.OnboardingNotificationFragment;
import com.sylavel.handset.fragment.SubscriptionFeatureFragment;
import com.sylavel.handset.fragment.BaseSectionFragment;
import com.sylavel.handset.fragment.IndexFragment;
import com.sylavel.handset.fragment.IndexFragmentV2;
import com.sylavel.handset.fragment.MyNewsFragment;
import com.sylavel.handset.fragment.SavedArticlesFragment;
import com.sylavel.handset.fragment.SectionFragment;
import com.sylavel.handset.fragment.SectionFragmentMembersInjector;
import com.sylavel.handset.fragment.SectionHolderFragment;
import com.sylavel.handset.fragment.TabletHomeContentFragment;
import com.sylavel.handset.fragment.TopicsFragment;

/**
 * The Handset's Dagger graph: the application component (singletons), the activity-retained
 * component, one activity component for the activities and the view-model component.
 */
public final class DaggerApplicationComponent {
    /**
     * Never instantiated: the class only groups the builder and the component classes, and every
     * graph comes from builder().
     */
    private DaggerApplicationComponent() {
    }

    /**
     * Returns a new Builder on each call. No component exists until that builder's build() runs,
     * and graphs from separate builders share none of their memoised singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one input the graph needs, the ApplicationContextModule that carries the
     * Application; everything else in the graph is built from it or from nothing.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called, and build() checks it before
         * it creates anything.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * checkNotNull rejects a null module at once with a NullPointerException, so a missing
         * context fails here rather than at some later get(). A second call replaces the module
         * kept by the first.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if the module was never supplied.
         * Otherwise each call makes a separate ApplicationComponentImpl with its own set of
         * DoubleCheck singletons, so the app has to build one graph and keep it for the life of
         * the process.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(applicationContextModule);
        }
    }

    /**
     * Process-wide component. It owns the memoised providers, injects the application and the
     * podcast service, exposes the preference repository, and is the root that the retained,
     * activity, fragment and view-model components reach through their applicationComponent field.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent, GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /**
         * The module read by every context() and application() call; it is set once in the
         * constructor and never replaced.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Each provider field is assigned once in initialize() and wrapped by
         * DoubleCheck.provider, so its first get() runs the lambda and each later get() returns
         * that same instance for the life of this component. Lambdas read sibling provider fields
         * when they run, not when they are created.
         */
        private Provider<AuthenticationApiHelper> authenticationApiHelperProvider;
        private Provider<RemoteConfigManager> remoteConfigManagerProvider;
        /**
         * MenuStorage on the application context; BaseApplication and MyNewsViewModel receive this
         * same instance.
         */
        private Provider<MenuStorage> menuStorageProvider;
        /**
         * Built with no arguments and handed only to BaseApplication's injection.
         */
        private Provider<AdFactory> adFactoryProvider;
        /**
         * PreferencesStore on the application context. The application, the settings, splash and
         * subscribe screens, the onboarding subscription page and several view models all receive
         * this one instance.
         */
        private Provider<PreferencesStore> preferencesStoreProvider;
        /**
         * Built with no arguments and handed only to BaseApplication's injection.
         */
        private Provider<CastEndCountEvent> castEndCountEventProvider;
        /**
         * One Retrofit on the mc_content_base_url resource. ConfigService, McContentService and
         * every NavigationService this graph creates come from it, so they share its converter
         * setup.
         */
        private Provider<Retrofit> retrofitProvider;
        /**
         * ConfigService from the shared Retrofit; only the ConfigRepository and LocationRepository
         * instances built in the view-model map use it.
         */
        private Provider<ConfigService> configServiceProvider;
        /**
         * Shared by SplashScreenActivity's injection and StartupViewModel, so both work on the
         * same repository instance.
         */
        private Provider<McContentRepository> mcContentRepositoryProvider;
        /**
         * Shared by WhatsNewActivity's injection and StartupViewModel.
         */
        private Provider<WhatsNewRepository> whatsNewRepositoryProvider;
        /**
         * The config cache read by StartupViewModel, BreachViewModel, PuzzlesViewModel and
         * ArticleViewModel. Memoising it keeps one DataStore on the app_config_cache file, which
         * DataStore requires: one active instance per file in a process.
         */
        private Provider<ConfigStore> configStoreProvider;
        /**
         * Assigned in initializeSelriTia rather than in the body of initialize(); only
         * SelriTiaViewModel's data source uses it.
         */
        private Provider<SelriTiaApiServiceV2> selriTiaApiServiceProvider;
        /**
         * Shared by the EditLocation, EditPreferences, UserFacet, MyNews, MyNews2 and Menu view
         * models, the video comments repository and preferenceRepository(), so the reader's
         * preferences have one owner in the process.
         */
        private Provider<PreferenceRepository> preferenceRepositoryProvider;
        /**
         * Only RecentlyViewedViewModel reads it.
         */
        private Provider<RecentlyViewedArticlesRepo> recentlyViewedArticlesRepoProvider;
        /**
         * Shared by NavigationViewModel, TopStoriesTabViewModel and HomeSectionFragment's
         * injection, so menus stored by one are visible to the others in the same process.
         */
        private Provider<com.sylavel.handset.utils.MenuCache> menuCacheProvider;

        /**
         * Stores the module before initialize() registers the providers; the constructor itself
         * builds nothing heavy.
         */
        private ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            // All provider fields are assigned before the constructor returns, so no caller can
            // reach a component whose providers are still null.
            initialize();
        }

        /**
         * Only registers providers, so creating the component does no network, disk or resource
         * work. A lambda such as configServiceProvider's reads retrofitProvider when it runs, not
         * when it is created, so the order of the assignments is free as long as all of them
         * finish before the first get(), which the constructor ensures.
         */
        private void initialize() {
            // Runs first, but nothing below depends on it; its provider, like the others, builds
            // nothing yet.
            initializeSelriTia();
            // One AuthenticationApiHelper for the process. Activities, fragments, loggers and many
            // view models take this instance, and several of them also take its AuthManager.
            this.authenticationApiHelperProvider = DoubleCheck.provider(() -> new AuthenticationApiHelper(application()));
            // RemoteConfigManager on the application context; BaseApplication and
            // VariantsViewModel receive the same instance.
            this.remoteConfigManagerProvider = DoubleCheck.provider(() -> new RemoteConfigManager(context()));
            this.menuStorageProvider = DoubleCheck.provider(() -> new MenuStorage(context()));
            // Method references to no-argument constructors, memoised like the lambdas.
            this.adFactoryProvider = DoubleCheck.provider(AdFactory::new);
            this.preferencesStoreProvider = DoubleCheck.provider(() -> new PreferencesStore(context()));
            this.castEndCountEventProvider = DoubleCheck.provider(CastEndCountEvent::new);
            // Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/'. A malformed
            // mc_content_base_url therefore throws at the first get() of this provider, or of any
            // provider that uses it, and not when the graph is created.
            this.retrofitProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                    .baseUrl(context().getString(com.sylavel.heraldsun.R.string.mc_content_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build());
            // The first get() here also forces the shared Retrofit to be built. The resulting
            // ConfigService is then reused by every ConfigRepository and LocationRepository the
            // view models create.
            this.configServiceProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ConfigService.class));
            // Wraps a McContentService created from the same shared Retrofit on first get().
            this.mcContentRepositoryProvider = DoubleCheck.provider(
                    () -> new McContentRepository(retrofitProvider.get().create(McContentService.class)));
            // The WhatsNew service is built by WhatsNewServiceProvider from the Application, not
            // from the shared Retrofit.
            this.whatsNewRepositoryProvider = DoubleCheck.provider(
                    () -> new WhatsNewRepository(WhatsNewServiceProvider.INSTANCE.createWhatsNewService(application())));
            // The app config cache: one DataStore for the process; a corrupted file is replaced by
            // empty preferences.
            this.configStoreProvider = DoubleCheck.provider(() -> new JsonConfigStore(new Gson(),
                    PreferenceDataStoreFactory.INSTANCE.create(
                            new ReplaceFileCorruptionHandler<>(e -> PreferencesFactory.createEmpty()),
                            Collections.emptyList(),
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                            () -> PreferenceDataStoreFile.preferencesDataStoreFile(context(), "app_config_cache"))));
            // The reader's preferences (My News, My Local): kept on the device, and with the account
            // at the environment's preference service.
            this.preferenceRepositoryProvider = DoubleCheck.provider(() -> new PreferenceRepository(
                    new C3poHost(AppUtils.getBaseDomain(context()), null, null, null), application(),
                    context().getString(com.sylavel.heraldsun.R.string.c3po_domain)));
            // Recently viewed articles live in the app's default preferences.
            this.recentlyViewedArticlesRepoProvider = DoubleCheck.provider(() -> new RecentlyViewedArticlesRepo(
                    PreferenceManager.getDefaultSharedPreferences(context()), new Gson()));
            // The home navigation menus last loaded, one for the process.
            this.menuCacheProvider = DoubleCheck.provider(com.sylavel.handset.utils.MenuCache::new);
        }

        // The live blog service, at the address the selritia_url setting gives under the
        // environment's base domain.
        private void initializeSelriTia() {
            // String.format fills the placeholder of the selritia_url pattern with the base
            // domain: a pattern holding one %s and a domain d gives the pattern with d in place of
            // %s. The result meets Retrofit's trailing-slash check at the first get(), not here.
            this.selriTiaApiServiceProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
                    .baseUrl(String.format(context().getString(com.sylavel.heraldsun.R.string.selritia_url),
                            AppUtils.getBaseDomain(context())))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SelriTiaApiServiceV2.class));
        }

        /**
         * Calls the Hilt factory on each use; it returns the module's application Context, so
         * objects built with it hold no Activity and can outlive any screen.
         */
        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        /**
         * The same Application the module carries, typed as Application for the constructors that
         * require that type.
         */
        Application application() {
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        }

        /**
         * Sets six BaseApplication members, each from a memoised provider. If nothing asked for
         * them earlier, these calls are their first get(), so they are built during application
         * injection, and later screens receive the same instances.
         */
        @Override
        public void injectBaseApplication(BaseApplication application) {
            BaseApplicationMembersInjector.injectAccountManager(application, authenticationApiHelperProvider.get());
            BaseApplicationMembersInjector.injectConfigStore(application, remoteConfigManagerProvider.get());
            BaseApplicationMembersInjector.injectAnalyticsHelper(application, menuStorageProvider.get());
            BaseApplicationMembersInjector.injectImageLoader(application, adFactoryProvider.get());
            BaseApplicationMembersInjector.injectScheduler(application, preferencesStoreProvider.get());
            BaseApplicationMembersInjector.injectNetworkClient(application, castEndCountEventProvider.get());
        }

        // The podcast player service, with the audio tracker that the paywall's fragment gets.
        @Override
        public void injectPodcastService(com.sylavel.handset.podcast.ui.service.PodcastService service) {
            // Builds a new AudioEventTracker over a new AnalyticsTrackerFeed at each injection;
            // RoadblockFragment builds its own, so the two do not share one.
            service.setAudioAnalyticsTracker(new app.analytics5.AudioEventTracker(application(), new tracking.AnalyticsTrackerFeed()));
        }

        /**
         * Lets code outside injection reach the memoised PreferenceRepository, the same instance
         * the preference view models get.
         */
        @Override
        public PreferenceRepository preferenceRepository() {
            return preferenceRepositoryProvider.get();
        }

        /**
         * No value is bound for this flag, so Hilt's default behaviour for a fragment's getContext
         * applies.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * A new builder per call, each tied to this application component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }
    }

    /**
     * Builder Hilt uses when an activity needs its retained component; the SavedStateHandleHolder
     * is its only required input.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(ApplicationComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Null is refused here at once; build() also refuses a holder that was never set.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build() creates a separate retained component, and the activity components it
            // makes reach the same application singletons.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(applicationComponent, savedStateHandleHolder);
        }
    }

    /**
     * Component Hilt keeps across configuration changes of one activity; it owns that activity's
     * retained lifecycle and builds its activity components.
     */
    private static final class ActivityRetainedCImpl implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final ApplicationComponentImpl applicationComponent;
        /**
         * Memoised, so every getActivityRetainedLifecycle() call on this component returns one
         * lifecycle object.
         */
        private final Provider<ActivityRetainedLifecycle> lifecycleProvider;

        private ActivityRetainedCImpl(ApplicationComponentImpl applicationComponent,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.applicationComponent = applicationComponent;
            // The Hilt factory method creates the lifecycle on the first get(), and DoubleCheck
            // keeps that instance.
            this.lifecycleProvider = DoubleCheck.provider(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity built through this gets a fresh builder linking it to both this
            // component and the application component.
            return new ActivityCBuilder(applicationComponent, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }
    }

    /**
     * Builder for the activity component; the Activity is its one required input.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private Activity activity;

        private ActivityCBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is refused here; one that was never set is refused in build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // A new ActivityCImpl per build, holding the activity, the retained component and the
            // application component.
            return new ActivityCImpl(applicationComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * One class implements every activity injector interface, so each injected activity receives
     * an instance of it and calls its own inject method. Most of those methods set nothing, and
     * the rest set members from memoised singletons or from objects made on the spot.
     */
    private static final class ActivityCImpl implements GeneratedComponent, ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            OnboardingActivityComponent, WhatsNewComponent, SplashScreenActivityComponent, WebViewActivityComponent,
            MyLocalEditActivityComponent, RecentlyViewedInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            SettingsActivityComponent, AbTestingVariantInjector, ViewComponentManager.ViewComponentBuilderEntryPoint,
            app.injection.RoadblockInjector, weatherdi.WeatherComponent, weatherdi.ChangeLocationComponent,
            app.injection.MyNewsEditActivityComponent, app.injection.PeltaVioActivityInjector,
            app.injection.SavedArticlesActivityInjector, app.injection.ArticleMainActivityInjector,
            app.injection.MainActivityV2Injector,
            app.injection.CommentsActivityInjector,
            app.subscription.MESubscribeActivityInjector, app.subscription.MEConnectActivityInjector {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final Activity activity;

        private ActivityCImpl(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent, Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activity = activity;
        }

        /**
         * Hilt's view-model factory for activities: every call pairs the static KEYS with a new
         * ViewModelCBuilder, so each view model it creates gets its own ViewModelCImpl and
         * SavedStateHandle.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    ViewModelCImpl.KEYS, new ViewModelCBuilder(applicationComponent, activityRetainedComponent));
        }

        // What Compose's hiltViewModel() asks of the activity: the view models this graph builds
        // and the builder of their component.
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return ViewModelCImpl.KEYS;
        }

        /**
         * A fresh builder on each call, linked to the same application and retained components as
         * the factory above.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(applicationComponent, activityRetainedComponent);
        }

        /**
         * Fragments of this activity are injected by components that hold this activity component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(applicationComponent, activityRetainedComponent, this);
        }

        /**
         * The view builder takes no parent component, so views get only what ViewCImpl builds
         * itself.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder();
        }

        /**
         * No members to set; the method exists because the injector interface declares it, and the
         * same holds for the other empty inject methods below.
         */
        @Override
        public void injectOnboardingActivity(OnboardingActivity activity) {
        }

        @Override
        public void injectWhatsNewActivity(WhatsNewActivity activity) {
            // The memoised repository, the same instance StartupViewModel receives.
            activity.setWhatsNewRepository(applicationComponent.whatsNewRepositoryProvider.get());
        }

        @Override
        public void injectWebViewActivity(WebViewActivity activity) {
        }

        @Override
        public void injectMyLocalEditActivity(MyLocalEditActivity activity) {
        }

        @Override
        public void injectMyNewsEditActivity(MyNewsEditActivity activity) {
        }

        @Override
        public void injectRecentlyViewed(RecentlyViewedActivity activity) {
        }

        @Override
        public void injectSavedArticlesActivity(SavedArticlesActivity activity) {
        }

        @Override
        public void injectArticleMainActivity(ArticleMainActivity activity) {
        }

        // The main tabs' shell (its view models come by hiltViewModel()).
        @Override
        public void injectMainActivityV2(com.sylavel.handset.v2.MainActivityV2 activity) {
        }

        /**
         * The auth helper and the preferences store are process singletons; the NielsenManager is
         * new at each injection and built on the application context.
         */
        @Override
        public void injectSettingsActivityV2(SettingsActivityV2 activity) {
            SettingsActivityInjector.injectAuthenticationApiHelper(activity,
                    applicationComponent.authenticationApiHelperProvider.get());
            SettingsActivityInjector.injectNielsenManager(activity, new NielsenManager(applicationComponent.context()));
            SettingsActivityInjector.injectPreferencesStore(activity, applicationComponent.preferencesStoreProvider.get());
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
            // Writes the field directly with a new NielsenConfig per injection, so the field has
            // to stay visible to this class for the assignment to compile.
            activity.nielsenConfig = new NielsenConfig(applicationComponent.context());
        }

        @Override
        public void injectAbTestingVariant(AbTestingVariantActivity activity) {
        }

        // The match centre tracks its tab page views through the app's AnalyticsTracker.
        @Override
        public void injectPeltaVioActivity(PeltaVioActivity activity) {
            // Each injection gives the activity its own AnalyticsTrackerFeed.
            activity.setTrackingContextV2(new tracking.AnalyticsTrackerFeed());
        }

        @Override
        public void injectWeatherActivity(com.sylavel.handset.weather.WeatherActivity activity) {
        }

        @Override
        public void injectChangeLocationActivity(com.sylavel.handset.weather.ChangeLocationActivity activity) {
        }

        /**
         * Four members: the AppPreferenceManager and the NielsenManager are new per injection,
         * while the McContentRepository and the PreferencesStore are the memoised ones that
         * StartupViewModel and other screens also get.
         */
        @Override
        public void injectSplashScreenActivity(SplashScreenActivity activity) {
            SplashScreenActivityMembersInjector.injectPreferenceManager(activity,
                    new AppPreferenceManager(applicationComponent.context()));
            SplashScreenActivityMembersInjector.injectAdManager(activity,
                    applicationComponent.mcContentRepositoryProvider.get());
            SplashScreenActivityMembersInjector.injectConfigHelper(activity,
                    new NielsenManager(applicationComponent.context()));
            SplashScreenActivityMembersInjector.injectScheduler(activity,
                    applicationComponent.preferencesStoreProvider.get());
        }

        @Override
        public void injectRoadblock(RoadblockActivity activity) {
        }

        // An article's comments (its view model comes by viewModel()).
        @Override
        public void injectCommentsActivity(CommentsActivity activity) {
        }

        // The subscribe and connect screens: the fields their field injectors set.
        @Override
        public void inject(com.sylavel.handset.subscription.MESubscribeActivity activity) {
            // The preferences store is the memoised singleton; the tracking feed below is new per
            // injection.
            app.subscription.MESubscribeActivityFieldInjector.injectPrimaryDependency(activity,
                    applicationComponent.preferencesStoreProvider.get());
            app.subscription.MESubscribeActivityFieldInjector.injectSecondaryDependency(activity,
                    new tracking.AnalyticsTrackerFeed());
        }

        @Override
        public void inject(com.sylavel.handset.subscription.MEConnectActivity activity) {
            // Only a tracking feed is set, new at each injection.
            app.subscription.MEConnectActivityFieldInjector.injectPrimaryDependency(activity,
                    new tracking.AnalyticsTrackerFeed());
        }
    }

    /**
     * Builder for view components; only the View is required, checked the same way as in the other
     * builders.
     */
    private static final class ViewCBuilder implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl();
        }
    }

    /** The views' component: the audio-article player gets its design tokens (their defaults). */
    private static final class ViewCImpl implements GeneratedComponent, ViewComponent, PlayerViewCallback {
        /**
         * Gives each bound player view a new QuasaRelPriroVan through PlayerViewHelper, so player
         * views share no controller object through this component.
         */
        @Override
        public void bindPlayerView(QuasaRelPlayerView playerView) {
            PlayerViewHelper.setController(playerView, new QuasaRelPriroVan());
        }
    }

    /**
     * Builder for fragment components; the Fragment has to be set before build().
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final ActivityCImpl activityComponent;
        private Fragment fragment;

        private FragmentCBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new FragmentCImpl per build, linked to the activity component that made the
            // builder.
            return new FragmentCImpl(applicationComponent, activityRetainedComponent, activityComponent);
        }
    }

    /**
     * One class implements every fragment injector interface. Each injection builds its
     * collaborators anew, except those taken from the application component's memoised providers.
     */
    private static final class FragmentCImpl implements GeneratedComponent, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, OnboardingWelcomeFragmentInjector, WebViewFragmentInjector,
            SelriTiaInjector, NotificationFragmentInjector, SettingsFragmentInjector,
            GiftingSheetInjector, BaseSectionFragmentInjector, SectionFragmentInjector,
            SectionHolderFragmentInjector, IndexFragmentInjector, IndexFragmentV2Injector,
            MyNewsFragmentInjector, TopicsFragmentInjector, SavedArticlesFragmentInjector,
            TabletHomeContentFragmentInjector, app.fragment.RoadblockFragmentInjector,
            SubscriptionFeatureFragmentInjector, OnboardingNotificationFragmentInjector,
            app.fragment.SportsStatsFragmentInjector, app.fragment.HomeSectionItemFragmentInjector,
            app.fragment.SavedRecipeFragmentInjector, app.fragment.HomeSectionFragmentInjector,
            app.fragment.HomeTabFragmentInjector, app.fragment.RecipeIndexFragmentInjector {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final ActivityCImpl activityComponent;

        private FragmentCImpl(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Delegates to the activity component, so a fragment's view models go through the same
         * KEYS and ViewModelCBuilder path, each still in its own view-model component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(OnboardingWelcomeFragment fragment) {
        }

        @Override
        public void inject(WebViewFragment fragment) {
            // A new NielsenManager on the application context at each injection.
            WebViewFragmentMembersInjector.injectNielsenManager(fragment, new NielsenManager(applicationComponent.context()));
        }

        @Override
        public void inject(NotificationFragment fragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
        }

        @Override
        public void inject(GiftingBottomSheetFragment fragment) {
        }

        @Override
        public void injectSelriTia(SelriTiaFragment fragment) {
            // The player, font-size and padding values come from SelriTiaDesignDefaults' static
            // methods; the RecipesRemoteSource is new per injection.
            SelriTiaFragmentInjector.injectPlayerConfig(fragment, SelriTiaDesignDefaults.playerConfig());
            SelriTiaFragmentInjector.injectSelriTiaFontSizes(fragment, SelriTiaDesignDefaults.fontSizes());
            SelriTiaFragmentInjector.injectSelriTiaScreenPadding(fragment, SelriTiaDesignDefaults.screenPadding());
            SelriTiaFragmentInjector.injectRecipesRemoteSource(fragment, new RecipesRemoteSource());
        }

        // The section and home fragments. Nothing provides a tracking.ArticleFeed yet, so their
        // articleFeed fields stay unset.
        @Override
        public void inject(BaseSectionFragment fragment) {
        }

        @Override
        public void inject(SectionFragment fragment) {
            // Builds a FirebaseLogger from a new FirebaseCustomLog and the shared auth helper. The
            // home section item, home section and home tab fragments build theirs the same way,
            // each with its own logger instance.
            SectionFragmentMembersInjector.injectFirebaseLogger(fragment, new FirebaseLogger(new FirebaseCustomLog(),
                    applicationComponent.authenticationApiHelperProvider.get()));
        }

        @Override
        public void inject(SectionHolderFragment fragment) {
        }

        @Override
        public void inject(com.sylavel.handset.fragment.HomeSectionItemFragment fragment) {
            app.fragment.HomeSectionItemFieldInjector.injectPrimaryDependency(fragment, new FirebaseLogger(
                    new FirebaseCustomLog(), applicationComponent.authenticationApiHelperProvider.get()));
        }

        // A home tab's page: its sub-menus come from the shared menu cache; its sub-nav taps are
        // tracked through the app's AnalyticsTracker.
        @Override
        public void inject(com.sylavel.handset.fragment.HomeSectionFragment fragment) {
            app.fragment.HomeSectionFieldInjector.injectPrimaryDependency(fragment, new FirebaseLogger(
                    new FirebaseCustomLog(), applicationComponent.authenticationApiHelperProvider.get()));
            // The memoised menu cache, the same instance NavigationViewModel and
            // TopStoriesTabViewModel receive.
            app.fragment.HomeSectionFieldInjector.injectSecondaryDependency(fragment,
                    applicationComponent.menuCacheProvider.get());
            app.fragment.HomeSectionFieldInjector.injectTertiaryDependency(fragment, new tracking.AnalyticsTrackerFeed());
        }

        // The home tab bar: its tab taps are tracked through the app's AnalyticsTracker.
        @Override
        public void inject(com.sylavel.handset.fragment.HomeTabFragment fragment) {
            app.fragment.HomeTabFieldInjector.injectPrimaryDependency(fragment, new FirebaseLogger(
                    new FirebaseCustomLog(), applicationComponent.authenticationApiHelperProvider.get()));
            app.fragment.HomeTabFieldInjector.injectSecondaryDependency(fragment, new tracking.AnalyticsTrackerFeed());
        }

        @Override
        public void inject(IndexFragment fragment) {
            // Live-coverage design tokens from HomeDesignDefaults' large set.
            IndexFragmentFieldInjector.injectPrimaryDependency(fragment, HomeDesignDefaults.liveCoverageLarge());
        }

        @Override
        public void inject(IndexFragmentV2 fragment) {
            // A new NielsenManager per injection, as for WebViewFragment.
            IndexFragmentV2FieldInjector.injectPrimaryDependency(fragment, new NielsenManager(applicationComponent.context()));
        }

        @Override
        public void inject(MyNewsFragment fragment) {
        }

        @Override
        public void inject(TopicsFragment fragment) {
        }

        @Override
        public void inject(SavedArticlesFragment fragment) {
        }

        // The saved-recipes tab: the recipe design tokens and the communicator that opens recipes.
        @Override
        public void inject(com.sylavel.handset.fragment.SavedRecipeFragment fragment) {
            // Both fields are assigned directly and must be visible to this class; the
            // communicator is new per injection.
            fragment.torviTecPriroVan = HomeDesignDefaults.torviTec();
            fragment.communicator = new com.sylavel.handset.utils.AppCommunicator();
        }

        // The sports stats round page: its fixtures' taps are tracked through the app's AnalyticsTracker.
        @Override
        public void inject(com.sylavel.handset.fragment.SportsStatsFragment fragment) {
            // A new tracking feed at each injection, set through the members injector.
            com.sylavel.handset.fragment.SportsStatsFragmentMembersInjector.injectArticleFeed(fragment,
                    new tracking.AnalyticsTrackerFeed());
        }

        // The home pager's recipe index: the recipe service and analytics to the app's tracker, as the
        // recipe screens have them.
        @Override
        public void inject(com.sylavel.torvitec.RecipeIndexFragment fragment) {
            // Uses the view-model component's static fapiRepo, so this fragment gets a new
            // Retrofit, ApiService and repository set of its own, not those of any recipe view
            // model.
            fragment.fapiRepo = ViewModelCImpl.fapiRepo(applicationComponent.application());
            fragment.torviTecAnalytics = new com.sylavel.handset.utils.RecipeAnalyticsTracker();
        }

        @Override
        public void inject(TabletHomeContentFragment fragment) {
            // Three members: the same large live-coverage tokens as IndexFragment, the recipe
            // tokens, and a new tracking feed.
            TabletHomeContentFieldInjector.injectPrimaryDependency(fragment, HomeDesignDefaults.liveCoverageLarge());
            TabletHomeContentFieldInjector.injectSecondaryDependency(fragment, HomeDesignDefaults.torviTec());
            TabletHomeContentFieldInjector.injectTertiaryDependency(fragment, new tracking.AnalyticsTrackerFeed());
        }

        // The onboarding subscription-features and notifications pages.
        @Override
        public void inject(SubscriptionFeatureFragment fragment) {
            // Both members are the memoised singletons, so this onboarding page shares the auth
            // helper and preferences store with the rest of the app.
            SubscriptionFeatureFieldInjector.injectPrimaryDependency(fragment, applicationComponent.authenticationApiHelperProvider.get());
            SubscriptionFeatureFieldInjector.injectSecondaryDependency(fragment, applicationComponent.preferencesStoreProvider.get());
        }

        @Override
        public void inject(OnboardingNotificationFragment fragment) {
        }

        // The paywall tab and page, with the audio tracker of its podcast links.
        @Override
        public void inject(com.sylavel.handset.fragment.RoadblockFragment fragment) {
            // The paywall fragment's tracking feed is new at each injection.
            com.sylavel.handset.fragment.RoadblockFragmentMembersInjector.injectArticleFeed(fragment,
                    new tracking.AnalyticsTrackerFeed());
            // The audio tracker wraps its own new AnalyticsTrackerFeed, separate from the feed set
            // just above.
            com.sylavel.handset.fragment.RoadblockFragmentMembersInjector.injectAudioAnalyticsTracker(fragment,
                    new app.analytics5.AudioEventTracker(applicationComponent.application(), new tracking.AnalyticsTrackerFeed()));
        }
    }

    /**
     * Builder Hilt uses once per view model created through the factory; both the SavedStateHandle
     * and the ViewModelLifecycle have to be set before build().
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        /**
         * Both fields are set by the setters below, each of which refuses null.
         */
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each check throws IllegalStateException naming the type that was not set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The handle becomes the component's savedStateHandle, which the providers below pass
            // to the view models that take one.
            return new ViewModelCImpl(applicationComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    /**
     * Per-view-model component: its map holds one provider per class in KEYS, and its private
     * methods assemble the view models whose dependencies take several steps.
     */
    private static final class ViewModelCImpl implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /** The view models this component builds; any other class goes to the default factory. */
        static final Map<Class<?>, Boolean> KEYS = new HashMap<>();
        static {
            // Filled once when the class is initialised and shared by every activity and fragment
            // factory. Each value is true, and each class listed also has a put in
            // getHiltViewModelMap; a class added here needs that put as well.
            KEYS.put(StartupViewModel.class, true);
            KEYS.put(SelriTiaViewModel.class, true);
            KEYS.put(EditLocationViewModel.class, true);
            KEYS.put(com.sylavel.taldatia.topstories.viewmodel.AllSectionTabViewModel.class, true);
            KEYS.put(RecentlyViewedViewModel.class, true);
            KEYS.put(VariantsViewModel.class, true);
            KEYS.put(ArticleGiftViewModel.class, true);
            KEYS.put(LocationViewModel.class, true);
            KEYS.put(app.home.EditPreferencesViewModel.class, true);
            KEYS.put(app.videos.viewmodel.VideoListViewModel.class, true);
            KEYS.put(com.sylavel.taldatia.common.viewmodel.UserFacetViewModel.class, true);
            KEYS.put(app.home.SearchViewModel.class, true);
            KEYS.put(app.home.NavigationViewModel.class, true);
            KEYS.put(app.article2.ArticleViewModel.class, true);
            KEYS.put(app.home2.RecipeSearchViewModel.class, true);
            KEYS.put(app.home2.RecipeViewModel.class, true);
            KEYS.put(app.home2.RecipeWebViewModel.class, true);
            // The main tabs (MainActivityV2): the shell, My News, Topics, the menu, Today's Paper.
            KEYS.put(mainscreen.MainActivityViewModel.class, true);
            KEYS.put(app.home.MyNewsViewModel2.class, true);
            KEYS.put(app.home.TopicSectionsViewModel.class, true);
            KEYS.put(app.home.MenuViewModel.class, true);
            KEYS.put(app.breach.BreachViewModel.class, true);
            KEYS.put(app.videos.viewmodel.VideoPlayerViewModel.class, true);
            KEYS.put(app.home2.TrendingViewModel.class, true);
            KEYS.put(app.home.HomeViewModel.class, true);
            // The games tab's puzzles list (MainActivityV2's puzzles_route).
            KEYS.put(app.puzzles.PuzzlesViewModel.class, true);
            // The top-stories tab (TopStoriesRoute) and the section pages of its pager.
            KEYS.put(com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel.class, true);
            KEYS.put(com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel.class, true);
            // The weather screen (WeatherActivity).
            KEYS.put(app.home.WeatherViewModel.class, true);
            KEYS.put(app.home.VideoSnippetViewModel2.class, true);
            // The breach page (breach.alvaTroScreen's AlvaTroRoute), where Today's Paper sends a non-subscriber.
            KEYS.put(app.roadblock.RoadblockViewModel.class, true);
            // An article's comments (CommentsActivity's CommentsRoute).
            KEYS.put(app.comments5.CommentsViewModel.class, true);
            // The tweets of an article's body (ArticleDetailScreen).
            KEYS.put(app.article2.TwitterWebViewViewModel.class, true);
            // The other embeds of an article's body: web pages, HTML and infographics (ArticleDetailScreen).
            KEYS.put(app.article2.ArticleWebViewViewModel.class, true);
            // The ad views of an article's body, its MREC (ArticleDetailScreen).
            KEYS.put(com.sylavel.taldatia.common.viewmodel.AdCacheViewModel.class, true);
            // My News's section pager (SectionHolderScreen, the subscriber's feed).
            KEYS.put(app.home.MyNewsViewModel.class, true);
        }

        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        /**
         * The handle of the one view model this component was built for. TrendingViewModel reads
         * its recipe route from it, and the SelriTia, EditPreferences, Comments, gift and video
         * list view models receive it whole.
         */
        private final SavedStateHandle savedStateHandle;

        private ViewModelCImpl(ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;
        }

        /**
         * Builds a new map on each call, one lambda per class. A lambda's get() constructs a new
         * view model, taking memoised singletons from the application component and creating every
         * other collaborator fresh.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            // Both repositories receive the same memoised ConfigService and the application
            // context; the view model also gets the memoised WhatsNew, auth, content and
            // config-store singletons.
            map.put(StartupViewModel.class, () -> new StartupViewModel(
                    new ConfigRepository(applicationComponent.configServiceProvider.get(), applicationComponent.context()),
                    new LocationRepository(applicationComponent.configServiceProvider.get(), applicationComponent.context()),
                    applicationComponent.application(),
                    applicationComponent.whatsNewRepositoryProvider.get(),
                    applicationComponent.authenticationApiHelperProvider.get(),
                    applicationComponent.mcContentRepositoryProvider.get(),
                    applicationComponent.configStoreProvider.get()));
            // The data source wraps the memoised live-blog service; the data source, encoder and
            // row positions are new per view model.
            map.put(SelriTiaViewModel.class, () -> new SelriTiaViewModel(
                    new SelriTiaDataSourceImpl(applicationComponent.selriTiaApiServiceProvider.get()),
                    savedStateHandle,
                    new SelriTiaEncoderDecoder(),
                    new SelriTiaRowPositionValues(),
                    applicationComponent.application()));
            // Shares the memoised preference repository and auth helper with the other preference
            // view models.
            map.put(EditLocationViewModel.class, () -> new EditLocationViewModel(
                    applicationComponent.application(),
                    applicationComponent.preferenceRepositoryProvider.get(),
                    applicationComponent.authenticationApiHelperProvider.get()));
            // The AppPreferenceManager is built on the application; it and the tracking feed are
            // new per view model.
            map.put(com.sylavel.taldatia.topstories.viewmodel.AllSectionTabViewModel.class,
                    () -> new com.sylavel.taldatia.topstories.viewmodel.AllSectionTabViewModel(
                            new com.sylavel.taldatia.common.sharedpref.AppPreferenceManager(applicationComponent.application()),
                            new tracking.AnalyticsTrackerFeed()));
            // The repository over the default SharedPreferences is memoised, so every
            // RecentlyViewedViewModel reads through the same repository.
            map.put(RecentlyViewedViewModel.class,
                    () -> new RecentlyViewedViewModel(applicationComponent.recentlyViewedArticlesRepoProvider.get()));
            // Reads the memoised RemoteConfigManager, the instance BaseApplication also receives.
            map.put(VariantsViewModel.class,
                    () -> new VariantsViewModel(applicationComponent.remoteConfigManagerProvider.get()));
            // The gift, video list, search, article, home, video player, puzzles, comments and
            // top-stories home view models are assembled by the private methods below.
            map.put(ArticleGiftViewModel.class, () -> giftViewModel());
            map.put(app.videos.viewmodel.VideoListViewModel.class, () -> videoListViewModel());
            // A new LocationRepository per view model, on the same memoised ConfigService that
            // StartupViewModel's repositories use.
            map.put(LocationViewModel.class, () -> new LocationViewModel(
                    new LocationRepository(applicationComponent.configServiceProvider.get(), applicationComponent.context())));
            // Also takes this view model's own SavedStateHandle and a new tracking feed.
            map.put(app.home.EditPreferencesViewModel.class, () -> new app.home.EditPreferencesViewModel(
                    applicationComponent.application(),
                    applicationComponent.preferenceRepositoryProvider.get(),
                    applicationComponent.authenticationApiHelperProvider.get(),
                    new tracking.AnalyticsTrackerFeed(),
                    savedStateHandle));
            // Built through the factory function in UserFacetViewModelFactoryKt rather than a
            // constructor, with the application and the memoised preference and auth singletons.
            map.put(com.sylavel.taldatia.common.viewmodel.UserFacetViewModel.class,
                    () -> com.sylavel.taldatia.common.viewmodel.UserFacetViewModelFactoryKt.userFacetViewModel(
                            applicationComponent.application(),
                            applicationComponent.preferenceRepositoryProvider.get(),
                            applicationComponent.authenticationApiHelperProvider.get()));
            map.put(app.home.SearchViewModel.class, () -> searchViewModel());
            // The home navigation document, fetched by its full URL; its menus go to the process's menu cache.
            map.put(app.home.NavigationViewModel.class, () -> new app.home.NavigationViewModel(
                    applicationComponent.application(),
                    new app.navigation.NavigationRepository(
                            applicationComponent.retrofitProvider.get().create(app.navigation.NavigationService.class)),
                    applicationComponent.menuCacheProvider.get()));
            map.put(app.article2.ArticleViewModel.class, () -> articleViewModel());
            // The recipe screens (RecipesActivity): the recipe service, the recipe's content from the
            // content API, analytics to the app's tracker, the reviews' web view, login and Coral token.
            map.put(app.home2.RecipeSearchViewModel.class, () -> new app.home2.RecipeSearchViewModel(
                    fapiRepo(applicationComponent.application()), applicationComponent.preferencesStoreProvider.get(),
                    new app.recipe.mapper.AppInfo(applicationComponent.context()),
                    new com.sylavel.handset.utils.RecipeAnalyticsTracker()));
            // The ContentClient pairs the content API from ArticleApi.tcogApi with the environment
            // key from DomainKeysKt, the same pairing the home, article, puzzles and top-stories
            // view models use.
            map.put(app.home2.RecipeViewModel.class, () -> new app.home2.RecipeViewModel(
                    fapiRepo(applicationComponent.application()), applicationComponent.preferencesStoreProvider.get(),
                    new com.sylavel.handset.utils.RecipeAnalyticsTracker(),
                    new app.content.ContentClient(api.ArticleApi.INSTANCE.tcogApi(applicationComponent.context()),
                            com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(applicationComponent.context())),
                    new app.recipe.mapper.AppInfo(applicationComponent.context())));
            map.put(app.home2.RecipeWebViewModel.class, () -> {
                // AccountCoralRepository and RecipeAuthRepository both wrap this one AuthManager,
                // taken from the memoised helper.
                app.auth.AuthManager authManager = applicationComponent.authenticationApiHelperProvider.get().getAuthManager();
                return new app.home2.RecipeWebViewModel(
                        new com.sylavel.handset.utils.RecipeReviewsWebViewManager(),
                        new com.sylavel.handset.utils.AccountCoralRepository(authManager),
                        applicationComponent.preferencesStoreProvider.get(),
                        new com.sylavel.handset.utils.RecipeAuthRepository(authManager));
            });
            // The main tabs (MainActivityV2): the shell's tabs, badge and deep links; My News and the
            // menu on the account's preferences; Topics from the config; Today's Paper's access check.
            map.put(mainscreen.MainActivityViewModel.class, () -> new mainscreen.MainActivityViewModel(
                    new app.render.RenderPreferenceManager(applicationComponent.context()),
                    applicationComponent.preferencesStoreProvider.get(),
                    new tracking.AnalyticsTrackerFeed(),
                    new snackbarstate.SnackbarStateManager(),
                    new com.sylavel.taldatia.common.sharedpref.AppPreferenceManager(applicationComponent.application()),
                    new com.sylavel.handset.utils.NielsenAnalyticsTracker(applicationComponent.application(),
                            new NielsenManager(applicationComponent.context())),
                    applicationComponent.application()));
            // Builds My News on the memoised auth helper and preference repository, with a new
            // tracking feed.
            map.put(app.home.MyNewsViewModel2.class, () -> new app.home.MyNewsViewModel2(
                    applicationComponent.application(),
                    applicationComponent.authenticationApiHelperProvider.get(),
                    applicationComponent.preferenceRepositoryProvider.get(),
                    new tracking.AnalyticsTrackerFeed()));
            map.put(app.home.TopicSectionsViewModel.class,
                    () -> new app.home.TopicSectionsViewModel(applicationComponent.application()));
            // Needs the memoised preferences store, auth helper and preference repository, plus a
            // new tracking feed.
            map.put(app.home.MenuViewModel.class, () -> new app.home.MenuViewModel(
                    applicationComponent.application(),
                    applicationComponent.preferencesStoreProvider.get(),
                    applicationComponent.authenticationApiHelperProvider.get(),
                    applicationComponent.preferenceRepositoryProvider.get(),
                    new tracking.AnalyticsTrackerFeed()));
            map.put(app.breach.BreachViewModel.class, () -> {
                // One helper supplies both the auth repository's helper argument and its
                // AuthManager; the ReceiptService is new per view model, unlike
                // RoadblockViewModel's, which reuses the application's.
                AuthenticationApiHelper helper = applicationComponent.authenticationApiHelperProvider.get();
                return new app.breach.BreachViewModel(applicationComponent.context(), new tracking.AnalyticsTrackerFeed(),
                        app.di.AppModule.INSTANCE.provideAuthRepository(helper,
                                new com.news.receipt.ReceiptService(applicationComponent.context()), helper.getAuthManager()),
                        applicationComponent.configStoreProvider.get());
            });
            map.put(app.videos.viewmodel.VideoPlayerViewModel.class, () -> videoPlayerViewModel());
            // The recipe index (RecipesActivity's index form): its section is the index's route.
            map.put(app.home2.TrendingViewModel.class, () -> new app.home2.TrendingViewModel(
                    fapiRepo(applicationComponent.application()), new app.recipe.mapper.AppInfo(applicationComponent.context()),
                    applicationComponent.preferencesStoreProvider.get(), applicationComponent.application(),
                    savedStateHandle.<String>get(com.sylavel.torvitec.RecipesActivity.RECIPE_NAV_ROUTE_ID_KEY),
                    new com.sylavel.handset.utils.RecipeAnalyticsTracker()));
            map.put(app.home.HomeViewModel.class, () -> homeViewModel());
            map.put(app.puzzles.PuzzlesViewModel.class, () -> puzzlesViewModel());
            map.put(app.comments5.CommentsViewModel.class, () -> commentsViewModel());
            // The top-stories tab: the home navigation's menus (as NavigationViewModel loads them) and the
            // blocks of each menu's section.
            map.put(com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel.class,
                    () -> new com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel(
                            applicationComponent.application(),
                            new app.navigation.NavigationRepository(
                                    applicationComponent.retrofitProvider.get().create(app.navigation.NavigationService.class)),
                            applicationComponent.menuCacheProvider.get()));
            map.put(com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel.class, () -> topStoriesHomeViewModel());
            // The weather screen: today's weather and the week of the reader's location.
            map.put(app.home.WeatherViewModel.class, () -> new app.home.WeatherViewModel(weatherRepository(),
                    new app.preferences.WeatherSharedPreferences(applicationComponent.context())));
            // The story blocks' video snippet players.
            map.put(app.home.VideoSnippetViewModel2.class, () -> new app.home.VideoSnippetViewModel2(applicationComponent.application()));
            // The breach page's view model, built as RoadblockFragment builds it.
            map.put(app.roadblock.RoadblockViewModel.class, () -> {
                // Takes the application, its auth helper and its receiptService from
                // BaseApplication.getInstance() rather than from this graph's providers.
                com.sylavel.handset.BaseApplication base = com.sylavel.handset.BaseApplication.getInstance();
                AuthenticationApiHelper helper = base.getAuthenticationApiHelper();
                // ResourceProvider and BuildConfigUtil wrap that same application; the audio
                // tracker and the plain feed each get their own AnalyticsTrackerFeed, and one
                // receiptService goes both to the auth repository and to the view model.
                return new app.roadblock.RoadblockViewModel(new appconfig.ResourceProvider(base), new appconfig.BuildConfigUtil(base),
                        app.di.AppModule.INSTANCE.provideAuthRepository(helper, base.receiptService, helper.getAuthManager()),
                        new tracking.AnalyticsTrackerFeed(),
                        new app.analytics5.AudioEventTracker(base, new tracking.AnalyticsTrackerFeed()), base.receiptService);
            });
            // A new embed factory on the application context for each view model.
            map.put(app.article2.TwitterWebViewViewModel.class, () -> new app.article2.TwitterWebViewViewModel(
                    new app.webview2.TwitterEmbedFactory(applicationComponent.context())));
            map.put(app.article2.ArticleWebViewViewModel.class, () -> new app.article2.ArticleWebViewViewModel(
                    new app.webview2.ArticleWebViewManager()));
            // The ad view factory and the resource provider are both new per view model and built
            // on the application context.
            map.put(com.sylavel.taldatia.common.viewmodel.AdCacheViewModel.class, () -> new com.sylavel.taldatia.common.viewmodel.AdCacheViewModel(
                    new app.webview2.AdViewFactory(applicationComponent.context()), new appconfig.ResourceProvider(applicationComponent.context())));
            // My News's section pager: the feed's sections kept in the menu storage, the local section's
            // removal on the account's preferences, section views to Nielsen.
            map.put(app.home.MyNewsViewModel.class, () -> new app.home.MyNewsViewModel(
                    applicationComponent.menuStorageProvider.get(),
                    applicationComponent.preferenceRepositoryProvider.get(),
                    applicationComponent.authenticationApiHelperProvider.get(),
                    new tracking.AnalyticsTrackerFeed(),
                    applicationComponent.application(),
                    new com.sylavel.handset.utils.NielsenAnalyticsTracker(applicationComponent.application(),
                            new NielsenManager(applicationComponent.context()))));
            // The caller runs only the provider for the class it was asked for; the other lambdas
            // build nothing.
            return map;
        }

        // The games tab's puzzles: the content API's puzzles route on the base the config's
        // puzzle_config gives (puzzles_base_url), else on the brand's site (AppUtils.getBaseDomain),
        // with the environment's content key; access from open house (the config store) or the account.
        private app.puzzles.PuzzlesViewModel puzzlesViewModel() {
            // Runs once per view model creation, so a config cached later affects only puzzles
            // view models created after it.
            Context context = applicationComponent.context();
            // If getCachedConfig returns null, appConfig is null and the base falls back below.
            com.sylavel.handset.config.AppConfig appConfig = (com.sylavel.handset.config.AppConfig)
                    com.sylavel.api.config.ConfigManager.getInstance(context)
                            .getCachedConfig(com.sylavel.handset.config.AppConfig.class);
            // Null when there is no config, no puzzle config or no base inside it; an empty string
            // is handled the same way on the next line.
            String baseUrl = appConfig != null && appConfig.getPuzzleConfig() != null
                    ? appConfig.getPuzzleConfig().getPuzzlesBaseUrl() : null;
            // Falls back to AppUtils.getBaseDomain for a null or empty configured base. Then one
            // trailing slash is cut: a base of host/games/ (11 characters) becomes host/games
            // through substring(0, 10), and host// becomes host/, since only one slash is removed.
            if (baseUrl == null || baseUrl.isEmpty()) baseUrl = AppUtils.getBaseDomain(context);
            // The view model puts the path's own slash after the base.
            if (baseUrl.endsWith("/")) baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            // The same environment key goes to the ContentClient and to the view model's own key
            // argument.
            String key = com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context);
            // The auth repository gets the memoised helper and its AuthManager, with a new
            // ReceiptService on the application context.
            AuthenticationApiHelper helper = applicationComponent.authenticationApiHelperProvider.get();
            return new app.puzzles.PuzzlesViewModel(
                    new app.content.ContentClient(api.ArticleApi.INSTANCE.tcogApi(context), key),
                    baseUrl, key, applicationComponent.application(), new tracking.AnalyticsTrackerFeed(),
                    applicationComponent.configStoreProvider.get(),
                    app.di.AppModule.INSTANCE.provideAuthRepository(helper,
                            new com.news.receipt.ReceiptService(context), helper.getAuthManager()));
        }

        // The home screen (the tablet home): the home sections from the content API, the recipe
        // carousels from the recipe service, trending topics, analytics to the app's tracker, and
        // comment counts from the environment's comments service (HomeViewModel picks the Coral v9
        // one when the config turns it on, as the article pages do).
        private app.home.HomeViewModel homeViewModel() {
            // Everything here is built anew per view model, except the memoised preferences store.
            Application application = applicationComponent.application();
            Context context = applicationComponent.context();
            // The environment mode is an index into both comment endpoint arrays and must be below
            // each array's length, or the lookup throws ArrayIndexOutOfBoundsException; a mode of
            // 1 picks the second entry of each.
            int env = com.sylavel.handset.utils.AppPreferences.getEnvMode(context);
            // The config goes whole to SectionFeedBuilder, which receives null if getCachedConfig
            // returns null.
            com.sylavel.handset.config.AppConfig appConfig = (com.sylavel.handset.config.AppConfig)
                    com.sylavel.api.config.ConfigManager.getInstance(context)
                            .getCachedConfig(com.sylavel.handset.config.AppConfig.class);
            // The v9 host takes the endpoint chosen for the mode and two empty strings; its
            // getApiEndpoint() then becomes the Retrofit base URL, so Retrofit's trailing-slash
            // check applies to it.
            com.sylavel.coraltalk.model.ApiHostConfig coralHost = new com.sylavel.coraltalk.model.ApiHostConfig(
                    context.getResources().getStringArray(com.sylavel.heraldsun.R.array.comment_endpoints_v9)[env], "", "");
            // Three clients in one factory: a GraphQL client on the older endpoint, the v9 host,
            // and a Retrofit service. The scalars converter is added before Gson, and Retrofit
            // tries converters in the order they were added, so String and primitive bodies are
            // read as plain text and the rest as JSON.
            app.comments3.CommentServiceFactory comments = new app.comments3.CommentServiceFactory(
                    new app.api.GraphQlClientBuilder(context.getResources()
                            .getStringArray(com.sylavel.heraldsun.R.array.comment_endpoints)[env]).newClient(new OkHttpClient()),
                    coralHost,
                    new Retrofit.Builder().baseUrl(coralHost.getApiEndpoint())
                            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(com.sylavel.coraltalk.service.CommentApiService.class));
            // The weather repository is built here the same way as in weatherRepository(), with
            // its own Retrofit and an OkHttp client carrying the module's auth interceptor.
            com.news.weather.di.WeatherModule weather = new com.news.weather.di.WeatherModule();
            // New per view model: the content client, weather and trending repositories, the
            // UriCodec, the recipe repository set from fapiRepo and both trackers; only the
            // preferences store is shared.
            return new app.home.HomeViewModel(application,
                    new app.feed3.SectionFeedBuilder(appConfig),
                    new app.content.ContentClient(api.ArticleApi.INSTANCE.tcogApi(context),
                            com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context)),
                    com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context),
                    new app.weather.WeatherRepository(weather.provideWeatherApi(weather.provideRetrofit(
                            new OkHttpClient.Builder().addInterceptor(weather.provideWeatherAuthInterceptor()).build(),
                            weather.provideWeatherGson()))),
                    new app.preferences.WeatherSharedPreferences(context),
                    new trending.TrendingTopicsRepository(new OkHttpClient(), new Gson()),
                    new com.sylavel.handset.utils.UriCodec(),
                    fapiRepo(application),
                    new app.recipe.mapper.AppInfo(context),
                    applicationComponent.preferencesStoreProvider.get(),
                    null,
                    new com.sylavel.handset.utils.RecipeAnalyticsTracker(),
                    new tracking.AnalyticsTrackerFeed(),
                    comments);
        }

        // The video players' collaborators: the app's Brightcove account (the first of brightcove_account
        // and brightcove_pk, as the video screens read it) with controls and full screen on and autoplay
        // off, debug mode in a debuggable build; the reader's video preferences; analytics to the app's tracker.
        private app.videos.viewmodel.VideoPlayerViewModel videoPlayerViewModel() {
            // Reads element 0 of the brightcove_account and brightcove_pk arrays, so both must be
            // non-empty; any later entries are not read here.
            Context context = applicationComponent.context();
            video.player.models.BrightcoveCredentials credentials = new video.player.models.BrightcoveCredentials(
                    context.getResources().getStringArray(com.sylavel.heraldsun.R.array.brightcove_account)[0],
                    context.getResources().getStringArray(com.sylavel.heraldsun.R.array.brightcove_pk)[0]);
            // The same credentials go in directly and under the BRIGHTCOVE_CREDENTIALS key of a
            // one-entry map. debugMode is true only when the application's flags carry
            // FLAG_DEBUGGABLE, so that the bitwise AND is non-zero.
            videos.player.brightcove.BrightcoveDefaultConfig config = new videos.player.brightcove.BrightcoveDefaultConfig.Builder()
                    .autoPlay(false)
                    .credentials(credentials, Collections.singletonMap("BRIGHTCOVE_CREDENTIALS", credentials))
                    .showControls(true)
                    .allowFullScreen(true)
                    .debugMode((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    .build();
            // The player is built from the same config object, and the view model gets new
            // preferences, a new tracker and a new log each time.
            return new app.videos.viewmodel.VideoPlayerViewModel(config, new videos.player.brightcove.Brightcove(config),
                    new preferences.VideoPreferences(context), new com.sylavel.handset.utils.VideoAnalyticsTracker(),
                    new FirebaseCustomLog());
        }

        // The recipe (food API) service of the environment (AppUtils.getRecipeApiUrl).
        static com.sylavel.torvitec.interfaces.FapiRepo fapiRepo(Application application) {
            // Static so that RecipeIndexFragment's injection can call it too. Each call builds a
            // new Retrofit and ApiService on AppUtils.getRecipeApiUrl, so callers never share
            // these clients.
            com.nlm.fapi.service.ApiService api = new Retrofit.Builder()
                    .baseUrl(AppUtils.getRecipeApiUrl(application))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(com.nlm.fapi.service.ApiService.class);
            // All five data repositories wrap the one ApiService of this call, directly or through
            // a data source; the application is passed to FapiRecipeRepository as well.
            return new com.sylavel.handset.utils.FapiRecipeRepository(
                    new app.recipe.GalleryRepository(new app.recipe.RecipeCollectionGalleryDataSource(api)),
                    new recipe.RecipeRepository(api),
                    new app.recipe.BatchRecipesRepository(new app.recipe.RecipeBatchRemoteSource(api)),
                    new trending.TrendingRecipeRepository(api),
                    application,
                    new app.recipe.RecipesRepository(new app.recipe.RecipeSearchDataSource(api)));
        }

        // The weather service (WeatherModule's, at the local server while its LOCAL_SERVER_PORT is set).
        private static app.weather.WeatherRepository weatherRepository() {
            // A new WeatherModule, Retrofit and OkHttp client per call, so WeatherViewModel and
            // each TopStoriesHomeViewModel get their own.
            com.news.weather.di.WeatherModule weather = new com.news.weather.di.WeatherModule();
            return new app.weather.WeatherRepository(weather.provideWeatherApi(weather.provideRetrofit(
                    new OkHttpClient.Builder().addInterceptor(weather.provideWeatherAuthInterceptor()).build(),
                    weather.provideWeatherGson())));
        }

        // The top-stories section pages: each route's feed from the environment's content API, score
        // cards from the sports service (SportsApiClient's address, or the local server in tests), the
        // reader's subscriber flag from the signed-in account. No comment counts yet (no loader given).
        private com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel topStoriesHomeViewModel() {
            // Each top-stories section view model builds its own sports Retrofit, content client,
            // auth manager and weather repository.
            Application application = applicationComponent.application();
            Context context = applicationComponent.context();
            // With LOCAL_SERVER_PORT empty the remote sports base is used; otherwise localhost on
            // that port with the same /3.0/api/ path, so a port of 8080 gives host localhost, port
            // 8080, path /3.0/api/. Both forms end in '/', as Retrofit requires.
            String sportsBase = AppUtils.LOCAL_SERVER_PORT.isEmpty() ? "https://sportsdata.example/3.0/api/"
                    : "http://localhost:" + AppUtils.LOCAL_SERVER_PORT + "/3.0/api/";
            // Gson converter only, so SportsDataApi bodies are read as JSON.
            app.sports.SportsDataApi sports = new Retrofit.Builder()
                    .baseUrl(sportsBase)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(app.sports.SportsDataApi.class);
            // The auth manager wraps the memoised helper's AuthManager with new LoginPreferences;
            // new weather repository and weather preferences instances are built for each view
            // model.
            return new com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel(application,
                    new app.content.ContentClient(api.ArticleApi.INSTANCE.tcogApi(context),
                            com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context)),
                    new app.sports.SportsRepository(sports),
                    "YOUR_SPORTS_API_KEY",
                    null,
                    new auth.AuthManager(context, applicationComponent.authenticationApiHelperProvider.get().getAuthManager(),
                            new app.auth.session.LoginPreferences(context)),
                    new com.sylavel.handset.utils.UriCodec(),
                    new tracking.AnalyticsTrackerFeed(),
                    weatherRepository(), new app.preferences.WeatherSharedPreferences(context));
        }

        // The news search's view model: its recent searches, and the suggestion and content indexes
        // on one search client (SearchModule).
        private app.home.SearchViewModel searchViewModel() {
            // One client backs both indexes created from it; the recent searches use a new
            // ReadingList on the application.
            com.algolia.search.client.ClientSearch client = app.di2.SearchModule.INSTANCE.createSearchClient();
            return new app.home.SearchViewModel(new app.analytics.ReadingList(applicationComponent.application()),
                    app.di2.SearchModule.INSTANCE.createSuggestionsIndex(client),
                    app.di2.SearchModule.INSTANCE.createContentIndex(client));
        }

        // The article pages' view model: content from the environment's content API, the account's
        // session, and recommendations from the environment's personalisation service.
        private app.article2.ArticleViewModel articleViewModel() {
            // The auth helper is the memoised one, and it also feeds the analytics listener set
            // below.
            Application application = applicationComponent.application();
            Context context = applicationComponent.context();
            AuthenticationApiHelper helper = applicationComponent.authenticationApiHelperProvider.get();
            au.alrono.PersonalisationModule module = au.alrono.PersonalisationModule.INSTANCE;
            // Built from the inside out: headers interceptor, OkHttp client, Retrofit on the
            // platform string for the environment mode, then API, repository and use case, all new
            // per view model; getPlatformString gets false as its third argument.
            personalisation.RecommendationFetcher recommendations = module.provideRecommendationsUseCase(
                    module.provideRecommendationsRepository(module.provideRecommendationsApi(
                            module.provideRetrofit(
                                    module.provideOkHttpClient(module.provideHeadersInterceptor(application)),
                                    module.getPlatformString(application,
                                            com.sylavel.handset.utils.AppPreferences.getEnvMode(context), false),
                                    module.provideGson()))),
                    module.provideParamsProvider(),
                    new decision.DecisionHelper());
            // articleCommentLoader chooses the comment loader from the config cached when the view
            // model is created, so a config change reaches only article view models created after
            // it.
            app.article2.ArticleViewModel viewModel = new app.article2.ArticleViewModel(application,
                    new app.content.ContentClient(api.ArticleApi.INSTANCE.tcogApi(context),
                            com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context)),
                    new app.article2.AccountSubscriptionRepository(helper),
                    new app.article2.AppPreferenceManager(context),
                    new app.article2.LoggingOptimizelyAnalytics(),
                    new app.article2.AccountAuthApiHelper(helper),
                    applicationComponent.configStoreProvider.get(),
                    recommendations, articleCommentLoader(context));
            // The article screens' actions and views go to analytics, Nielsen and Vidora.
            viewModel.setAnalyticsListener(new com.sylavel.handset.utils.ArticleAnalyticsTracker(application, helper,
                    new tracking.AnalyticsTrackerFeed(), new NielsenManager(context)));
            return viewModel;
        }

        // The article bar's comment count: the comment service of the environment, the Coral v9 one when the
        // app config turns it on (as the comment-count rows choose).
        private app.comments3.CommentLoader articleCommentLoader(Context context) {
            // Read at each call, so each view model uses the config cached at its own creation.
            com.sylavel.handset.config.AppConfig appConfig = (com.sylavel.handset.config.AppConfig)
                    com.sylavel.api.config.ConfigManager.getInstance(context)
                            .getCachedConfig(com.sylavel.handset.config.AppConfig.class);
            // True only when the config, its upgrade section and the flag are all present and set;
            // a missing config or section selects the older service.
            boolean coralV9 = appConfig != null && appConfig.getCoralUpgradeConfig() != null
                    && appConfig.getCoralUpgradeConfig().isCoralV9Enabled();
            // One flag picks both the endpoint and the client type, so within this method they
            // always match: v9 through CommentServiceRegistry, otherwise a new GraphQL
            // CommentsRepository with its own OkHttp client.
            String endpoint = com.sylavel.handset.utils.AppUtils.getCommentsEndpoint(context, coralV9);
            return coralV9 ? com.sylavel.api.article.component.CommentServiceRegistry.INSTANCE.getService(endpoint)
                    : new app.comments3.CommentsRepository(new app.api.GraphQlClientBuilder(endpoint).newClient(new OkHttpClient()));
        }

        // An article's comments: the comment services of the environment (Apollo, with the reader's
        // token, and Coral v9), the reader's account, receipts and the app's tracker.
        private app.comments5.CommentsViewModel commentsViewModel() {
            // Unlike articleCommentLoader, this ignores the config flag and wires both comment
            // services at once.
            Context context = applicationComponent.context();
            AuthenticationApiHelper helper = applicationComponent.authenticationApiHelperProvider.get();
            // One account repository feeds both the re-auth interceptor of the GraphQL client and
            // the view model.
            com.sylavel.handset.utils.CommentsAccountRepository account =
                    new com.sylavel.handset.utils.CommentsAccountRepository(helper.getAuthManager());
            // The v9 endpoint from AppUtils, with two empty strings, backs both the host config
            // and the API service.
            com.sylavel.coraltalk.model.ApiHostConfig coralHost = new com.sylavel.coraltalk.model.ApiHostConfig(
                    com.sylavel.handset.utils.AppUtils.getCommentsEndpoint(context, true), "", "");
            // The Apollo client targets the non-v9 endpoint and carries the re-auth interceptor;
            // NetworkModule builds the comment API service on a new OkHttp client and the same v9
            // host.
            app.comments3.CommentServiceFactory comments = app.comment.api.NetworkModule.INSTANCE.createCommentRepository(
                    app.comment.api.NetworkModule.INSTANCE.createApolloClient(
                            com.sylavel.handset.utils.AppUtils.getCommentsEndpoint(context, false),
                            app.comment.api.NetworkModule.INSTANCE.createReAuthInterceptor(context, account)),
                    coralHost,
                    app.comment.api.NetworkModule.INSTANCE.createCommentApiService(new OkHttpClient(), coralHost));
            // The view model also receives its own SavedStateHandle, a receipt adapter over a new
            // ReceiptService, the default comment colours, and a new log.
            return new app.comments5.CommentsViewModel(account,
                    new app.bridge.ReceiptServiceAdapter(new com.news.receipt.ReceiptService(context)),
                    savedStateHandle, new com.sylavel.handset.utils.CommentsAnalyticsTracker(),
                    com.sylavel.handset.utils.CommentsAccountKt.defaultCommentColors(), applicationComponent.application(), comments,
                    new FirebaseCustomLog());
        }

        // The gift sheet's view model: the gift services at the addresses the start set (GiftConfig).
        private ArticleGiftViewModel giftViewModel() {
            // Each gift view model gets a new factory and one new OkHttp client, which its two
            // services share.
            GiftServiceFactory factory = new GiftServiceFactory();
            OkHttpClient client = new OkHttpClient();
            Application application = applicationComponent.application();
            // The memoised helper goes both into the FirebaseLogger and straight to the view
            // model.
            AuthenticationApiHelper helper = applicationComponent.authenticationApiHelperProvider.get();
            return new ArticleGiftViewModel(savedStateHandle,
                    new GiftRepository(factory.createElraTroService("", application, client),
                            factory.createGiftProfileService(application, client)),
                    application, new FirebaseLogger(new FirebaseCustomLog(), helper), helper,
                    new ArticleAnalyticsTracker());
        }

        // The vertical videos feed: more videos from the video hub's feed, likes and follows from the
        // preference service, counts and commenter status from the comments service of the
        // environment (the Coral v9 one when the config turns it on, as the article pages choose).
        private app.videos.viewmodel.VideoListViewModel videoListViewModel() {
            Context context = applicationComponent.context();
            // The same choice of comment service as the article pages, made from the config cached
            // when this view model is created.
            app.comments3.CommentLoader commentLoader = articleCommentLoader(context);
            // The tcog service comes from TcogServiceFactory with the content API and the
            // environment key; the comments repository also gets the memoised preference
            // repository and the c3po_domain string.
            return new app.videos.viewmodel.VideoListViewModel(
                    savedStateHandle,
                    new com.sylavel.handset.utils.UriCodec(),
                    tcog.TcogServiceFactory.INSTANCE.createService(context, api.ArticleApi.INSTANCE.tcogApi(context),
                            com.sylavel.handset.utils.DomainKeysKt.getEnvironmentKey(context)),
                    new comments.VideoCommentsRepository(commentLoader, applicationComponent.preferenceRepositoryProvider.get(),
                            context.getString(com.sylavel.heraldsun.R.string.c3po_domain)),
                    new preferences.VideoPreferences(context));
        }

        /**
         * No view model here uses assisted injection, so the assisted map is empty.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
