/*
 * Declares the application-wide Dagger bindings. Each static @Provides method builds one object
 * from dependencies that Dagger resolves, and Dagger runs them in dependency order: for example,
 * the MEBookmarkManager from providesBookmarkManager is passed into providesKillListManager.
 * Methods marked @Singleton run at most once per component, and their result is reused. The rest,
 * such as the two interceptors and the AppParser, give a fresh object on every injection. @Metros
 * keeps several bindings apart from unqualified ones of the same type, and a parameter without it
 * resolves to the unqualified binding.
 */
package com.news.metroreel.di.app;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.metroreel.MEIntentHelper;
import com.news.metroreel.MENewskitApp;
import com.news.metroreel.MERouter;
import com.news.metroreel.config.MEAppConfig;
import com.news.metroreel.deserializer.AudioFrameParamsDeserializer;
import com.news.metroreel.di.Metros;
import com.news.metroreel.di.c3po.C3poModule;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.metroreel.pref.MEWeatherSharedPreferences;
import com.news.metroreel.repository.METheaterRepositoryImpl;
import com.news.metroreel.ui.savedarticles.KillListManager;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.metroreel.util.MEGlideImageLoader;
import com.news.metroreel.util.MERequestParamsBuilderImpl;
import com.news.metroreel.util.METextStyleHelperImpl;
import com.news.screens.SKAppConfig;
import com.news.screens.events.EventBus;
import com.news.screens.hostconfigutil.HostUtil;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitor;
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitorImpl;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.user.UserManager;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.time.TimeProvider;
import com.news.screens.util.versions.VersionChecker;
import com.sylavel.api.auth.AuthAPI;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.brightcove.MEBrightcoveSubComponent;
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams;
import com.sylavel.newscomau.app.frames.audio.params.MEMedia;
import com.sylavel.newscomau.app.repository.MEFileRepositoryImpl;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.api.model.Media;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.di.app.NewsKitModule;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The listed subcomponents can be created from any component that installs this module, and they
 * inherit its bindings. The included modules add their bindings to that same component, so a
 * type-and-qualifier pair bound both there and here would be a duplicate binding.
 */
@Module(
        subcomponents = {
                MECommentsSubcomponent.class,
                MEAudioSubComponent.class,
                MEBrightcoveSubComponent.class
        },
        includes = {
                NewsKitModule.class,
                C3poModule.class
        }
)
interface ApplicationModule {

    // The IntentHelper parameter has no @Metros, so Dagger passes the unqualified binding here,
    // not the one that provideIntentHelper below supplies.
    @Singleton
    @Provides
    @Metros
    static Router provideRouter(IntentHelper intentHelper) {
        return new MERouter(intentHelper);
    }

    // AuthAPI.getInstance is given the Application, and @Singleton keeps the first returned
    // instance for the component's lifetime.
    @Singleton
    @Provides
    static AuthAPI providesAuthAPI(Application appContext) {
        return AuthAPI.getInstance(appContext);
    }

    // This binding is unscoped, so each injection point gets its own anonymous parser sharing the
    // injected Gson. The subclass changes only getType, which reports MENewskitApp.class.
    @Metros
    @Provides
    static AppParser providesAppParser(Gson gson) {
        return new AppParser(gson) {
            @Override
            public Class getType() {
                return MENewskitApp.class;
            }
        };
    }

    // Contributes to the Set<Interceptor> named "network-interceptors"; Dagger merges every
    // @IntoSet contribution with that name into one set.
    @Provides
    @IntoSet
    @Named("network-interceptors")
    static Interceptor provideAppVersionInterceptor() {
        // The header is removed before it is added, so the request carries exactly one App-Version
        // value, the fixed string below, whatever set it earlier. With OkHttp's addHeader alone, a
        // second value would be appended.
        return chain -> {
            Request originalRequest = chain.request();
            Request requestWithToken = originalRequest.newBuilder()
                    .removeHeader("App-Version")
                    .addHeader("App-Version", "8.8.2")
                    .build();

            return chain.proceed(requestWithToken);
        };
    }

