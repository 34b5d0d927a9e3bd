package com.news.metroreel.di.app;
import com.news.metroreel.di.screen.ScreenSubcomponent;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideFollowManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesUserManagerFactory;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.BaseContainerView_Injected_MembersInjector;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterActivity2;
import com.news.screens.ui.theater.TheaterActivity2_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected_MembersInjector;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newscomau.app.di.modules.NAAppModule;
import com.sylavel.newscomau.app.di.modules.NAAppModule_ProvideSharedPreferenceManagerFactory;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager_MembersInjector;
import com.sylavel.newscomau.app.utils.SharedPreferencesManager;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule_ProvidesFileManagerFactory;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider_Factory;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider_Factory;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.ArticleScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity2_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.BookmarkScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView_Injected_MembersInjector;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity2_Injected_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide injector. The nested components keep a reference back to it and read its
 * modules and providers directly. NAComponentImpl reads applicationProvider when it is built, so
 * that provider must already exist at that point.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
    /**
     * Self reference under the same name the nested classes use for their parent.
     */
    private final DaggerApplicationComponent applicationComponent = this;

    /**
     * Per-screen injector. Every module-backed value below is requested from the app component's
     * module on each injection, with no caching here. Whether two views share an object is up to
     * the module.
     */
    private static final class ScreenSubcomponentImpl extends ScreenSubcomponent {
        private final DaggerApplicationComponent applicationComponent;

        private final TheaterSubcomponentImpl theaterSubcomponentImpl;

        private final ScreenSubcomponentImpl screenSubcomponentImpl = this;

        /**
         * The constructor is private. Each screen subcomponent takes the app component and the
         * theater subcomponent it belongs to.
         */
        private ScreenSubcomponentImpl(DaggerApplicationComponent applicationComponent,
                TheaterSubcomponentImpl theaterSubcomponentImpl) {
            this.applicationComponent = applicationComponent;
            this.theaterSubcomponentImpl = theaterSubcomponentImpl;

        }

        /**
         * Fills the eight fields of a BaseContainerView.Injected. Each value is fetched again from
         * the screen-kit module or from an app-level provider on every call.
         */
        private BaseContainerView.Injected injectInjected(BaseContainerView.Injected instance) {
            BaseContainerView_Injected_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            BaseContainerView_Injected_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectFrameInjector(instance,
                    ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory.providesFrameInjector(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            BaseContainerView_Injected_MembersInjector.injectNetworkReceiver(instance,
                    (NetworkReceiver) applicationComponent.provideNetworkReceiverProvider.get());
            BaseContainerView_Injected_MembersInjector.injectUserManager(instance,
                    ScreenKitDynamicProviderModule_ProvidesUserManagerFactory.providesUserManager(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectPaywallManager(instance,
                    ScreenKitDynamicProviderModule_ProvidesPaywallManagerFactory.providesPaywallManager(applicationComponent.screenKitDynamicProviderModule));
            BaseContainerView_Injected_MembersInjector.injectBackgroundHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesScreenBackgroundHelperFactory.providesScreenBackgroundHelper(applicationComponent.screenKitDynamicProviderModule));
            // The instance is returned so the helper can be chained; the public inject overloads
            // ignore the result.
            return instance;
        }

        /**
         * Sets only the theater repository on this holder; no other field is filled here.
         */
        private ArticleScreenView.Injected injectInjected2(ArticleScreenView.Injected instance) {
            ArticleScreenView_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            return instance;
        }

        private CollectionScreenView.Injected injectInjected3(CollectionScreenView.Injected instance) {
            // Receives appConfig2 as its NkAppConfig, not the appConfig given to base container
            // views.
            CollectionScreenView_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            CollectionScreenView_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            CollectionScreenView_Injected_MembersInjector.injectSearchRepository(instance,
                    NewsKitDynamicProviderModule_ProvideSearchRepositoryFactory.provideSearchRepository(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }

        private BookmarkScreenView.Injected injectInjected4(BookmarkScreenView.Injected instance) {
            BookmarkScreenView_Injected_MembersInjector.injectBookmarkManager(instance,
                    NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }

        @Override
        protected NewsKitScreenDynamicProvider dynamicProvider() {
            // Nothing is cached at screen level: each call builds a new
            // NewsKitScreenDynamicProvider. Callers that need one shared object must keep the
            // result themselves.
            return NewsKitScreenDynamicProvider_Factory.newInstance();
        }

        @Override
        public void inject(BaseContainerView.Injected _injected) {
            injectInjected(_injected);
        }

        @Override
        public void inject(ArticleScreenView.Injected _injected) {
            injectInjected2(_injected);
        }

        @Override
        public void inject(BookmarkScreenView.Injected _injected) {
            // Helper numbering does not follow the order of these methods: bookmark views go to
            // injectInjected4 and collection views go to injectInjected3.
            injectInjected4(_injected);
        }

        @Override
        public void inject(CollectionScreenView.Injected _injected) {
            injectInjected3(_injected);
        }
    }

    /**
     * Per-theater injector. The only value it caches itself is the NewsKit theater dynamic
     * provider; everything else comes from the app component or its modules on each call.
     */
    private static final class TheaterSubcomponentImpl extends TheaterSubcomponent {
        private final DaggerApplicationComponent applicationComponent;

        /**
         * Self reference, handed to screen builders in screenSubcomponentBuilder().
         */
        private final TheaterSubcomponentImpl theaterSubcomponentImpl = this;

        /**
         * Assigned once in initialize(), which the constructor calls, so it is set before
         * dynamicProvider() can be reached.
         */
        private Provider<NewsKitTheaterDynamicProvider> newsKitTheaterDynamicProvider;

        private TheaterSubcomponentImpl(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck caches the first NewsKitTheaterDynamicProvider, so dynamicProvider()
            // returns the same object for the life of this theater subcomponent. A second
            // TheaterSubcomponentImpl gets its own instance.
            this.newsKitTheaterDynamicProvider = DoubleCheck.provider(NewsKitTheaterDynamicProvider_Factory.create());
        }

        @Override
        public NewsKitTheaterDynamicProvider dynamicProvider() {
            return newsKitTheaterDynamicProvider.get();
        }

        /**
         * Sets thirteen fields, the same set that injectTheaterActivity sets but in a different
         * order. Each list is written out separately, so a change to one does not reach the other.
         */
        private TheaterActivity2.Injected injectInjected(TheaterActivity2.Injected instance) {
            TheaterActivity2_Injected_MembersInjector.injectRouter(instance,
                    ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            TheaterActivity2_Injected_MembersInjector.injectImageLoader(instance,
                    ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectAppRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            TheaterActivity2_Injected_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity2_Injected_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Article theater holders get appConfig2 plus the intent, bookmark, interstitial and
         * recently-viewed helpers. None of the thirteen theater-activity fields are set here.
         */
        private ArticleTheaterActivity2.Injected injectInjected2(ArticleTheaterActivity2.Injected instance) {
            ArticleTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            ArticleTheaterActivity2_Injected_MembersInjector.injectIntentHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory.providesIntentHelper(applicationComponent.screenKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectBookmarkManager(instance,
                    NewsKitDynamicProviderModule_ProvideBookmarkManagerFactory.provideBookmarkManager(applicationComponent.newsKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectInterstitialTrigger(instance,
                    NewsKitDynamicProviderModule_ProvideInterstitialTriggerFactory.provideInterstitialTrigger(applicationComponent.newsKitDynamicProviderModule));
            ArticleTheaterActivity2_Injected_MembersInjector.injectRecentlyViewedManager(instance,
                    NewsKitDynamicProviderModule_ProvideRecentlyViewedManagerFactory.provideRecentlyViewedManager(applicationComponent.newsKitDynamicProviderModule));
            return instance;
        }

        /**
         * Collection theater holders receive only the NkAppConfig.
         */
        private CollectionTheaterActivity2.Injected injectInjected3(CollectionTheaterActivity2.Injected instance) {
            CollectionTheaterActivity2_Injected_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            return instance;
        }

        /**
         * Gives the persisted-screen presenter its positioner from the screen-kit module.
         */
        private PersistedScreenPresenterInjected injectPersistedScreenPresenterInjected(
                PersistedScreenPresenterInjected instance) {
            PersistedScreenPresenterInjected_MembersInjector.injectPersistedScreenPositioner(instance,
                    ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory.providesPersistedScreenPositioner(applicationComponent.screenKitDynamicProviderModule));
            return instance;
        }

        /**
         * Sets the same thirteen dependencies as the TheaterActivity2.Injected helper, listed
         * again here.
         */
        private TheaterActivity injectTheaterActivity(TheaterActivity instance) {
            TheaterActivity_MembersInjector.injectAppRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory.providesAppRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterRepository(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory.providesTheaterRepository(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance,
                    ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory.providesRequestParamsBuilder(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectAppConfig(instance, applicationComponent.appConfig);
            TheaterActivity_MembersInjector.injectRouter(instance,
                    ScreenKitDynamicProviderModule_ProvidesRouterFactory.providesRouter(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectSchedulersProvider(instance,
                    (SchedulersProvider) applicationComponent.provideSchedulersProvider.get());
            TheaterActivity_MembersInjector.injectImageLoader(instance,
                    ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory.providesImageLoader(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTextScaleCycler(instance, (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity_MembersInjector.injectEventBus(instance, (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(TheaterActivity2.Injected _injected) {
            injectInjected(_injected);
        }

        @Override
        public void inject(TheaterActivity theaterActivity) {
            injectTheaterActivity(theaterActivity);
        }

        @Override
        public void inject(PersistedScreenPresenterInjected persistedScreenPresenter) {
            injectPersistedScreenPresenterInjected(persistedScreenPresenter);
        }

        @Override
        public void inject(ArticleTheaterActivity2.Injected _injected) {
            injectInjected2(_injected);
        }

        @Override
        public void inject(ArticleTheaterActivity articleTheaterActivity) {
            injectArticleTheaterActivity(articleTheaterActivity);
        }

        @Override
        public void inject(CollectionTheaterActivity2.Injected _injected) {
            injectInjected3(_injected);
        }

        @Override
        public void inject(CollectionTheaterActivity collectionTheaterActivity) {
            injectCollectionTheaterActivity(collectionTheaterActivity);
        }

        @Override
        public ScreenSubcomponent.Builder screenSubcomponentBuilder() {
            // Passes this theater subcomponent along, so each screen subcomponent built from it is
            // tied to this theater instance.
            return new ScreenSubcomponentBuilder(applicationComponent, theaterSubcomponentImpl);
        }
    }

    /**
     * Injector for NA frames and utilities. It keeps its own SharedPreferencesManager cache, built
     * from the NAAppModule passed in and the app component's application provider.
     */
    private static final class NAComponentImpl extends NAComponent {
        private Provider<SharedPreferencesManager> provideSharedPreferenceManagerProvider;

        private final NAComponentImpl nAComponentImpl = this;

        private final DaggerApplicationComponent applicationComponent;

        private NAComponentImpl(DaggerApplicationComponent applicationComponent, NAAppModule nAAppModuleParam) {
            this.applicationComponent = applicationComponent;
            // initialize() reads applicationComponent.applicationProvider through this object's
            // field, so the field must be set on the line above first; if the two lines were
            // swapped, that read would throw a NullPointerException.
            initialize(nAAppModuleParam);
        }

        private void initialize(final NAAppModule nAAppModuleParam) {
            // DoubleCheck keeps the first result, so every NACategoryHeaderFrame injected through
            // this component shares one SharedPreferencesManager. It is not created until the
            // first get().
            provideSharedPreferenceManagerProvider = DoubleCheck.provider(NAAppModule_ProvideSharedPreferenceManagerFactory.create(nAAppModuleParam,
                    applicationComponent.applicationProvider));
        }

        /**
         * The file manager comes from the NewsKit module on each call, while the event bus comes
         * from the app component's eventBusProvider.
         */
        private MEMediaDownloadManager injectMEMediaDownloadManager(MEMediaDownloadManager instance) {
            MEMediaDownloadManager_MembersInjector.injectFileManager(instance,
                    NewsKitDynamicProviderModule_ProvidesFileManagerFactory.providesFileManager(applicationComponent.newsKitDynamicProviderModule));
            MEMediaDownloadManager_MembersInjector.injectEventBus(instance,
                    (EventBus) applicationComponent.eventBusProvider.get());
            return instance;
        }

        private NACategoryHeaderFrame.NACategoryHeaderFrameInjected injectNACategoryHeaderFrameInjected(
                NACategoryHeaderFrame.NACategoryHeaderFrameInjected instance) {
            // The follow manager is requested from the module on every call, whereas the
            // preferences manager is the one cached by this component.
            NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector.injectFollowManager(instance,
                    ScreenKitDynamicProviderModule_ProvideFollowManagerFactory.provideFollowManager(applicationComponent.screenKitDynamicProviderModule));
            NACategoryHeaderFrame_NACategoryHeaderFrameInjected_MembersInjector.injectSharedPreferencesManager(instance,
                    provideSharedPreferenceManagerProvider.get());
            return instance;
        }
    }
}
