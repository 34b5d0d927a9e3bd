package com.news.metroreel.di.app;

import android.app.Activity;
import android.app.Application;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.comments.MECommentsModule;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.di.id5.Id5ServiceModule;
import com.news.metroreel.di.screen.ScreenSubcomponent;
import com.news.metroreel.di.theater.TheaterSubcomponent;
import com.news.metroreel.di.whatsnew.WhatsNewServiceApiModule;
import com.news.screens.SKAppConfig;
import com.news.screens.di.app.DataModule;
import com.news.screens.di.app.GsonModule;
import com.news.screens.di.app.NetworkModule;
import com.news.screens.di.app.PreferenceModule;
import com.news.screens.di.app.SKUtilsModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRequestParamsBuilderFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesRouterFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterRepositoryFactory;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.di.screen.ScreenKitScreenDynamicProviderModule;
import com.news.screens.di.theater.ScreenKitTheaterDynamicProviderModule;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.util.TypeRegistry;
import com.news.weather.di.WeatherModule;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.components.NAComponent;
import com.sylavel.newscomau.app.di.modules.MEAudioModule;
import com.sylavel.newscomau.app.di.modules.NAAppModule;
import com.sylavel.newscomau.app.frames.NACategoryBodyFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame;
import com.sylavel.newscomau.app.ui.collection.SubCategoryCollectionActivityPodcast;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule;
import com.sylavel.newskit.brightcove.BrightcoveConfig;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderDefaultsModule;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProviderModule;
import com.sylavel.newskit.comments.coral.CoralCommentsConfig;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderDefaultsModule;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProviderModule;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderDefaultsModule;
import com.sylavel.newskit.comments.di.CommentsDynamicProviderModule;
import com.sylavel.newskit.di.app.FileModule;
import com.sylavel.newskit.di.app.NKGsonModule;
import com.sylavel.newskit.di.app.NewsKitDynamicProviderModule;
import com.sylavel.newskit.di.app.UtilsModule;
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProviderModule;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProviderModule;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;
import dagger.internal.Preconditions;

// Generated Dagger application component: sub-component implementations and their builders.
public final class DaggerApplicationComponent extends ApplicationComponent {
    /**
     * Passed to every subcomponent and builder so they read this component's fields and providers
     * instead of holding copies of them.
     */
    private final DaggerApplicationComponent applicationComponent = this;

    private final SKAppConfig appConfig;

    private final ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

    private final FrameRegistry frameRegistry;

    /**
     * Holds the NKAppConfig given through the second appConfig overload; it is separate from the
     * SKAppConfig in appConfig, and both must be set.
     */
    private final NKAppConfig appConfig2;

    private final NewsKitDynamicProviderModule newsKitDynamicProviderModule;

    private final Application application;

    private static final class NAComponentImpl extends NAComponent {
        private final DaggerApplicationComponent applicationComponent;

        private NAComponentImpl(DaggerApplicationComponent applicationComponent, NAAppModule naAppModuleParam) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Fills the TheaterActivity members first, then the CollectionTheaterActivity member, and
         * returns the same instance. Values from screenKitDynamicProviderModule are requested from
         * the module on every call, not held in a field of this component; the rest come from the
         * parent's provider fields.
         */
        private SubCategoryCollectionActivityPodcast injectSubCategoryCollectionActivityPodcast(SubCategoryCollectionActivityPodcast instance) {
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
            TheaterActivity_MembersInjector.injectTextScaleCycler(instance,
                    (TextScaleCycler) applicationComponent.provideTextScaleCyclerProvider.get());
            TheaterActivity_MembersInjector.injectEventBus(instance,
                    (EventBus) applicationComponent.eventBusProvider.get());
            TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance,
                    ScreenKitDynamicProviderModule_ProvidesTheaterScreensLoadConfigFactory.providesTheaterScreensLoadConfig(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectColorStyleHelper(instance,
                    ScreenKitDynamicProviderModule_ProvidesColorStyleHelperFactory.providesColorStyleHelper(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectBarStyleApplier(instance,
                    ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory.provideBarStyleApplier(applicationComponent.screenKitDynamicProviderModule));
            TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance,
                    (TheaterActivityViewModelFactory) applicationComponent.theaterActivityViewModelFactoryProvider.get());
            CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, applicationComponent.appConfig2);
            return instance;
        }

        /**
         * No member of this type is injected here, so the call does nothing.
         */
        @Override
        public void inject(NAComponent injected) {
        }

        /**
         * No member of this type is injected here, so the call does nothing.
         */
        @Override
        public void inject(NACategoryBodyFrame injected) {
        }

        /**
         * The frame's members come from application-level bindings, so injection is handed to the
         * parent component.
         */
        @Override
        public void inject(NACategoryHeaderFrame.NACategoryHeaderFrameInjected injected) {
            applicationComponent.injectNACategoryHeaderFrameInjected(injected);
        }

        /**
         * No member of this view holder is injected here, so the call does nothing.
         */
        @Override
        public void inject(PodcastArticleFrame.BaseViewHolder injected) {
        }

        /**
         * No member of this view holder is injected here, so the call does nothing.
         */
        @Override
        public void inject(PodcastArticleTrailFrame.BaseViewHolder injected) {
        }

        @Override
        public void inject(SubCategoryCollectionActivityPodcast activity) {
            injectSubCategoryCollectionActivityPodcast(activity);
        }

        /**
         * Handed to the parent component, which holds the bindings this manager needs.
         */
        @Override
        public void inject(MEMediaDownloadManager injected) {
            applicationComponent.injectMEMediaDownloadManager(injected);
        }
    }