    // Goes into the separate "interceptors" set, so it does not appear in the
    // "network-interceptors" set above.
    @Provides
    @IntoSet
    @Named("interceptors")
    static Interceptor provideAccessTokenInterceptor() {
        // The token is read from HostUtil on every request, not once at creation, so a host change
        // between calls shows up in later requests. Unlike the App-Version interceptor, any
        // existing x-access-token header is kept and this value is appended to it.
        return chain -> {
            Request originalRequest = chain.request();
            Request requestWithToken = originalRequest.newBuilder()
                    .addHeader("x-access-token", HostUtil.getInstance().getCurrentHostToken())
                    .build();

            return chain.proceed(requestWithToken);
        };
    }

    // This binding is @Metros, so only IntentHelper parameters qualified with @Metros receive this
    // MEIntentHelper.
    @Metros
    @Provides
    @Singleton
    static IntentHelper provideIntentHelper(Application application, VideoUriTransformer videoUriTransformer) {
        return new MEIntentHelper(application, videoUriTransformer);
    }

    // The Application is the only input, and one instance serves the whole component.
    @Provides
    @Singleton
    static MEWeatherSharedPreferences providesMEWeatherSharedPreferences(Application appContext) {
        return new MEWeatherSharedPreferences(appContext);
    }

    // This is a plain static call, not a Dagger lookup, so it builds its own METextStyleHelperImpl
    // around a new ActionModeMonitorImpl. Because this method is @Singleton that happens once, but
    // the result is a different object from the one Dagger holds for the METextStyleHelperImpl
    // binding.
    @Metros
    @Provides
    @Singleton
    static TextStyleHelper providesTextStyleHelper(ColorStyleHelper colorStyleHelper, TypefaceCache typefaceCache, VersionChecker versionChecker, IntentHelper intentHelper) {
        return providesMETextStyleHelperImpl(colorStyleHelper, typefaceCache, versionChecker,  intentHelper, new ActionModeMonitorImpl());
    }

