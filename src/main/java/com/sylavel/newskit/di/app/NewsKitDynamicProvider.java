/*
 * Hands NewsKit's dependencies to the app through overridable protected methods, one per binding.
 * Dagger fills each field with a Provider of the NewsKit-qualified default after the constructor
 * has run. Each method only calls get() on its field, so the default is resolved at call time
 * rather than at injection. Five methods override ScreenKitDynamicProvider's, so ScreenKit-typed
 * callers receive NewsKit's GsonBuilder, AppParser, Router, IntentHelper and OfflineManager. A
 * subclass that overrides a method replaces what that method returns, and the field behind it is
 * then not read from that method.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.di.app.ScreenKitDynamicProvider;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.sylavel.newskit.brightcove.di.NewsKit;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.ReelLocationManager;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import com.sylavel.newskit.data.repository.repositories.SearchRepository;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.file.FileManager;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.rating.AppRating;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The NewsKit bindings that an app may replace: each protected method hands out the NewsKit default
 * (bound with the NewsKit qualifier) unless the app's subclass overrides it. Like ScreenKit's, the
 * fields hold Providers, so nothing is created before its method runs; they are package-private
 * because Dagger cannot inject private fields.
 */
@Singleton
public class NewsKitDynamicProvider extends ScreenKitDynamicProvider {

  /**
   * The NewsKit default is a singleton GsonBuilder with the ad-unit type adapter factory
   * registered, so every providesGsonBuilder call returns that same mutable builder and anything
   * one caller registers on it is seen by later callers.
   */
  @Inject
  @NewsKit
  Provider<GsonBuilder> nkGsonBuilderProvider;

  @Inject
  @NewsKit
  Provider<AppParser> nkAppParserProvider;

  @Inject
  @NewsKit
  Provider<Router> nkRouterProvider;

  @Inject
  @NewsKit
  Provider<IntentHelper> nkIntentHelperProvider;

  @Inject
  @NewsKit
  Provider<OfflineManager> nkOfflineManagerProvider;

  /**
   * The default is a singleton ArticleParserImpl built with ArticleTheater's class, so repeated
   * providesArticleParser calls return one shared parser.
   */
  @Inject
  @NewsKit
  Provider<ArticleParser> defaultArticleParserProvider;

  /**
   * The default repository behind this Provider takes its parser from the unqualified
   * ArticleParser binding rather than from defaultArticleParserProvider, and reads its domain from
   * ConfigProvider when it is first built.
   */
  @Inject
  @NewsKit
  Provider<ArticleRepository> defaultArticleRepositoryProvider;

  @Inject
  @NewsKit
  Provider<EditionParser> defaultEditionParserProvider;

  @Inject
  @NewsKit
  Provider<EditionRepository> defaultEditionRepositoryProvider;

  @Inject
  @NewsKit
  Provider<ManifestParser> defaultManifestParserProvider;

  @Inject
  @NewsKit
  Provider<ManifestRepository> defaultManifestRepositoryProvider;

  @Inject
  @NewsKit
  Provider<CollectionParser> defaultCollectionParserProvider;

  @Inject
  @NewsKit
  Provider<CollectionRepository> defaultCollectionRepositoryProvider;

  @Inject
  @NewsKit
  Provider<SearchParser> defaultSearchResultParserProvider;

  @Inject
  @NewsKit
  Provider<SearchRepository> defaultSearchRepositoryProvider;

  @Inject
  @NewsKit
  Provider<GoogleRemoteMediaParser> defaultGoogleRemoteMediaParserProvider;

  @Inject
  @NewsKit
  Provider<GoogleRemoteMediaRepository> defaultGoogleRemoteMediaRepositoryProvider;

  @Inject
  @NewsKit
  Provider<SavedFileParser> defaultFileParserProvider;

  @Inject
  @NewsKit
  Provider<BookmarkManager> defaultBookmarkManagerProvider;

  @Inject
  @NewsKit
  Provider<RecentlyViewedManager> defaultRecentlyViewedManagerProvider;

  @Inject
  @NewsKit
  Provider<AppRating> defaultAppRatingProvider;

  @Inject
  @NewsKit
  Provider<InterstitialTrigger> defaultInterstitialTriggerProvider;

  @Inject
  @NewsKit
  Provider<ReelLocationManager> defaultLocationManagerProvider;

  @Inject
  @NewsKit
  Provider<NKPermissionsManager> defaultPermissionsManagerProvider;

  @Inject
  @NewsKit
  Provider<PushIntentHandler> defaultPushIntentHandlerProvider;

  /**
   * The NewsKit default is unscoped, so each providesTickerService call yields a new
   * DummyDataService, unlike the singleton defaults, which come back as the same instance.
   */
  @Inject
  @NewsKit
  Provider<DataService<TickerInfo>> defaultTickerServiceProvider;

  /**
   * Also unscoped: each call yields a new service whose stream completes at once without emitting.
   */
  @Inject
  @NewsKit
  Provider<DataService<WeatherInfo>> defaultWeatherServiceProvider;

  @Inject
  @NewsKit
  Provider<FileRepository> defaultMediaFileRepositoryProvider;

  @Inject
  @NewsKit
  Provider<FileManager> defaultFileManagerProvider;