    /**
     * brightcoveConfig is required before _build; the dynamic provider module is optional. The
     * defaults module is always a fresh instance and cannot be replaced.
     */
    private static final class MEBrightcoveSubComponentBuilder extends MEBrightcoveSubComponent.Builder {
        private BrightcoveConfig brightcoveConfig;

        private BrightcoveDynamicProviderModule brightcoveDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MEBrightcoveSubComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MEBrightcoveSubComponent _build() {
            // Throws IllegalStateException if brightcoveConfig(...) was never called.
            Preconditions.checkBuilderRequirement(brightcoveConfig, BrightcoveConfig.class);
            // A module set through setBrightcoveDynamicProviderModule replaces this default;
            // otherwise each _build gets a new one.
            if (brightcoveDynamicProviderModule == null) {
                brightcoveDynamicProviderModule = new BrightcoveDynamicProviderModule();
            }
            return new MEBrightcoveSubComponentImpl(applicationComponent, brightcoveDynamicProviderModule,
                    new BrightcoveDynamicProviderDefaultsModule(), brightcoveConfig);
        }

        @Override
        public MEBrightcoveSubComponentBuilder brightcoveConfig(BrightcoveConfig config) {
            // Rejects null at the call with a NullPointerException, so _build only has to detect a
            // value that was never set.
            brightcoveConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MEBrightcoveSubComponentBuilder setBrightcoveDynamicProviderModule(BrightcoveDynamicProviderModule module) {
            brightcoveDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * audioConfig is required; the dynamic provider module is optional. MEAudioModule and the
     * defaults module are always created fresh in _build.
     */
    private static final class MEAudioSubComponentBuilder extends MEAudioSubComponent.Builder {
        private AudioConfig audioConfig;

        private AudioDynamicProviderModule audioDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MEAudioSubComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MEAudioSubComponent _build() {
            // Throws IllegalStateException if audioConfig(...) was never called.
            Preconditions.checkBuilderRequirement(audioConfig, AudioConfig.class);
            if (audioDynamicProviderModule == null) {
                audioDynamicProviderModule = new AudioDynamicProviderModule();
            }
            return new MEAudioSubComponentImpl(applicationComponent, new MEAudioModule(), audioDynamicProviderModule,
                    new AudioDynamicProviderDefaultsModule(), audioConfig);
        }

        @Override
        public MEAudioSubComponentBuilder audioConfig(AudioConfig config) {
            audioConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MEAudioSubComponentBuilder setAudioDynamicProviderModule(AudioDynamicProviderModule module) {
            audioDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Only coralCommentsConfig is required; both dynamic provider modules fall back to new
     * instances, and MECommentsModule and both defaults modules are always fresh.
     */
    private static final class MECommentsSubcomponentBuilder extends MECommentsSubcomponent.Builder {
        private CommentsDynamicProviderModule commentsDynamicProviderModule;

        private CoralCommentsConfig coralCommentsConfig;

        private CoralCommentsDynamicProviderModule coralCommentsDynamicProviderModule;

        private final DaggerApplicationComponent applicationComponent;

        private MECommentsSubcomponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MECommentsSubcomponent _build() {
            if (commentsDynamicProviderModule == null) {
                commentsDynamicProviderModule = new CommentsDynamicProviderModule();
            }
            // The comments module default is created before this check, so a missing config still
            // throws IllegalStateException and nothing is built.
            Preconditions.checkBuilderRequirement(coralCommentsConfig, CoralCommentsConfig.class);
            if (coralCommentsDynamicProviderModule == null) {
                coralCommentsDynamicProviderModule = new CoralCommentsDynamicProviderModule();
            }
            return new MECommentsSubcomponentImpl(applicationComponent, new MECommentsModule(),
                    commentsDynamicProviderModule, new CommentsDynamicProviderDefaultsModule(),
                    coralCommentsDynamicProviderModule, new CoralCommentsDynamicProviderDefaultsModule(),
                    coralCommentsConfig);
        }

        @Override
        public MECommentsSubcomponentBuilder coralCommentsConfig(CoralCommentsConfig config) {
            coralCommentsConfig = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        protected MECommentsSubcomponentBuilder setCommentsDynamicProviderModule(CommentsDynamicProviderModule module) {
            commentsDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MECommentsSubcomponentBuilder setCoralCommentsDynamicProviderModule(CoralCommentsDynamicProviderModule module) {
            coralCommentsDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class ScreenSubcomponentBuilder extends ScreenSubcomponent.Builder {
        private final DaggerApplicationComponent applicationComponent;

        /**
         * Each ScreenSubcomponent built here is bound to the theater subcomponent that created the
         * builder, so screens resolve theater-level bindings, including its activity, through that
         * instance.
         */
        private final TheaterSubcomponentImpl theaterSubcomponentImpl;

        private ScreenSubcomponentBuilder(DaggerApplicationComponent applicationComponent,
                TheaterSubcomponentImpl theaterSubcomponentImpl) {
            this.applicationComponent = applicationComponent;
            this.theaterSubcomponentImpl = theaterSubcomponentImpl;
        }

        @Override
        public ScreenSubcomponent _build() {
            return new ScreenSubcomponentImpl(applicationComponent, theaterSubcomponentImpl);
        }

        @Override
        @Deprecated
        protected ScreenSubcomponentBuilder setNewsKitScreenDynamicProviderModule(NewsKitScreenDynamicProviderModule module) {
            // The module is only checked for null and then dropped; _build never reads it, so
            // passing one has no effect on the built ScreenSubcomponent.
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        @Deprecated
        protected ScreenSubcomponentBuilder setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * activity is required; there is no default, so building without it fails.
     */
    private static final class TheaterSubcomponentBuilder extends TheaterSubcomponent.Builder {
        private Activity activity;

        private final DaggerApplicationComponent applicationComponent;

        private TheaterSubcomponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TheaterSubcomponent _build() {
            // Throws IllegalStateException if activity(...) was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new TheaterSubcomponentImpl(applicationComponent, activity);
        }

        @Override
        public TheaterSubcomponentBuilder activity(Activity theaterActivity) {
            activity = Preconditions.checkNotNull(theaterActivity);
            return this;
        }

        @Override
        @Deprecated
        protected TheaterSubcomponentBuilder setNewsKitTheaterDynamicProviderModule(NewsKitTheaterDynamicProviderModule module) {
            // As with the screen builder, the module is null-checked and discarded; only the
            // activity reaches TheaterSubcomponentImpl.
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        @Deprecated
        protected TheaterSubcomponentBuilder setScreenKitTheaterDynamicProviderModule(ScreenKitTheaterDynamicProviderModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Takes no input, so build cannot fail on missing values; each call returns a new
     * NAComponentImpl sharing this application component.
     */
    private static final class NAComponentBuilder implements NAComponent.Builder {
        private final DaggerApplicationComponent applicationComponent;

        private NAComponentBuilder(DaggerApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NAComponent build() {
            return new NAComponentImpl(applicationComponent, new NAAppModule());
        }
    }

    /**
     * Collects inputs for one application component. Setters reject null at once, and a second
     * call to a setter overwrites the earlier value.
     */
    private static final class Builder extends ApplicationComponent.Builder {
        private TypeRegistry<Action> actionsRegistry;

        private TypeRegistry<Addition> additionsRegistry;

        private SKAppConfig appConfig;

        private NKAppConfig appConfig2;

        private Application application;

        private TypeRegistry<Background> backgroundsRegistry;

        private FrameRegistry frameRegistry;

        private NewsKitDynamicProviderModule newsKitDynamicProviderModule;

        private ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

        private TypeRegistry<Theater<?, ?>> theaterRegistry;

        private Class<? extends VendorExtensions> vendorExtensionsType;

        @Override
        public ApplicationComponent _build() {
            // Checks run in this order and the first missing value throws IllegalStateException,
            // so with several inputs unset only the earliest one here is named. The two dynamic
            // provider modules are the only optional inputs and fall back to fresh instances.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(appConfig, SKAppConfig.class);
            Preconditions.checkBuilderRequirement(frameRegistry, FrameRegistry.class);
            // The four registry checks all report TypeRegistry.class, so the resulting error does
            // not say which of theaterRegistry, additionsRegistry, actionsRegistry or
            // backgroundsRegistry was left unset.
            Preconditions.checkBuilderRequirement(theaterRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(additionsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(actionsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(backgroundsRegistry, TypeRegistry.class);
            Preconditions.checkBuilderRequirement(vendorExtensionsType, Class.class);
            // A module set through setScreenKitDynamicProviderModule is kept; otherwise a new
            // default is used. This module is shared by the component and its NA subcomponent.
            if (screenKitDynamicProviderModule == null) {
                screenKitDynamicProviderModule = new ScreenKitDynamicProviderModule();
            }
            // appConfig2 is checked after the ScreenKit default is set, so a missing NKAppConfig
            // is only reported once all earlier requirements pass.
            Preconditions.checkBuilderRequirement(appConfig2, NKAppConfig.class);
            // A module set through setNewsKitDynamicProviderModule is kept; otherwise a new
            // default is used.
            if (newsKitDynamicProviderModule == null) {
                newsKitDynamicProviderModule = new NewsKitDynamicProviderModule();
            }
            // Every module without a builder setter is a fresh instance for each _build call, so
            // two components built from one builder share only the values passed in, not module
            // state. Arguments must stay in the constructor's parameter order.
            return new DaggerApplicationComponent(new FragmentsModule(), new GsonModule(), new DataModule(),
                    new NetworkModule(), new PreferenceModule(), new SKUtilsModule(), screenKitDynamicProviderModule,
                    new NKGsonModule(), new FileModule(), new UtilsModule(), new NewsKitFragmentsModule(),
                    newsKitDynamicProviderModule, new C3poModule(), new WeatherModule(), new Id5ServiceModule(),
                    new WhatsNewServiceApiModule(), application, appConfig, frameRegistry, theaterRegistry,
                    additionsRegistry, actionsRegistry, backgroundsRegistry, vendorExtensionsType, appConfig2);
        }

        @Override
        public DaggerApplicationComponent.Builder actionsRegistry(TypeRegistry<Action> registry) {
            actionsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder additionsRegistry(TypeRegistry<Addition> registry) {
            additionsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder appConfig(SKAppConfig config) {
            appConfig = Preconditions.checkNotNull(config);
            return this;
        }

        /**
         * Overloads appConfig(SKAppConfig); which field is filled depends on the static type of
         * the argument.
         */
        @Override
        public DaggerApplicationComponent.Builder appConfig(NKAppConfig config) {
            appConfig2 = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder application(Application app) {
            application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder backgroundsRegistry(TypeRegistry<Background> registry) {
            backgroundsRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder frameRegistry(FrameRegistry registry) {
            frameRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        /**
         * Protected, so only a subclass or same-package caller can replace the default NewsKit
         * module.
         */
        @Override
        protected DaggerApplicationComponent.Builder setNewsKitDynamicProviderModule(NewsKitDynamicProviderModule module) {
            newsKitDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Protected, so only a subclass or same-package caller can replace the default ScreenKit
         * module.
         */
        @Override
        protected DaggerApplicationComponent.Builder setScreenKitDynamicProviderModule(ScreenKitDynamicProviderModule module) {
            screenKitDynamicProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder theaterRegistry(TypeRegistry<Theater<?, ?>> registry) {
            theaterRegistry = Preconditions.checkNotNull(registry);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder vendorExtensionsType(Class<? extends VendorExtensions> type) {
            // Stores the VendorExtensions subtype itself, not an instance; it is passed on to the
            // component constructor.
            vendorExtensionsType = Preconditions.checkNotNull(type);
            return this;
        }
    }
}
