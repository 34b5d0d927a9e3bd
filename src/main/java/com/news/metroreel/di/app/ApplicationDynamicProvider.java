/*
 * Plugs app-specific objects into the provision hooks of NewsKitDynamicProvider. Dagger injects
 * one Provider per hook, and each override returns that provider's current value.
 * providesGsonBuilder adds an audio-params deserializer to the parent's builder.
 * ApplicationComponent exposes this class through its dynamicProvider method.
 */
package com.news.metroreel.di.app;

import com.google.gson.GsonBuilder;
import com.news.metroreel.deserializer.AudioFrameParamsDeserializer;
import com.news.metroreel.di.Metros;
import com.news.metroreel.ui.savedarticles.MEBookmarkManager;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.TextStyleHelper;
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.di.app.NewsKitDynamicProvider;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import javax.inject.Inject;
import javax.inject.Provider;

class ApplicationDynamicProvider extends NewsKitDynamicProvider {

    /**
     * Holding Providers rather than instances means nothing is fetched when this object is built.
     * Each hook calls get() on every invocation, and whether it gets a new or shared object
     * depends on that binding's scope.
     */
    private final Provider<AppParser> meAppParserProvider;
    private final Provider<RequestParamsBuilder> meRequestParamsBuilderProvider;
    private final Provider<MEBookmarkManager> meBookmarkManagerProvider;
    private final Provider<TextStyleHelper> meTextStyleHelperProvider;
    private final Provider<TheaterRepository> meTheaterRepositoryProvider;
    private final Provider<Router> meRouterProvider;
    private final Provider<IntentHelper> meIntentHelperProvider;
    private final Provider<ImageLoader> meImageLoaderProvider;
    private final Provider<FileRepository> meMediaFileRepositoryProvider;


    @Inject
    ApplicationDynamicProvider(
        @Metros Provider<AppParser> meAppParserProvider,
        @Metros Provider<RequestParamsBuilder> meRequestParamsBuilderProvider,
        Provider<MEBookmarkManager> meBookmarkManagerProvider,
        @Metros Provider<TextStyleHelper> meTextStyleHelperProvider,
        @Metros Provider<TheaterRepository> meTheaterRepositoryProvider,
        @Metros Provider<Router> meRouterProvider,
        @Metros Provider<IntentHelper> meIntentHelperProvider,
        @Metros Provider<ImageLoader> meImageLoaderProvider,
        @Metros Provider<FileRepository> meMediaFileRepositoryProvider
    ) {

        this.meAppParserProvider = meAppParserProvider;
        this.meRequestParamsBuilderProvider = meRequestParamsBuilderProvider;
        this.meBookmarkManagerProvider = meBookmarkManagerProvider;
        this.meTextStyleHelperProvider = meTextStyleHelperProvider;
        this.meTheaterRepositoryProvider = meTheaterRepositoryProvider;
        this.meRouterProvider = meRouterProvider;
        this.meIntentHelperProvider = meIntentHelperProvider;
        this.meImageLoaderProvider = meImageLoaderProvider;
        this.meMediaFileRepositoryProvider = meMediaFileRepositoryProvider;
    }

    @Override
    protected FileRepository provideMediaFileRepository() {
        return meMediaFileRepositoryProvider.get();
    }

    @Override
    protected AppParser providesAppParser() {
        return meAppParserProvider.get();
    }

    @Override
    protected BookmarkManager providesBookmarkManager() {
        // The declared return type stays BookmarkManager while the value comes from the
        // MEBookmarkManager binding, which compiles only because MEBookmarkManager is a
        // BookmarkManager.
        return meBookmarkManagerProvider.get();
    }

    @Override
    protected GsonBuilder providesGsonBuilder() {
        // Starts from the parent's builder and registers an adapter for MEAudioFrameParams, so
        // JSON read into exactly that type goes through AudioFrameParamsDeserializer.
        // registerTypeAdapter returns the same builder, and each call of this hook makes a new
        // deserializer.
        return super.providesGsonBuilder().registerTypeAdapter(
            MEAudioFrameParams.class,
            new AudioFrameParamsDeserializer()
        );
    }

    @Override
    protected ImageLoader providesImageLoader() {
        return meImageLoaderProvider.get();
    }

    @Override
    protected IntentHelper providesIntentHelper() {
        return meIntentHelperProvider.get();
    }

    @Override
    protected RequestParamsBuilder providesRequestParamsBuilder() {
        return meRequestParamsBuilderProvider.get();
    }

    @Override
    protected Router providesRouter() {
        return meRouterProvider.get();
    }

    @Override
    protected TextStyleHelper providesTextStyleHelper() {
        return meTextStyleHelperProvider.get();
    }

    @Override
    protected TheaterRepository providesTheaterRepository() {
        return meTheaterRepositoryProvider.get();
    }
}