    // The builder is a mutable singleton, so any registration a consumer adds to it later shows up
    // in every Gson built from it afterwards. The factory pairs Media with MEMedia, and
    // MEAudioFrameParams gets its own deserializer.
    @Metros
    @Provides
    @Singleton
    static GsonBuilder provideGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(ConcreteTypeRuntimeTypeAdapterFactory.of(Media.class, MEMedia.class))
                .registerTypeAdapter(MEAudioFrameParams.class, new AudioFrameParamsDeserializer());
    }

    // Reads the config that ConfigManager has cached for MEAppConfig and casts it. Being
    // @Singleton, the value seen on the first request is kept even if the cache changes later. A
    // cached object of another class would make the cast throw ClassCastException.
    @Provides
    @Singleton
    static MEAppConfig provideAppConfig(Application application){
        return (MEAppConfig) ConfigManager.getInstance(application).getCachedConfig(MEAppConfig.class);
    }

    // Being @Singleton, this one bookmark manager is shared by KillListManager and every other
    // consumer.
    @Provides
    @Singleton
    static MEBookmarkManager providesBookmarkManager(Application application, Gson gson, UserManager userManager, NKAppConfig appConfig, EventBus eventBus) {
        return new MEBookmarkManager(application, gson, userManager, appConfig, eventBus);
    }

    // Its TheaterRepository and RequestParamsBuilder parameters have no @Metros, so they resolve
    // to the unqualified bindings rather than the @Metros ones declared in this module.
    @Provides
    @Singleton
    static KillListManager providesKillListManager(MEBookmarkManager bookmarkManager, TheaterRepository metroTheaterRepository, RequestParamsBuilder requestParamsBuilder, SchedulersProvider schedulers) {
        return new KillListManager(bookmarkManager, metroTheaterRepository, requestParamsBuilder, schedulers);
    }

    // Calls providesMERequestParamsBuilderImpl directly, so the @Metros RequestParamsBuilder is a
    // separate object from the MERequestParamsBuilderImpl singleton Dagger keeps, although both
    // are built from the same inputs.
    @Metros
    @Provides
    @Singleton
    static RequestParamsBuilder providesRequestParamsBuilder(SKAppConfig appConfig, ConfigProvider configProvider) {
        return providesMERequestParamsBuilderImpl(appConfig, configProvider);
    }

    // Binds the concrete type for code that injects MERequestParamsBuilderImpl itself.
    @Singleton
    @Provides
    static MERequestParamsBuilderImpl providesMERequestParamsBuilderImpl(SKAppConfig appConfig, ConfigProvider configProvider) {
        return new MERequestParamsBuilderImpl(appConfig, configProvider);
    }

    // The default domain is read from ConfigProvider once, at construction, and
    // METheaterRepositoryImpl gets that string rather than the provider, so later changes to the
    // default domain do not reach this singleton. The RequestParamsBuilder parameter here is the
    // unqualified one.
    @Metros
    @Singleton
    @Provides
    static TheaterRepository providesTheaterRepository(
            SKAppConfig appConfig,
            MemoryCache memoryCache,
            Network network,
            TheaterParser theaterParser,
            PersistenceManager persistenceManager,
            TimeProvider timeProvider,
            ConfigProvider configProvider,
            FollowManager followManager,
            AppRepository appRepository,
            RequestParamsBuilder requestParamsBuilder) {
        return new METheaterRepositoryImpl(appConfig, memoryCache, network, theaterParser, persistenceManager, timeProvider, configProvider.getDefaultRepositoryDomain(), followManager, appRepository, requestParamsBuilder);
    }

    // The ActionModeMonitor here comes from whatever binding Dagger has for that type, whereas
    // providesTextStyleHelper passes in a new ActionModeMonitorImpl of its own.
    @Singleton
    @Provides
    static METextStyleHelperImpl providesMETextStyleHelperImpl(ColorStyleHelper colorStyleHelper, TypefaceCache typefaceCache, VersionChecker versionChecker, IntentHelper intentHelper, ActionModeMonitor actionModeMonitor) {
        return new METextStyleHelperImpl(
                colorStyleHelper,
                typefaceCache,
                intentHelper,
                actionModeMonitor);
    }

    // One MEGlideImageLoader per component, built around the injected ImageUriTransformer.
    @Singleton
    @Provides
    @Metros
    static ImageLoader providesImageLoader(ImageUriTransformer imageUriTransformer) {
        return new MEGlideImageLoader(imageUriTransformer);
    }

    // Passes the fixed string "default-article" as the last argument, where the theater repository
    // instead gets a domain read from ConfigProvider.
    @Metros
    @Singleton
    @Provides
    static MEFileRepositoryImpl providesMEFileRepositoryImpl(NKAppConfig appConfig, MemoryCache memoryCache, Network network, SavedFileParser savedFileParser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider) {
        return new MEFileRepositoryImpl(appConfig, memoryCache, network, savedFileParser, persistenceManager, timeProvider, "default-article");
    }

    // Like providesRequestParamsBuilder, this calls the sibling method directly, so the @Metros
    // FileRepository is a second MEFileRepositoryImpl, not the singleton Dagger keeps for the
    // @Metros MEFileRepositoryImpl binding.
    @Metros
    @Singleton
    @Provides
    static FileRepository provideMediaFileRepository(NKAppConfig appConfig, MemoryCache memoryCache, Network network, SavedFileParser savedFileParser, PersistenceManager persistenceManager, TimeProvider timeProvider, ConfigProvider configProvider) {
        return providesMEFileRepositoryImpl(appConfig, memoryCache, network, savedFileParser, persistenceManager, timeProvider, configProvider);
    }
}