  @Inject
  @NewsKit
  Provider<WorkConstraintsProvider> defaultWorkConstraintsProvider;

  @Inject
  @NewsKit
  Provider<WorkBackOffProvider> defaultWorkBackOffProvider;

  @Inject
  @NewsKit
  Provider<DownloadsScheduler> defaultDownloadsSchedulerProvider;

  @Inject
  @NewsKit
  Provider<DownloadsHelper> defaultDownloadsHelperProvider;

  /**
   * Dagger calls this constructor first and injects the fields only afterwards, so a provides
   * method called from a constructor, whether here or in a subclass, reads a null field and throws
   * a NullPointerException.
   */
  @Inject
  protected NewsKitDynamicProvider() {
  }

  /**
   * Because this overrides the ScreenKit method, a caller holding this object as a
   * ScreenKitDynamicProvider gets the NewsKit builder through ordinary virtual dispatch.
   */
  @Override
  protected GsonBuilder providesGsonBuilder() {
    return nkGsonBuilderProvider.get();
  }

  @Override
  protected AppParser providesAppParser() {
    return nkAppParserProvider.get();
  }

  @Override
  protected Router providesRouter() {
    return nkRouterProvider.get();
  }

  @Override
  protected IntentHelper providesIntentHelper() {
    return nkIntentHelperProvider.get();
  }

  @Override
  protected OfflineManager providesOfflineManager() {
    return nkOfflineManagerProvider.get();
  }

  /**
   * An app subclass that overrides this swaps the parser handed out here;
   * defaultArticleParserProvider is still injected, but this method no longer calls its get().
   */
  protected ArticleParser providesArticleParser() {
    return defaultArticleParserProvider.get();
  }

  protected ArticleRepository providesArticleRepository() {
    return defaultArticleRepositoryProvider.get();
  }

  protected EditionParser providesEditionParser() {
    return defaultEditionParserProvider.get();
  }

  protected EditionRepository providesEditionRepository() {
    return defaultEditionRepositoryProvider.get();
  }

  protected ManifestParser providesManifestParser() {
    return defaultManifestParserProvider.get();
  }

  protected ManifestRepository providesManifestRepository() {
    return defaultManifestRepositoryProvider.get();
  }

  protected CollectionParser providesCollectionParser() {
    return defaultCollectionParserProvider.get();
  }

  protected CollectionRepository providesCollectionRepository() {
    return defaultCollectionRepositoryProvider.get();
  }

  protected SearchParser providesSearchResultParser() {
    return defaultSearchResultParserProvider.get();
  }

  protected SearchRepository providesSearchRepository() {
    return defaultSearchRepositoryProvider.get();
  }

  protected GoogleRemoteMediaParser providesGoogleRemoteMediaParser() {
    return defaultGoogleRemoteMediaParserProvider.get();
  }

  protected GoogleRemoteMediaRepository providesGoogleRemoteMediaRepository() {
    return defaultGoogleRemoteMediaRepositoryProvider.get();
  }

  protected SavedFileParser providesFileParser() {
    return defaultFileParserProvider.get();
  }

  protected BookmarkManager providesBookmarkManager() {
    return defaultBookmarkManagerProvider.get();
  }

  protected RecentlyViewedManager providesRecentlyViewedManager() {
    return defaultRecentlyViewedManagerProvider.get();
  }

  protected AppRating providesAppRating() {
    return defaultAppRatingProvider.get();
  }

  protected InterstitialTrigger providesInterstitialTrigger() {
    return defaultInterstitialTriggerProvider.get();
  }

  /**
   * Returns the ReelLocationManager interface; the NewsKit default is an NKReelLocationManager
   * over the system LocationManager and a Geocoder, built on the first call and shared after that.
   */
  protected ReelLocationManager providesLocationManager() {
    return defaultLocationManagerProvider.get();
  }

  protected NKPermissionsManager providesPermissionsManager() {
    return defaultPermissionsManagerProvider.get();
  }

  protected PushIntentHandler providesPushIntentHandler() {
    return defaultPushIntentHandlerProvider.get();
  }

  protected DataService<TickerInfo> providesTickerService() {
    return defaultTickerServiceProvider.get();
  }

  protected DataService<WeatherInfo> providesWeatherService() {
    return defaultWeatherServiceProvider.get();
  }

  /**
   * A subclass must override this exact name, provideMediaFileRepository; a method spelled with
   * provides would be a new method and would leave this one returning the default.
   */
  protected FileRepository provideMediaFileRepository() {
    return defaultMediaFileRepositoryProvider.get();
  }

  protected FileManager providesFileManager() {
    return defaultFileManagerProvider.get();
  }

  /**
   * The field holds a Provider of WorkConstraintsProvider, so get() returns the constraints
   * provider object itself, not a set of constraints.
   */
  protected WorkConstraintsProvider providesWorkConstraintsProvider() {
    return defaultWorkConstraintsProvider.get();
  }

  protected WorkBackOffProvider providesWorkBackOffProvider() {
    return defaultWorkBackOffProvider.get();
  }

  protected DownloadsScheduler providesDownloadsScheduler() {
    return defaultDownloadsSchedulerProvider.get();
  }

  protected DownloadsHelper providesDownloadsHelper() {
    return defaultDownloadsHelperProvider.get();
  }
}
