/*
 * Writes dependency providers into the fields of a NewsKitDynamicProvider, with one static method
 * per field. Each method stores the Provider itself, not a resolved object, so the target resolves
 * a dependency only when it calls get() on that field, and whether it gets a new or a shared
 * instance depends on the provider passed in. The methods share no state and need no call order,
 * and calling one twice overwrites the field with the later provider. No argument is checked: a
 * null instance throws NullPointerException, and a null provider is stored as null.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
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

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Holds only static methods, and the private constructor stops instances being made. The fields
 * these methods assign must be visible from com.sylavel.newskit.di.app, because they are written
 * directly.
 */
public final class NewsKitDynamicProvider_MembersInjector {
  private NewsKitDynamicProvider_MembersInjector() {
  }

  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.nkGsonBuilderProvider")
  public static void injectNkGsonBuilderProvider(NewsKitDynamicProvider instance, Provider<GsonBuilder> nkGsonBuilderProvider) {
    // Stores a provider of GsonBuilder rather than of Gson, so what the target obtains from it is
    // a builder that still has to produce a Gson.
    instance.nkGsonBuilderProvider = nkGsonBuilderProvider;
  }

  /**
   * AppParser appears as a raw type, matching the raw Factory<AppParser> that
   * NewsKitModule_ProvideAppParserFactory implements, so that factory fits as the argument.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.nkAppParserProvider")
  public static void injectNkAppParserProvider(NewsKitDynamicProvider instance, Provider<AppParser> nkAppParserProvider) {
    instance.nkAppParserProvider = nkAppParserProvider;
  }

  /**
   * Any Provider<Router> is accepted, and which Router class the target ends up using is decided
   * by the provider supplied, not here.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.nkRouterProvider")
  public static void injectNkRouterProvider(NewsKitDynamicProvider instance, Provider<Router> nkRouterProvider) {
    instance.nkRouterProvider = nkRouterProvider;
  }

  /**
   * NewsKitModule_ProvideIntentHelperFactory implements Factory<IntentHelper>, so it can serve as
   * this argument. Passed unwrapped, each get() on the field would produce a new IntentHelperImpl.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.nkIntentHelperProvider")
  public static void injectNkIntentHelperProvider(NewsKitDynamicProvider instance, Provider<IntentHelper> nkIntentHelperProvider) {
    instance.nkIntentHelperProvider = nkIntentHelperProvider;
  }

  /**
   * Takes the same Provider<OfflineManager> type that NewsKitModule_ProvideNkOfflineManagerFactory
   * supplies. Passed bare, each get() would rebuild the offline manager, so any sharing has to
   * come from the provider given.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.nkOfflineManagerProvider")
  public static void injectNkOfflineManagerProvider(NewsKitDynamicProvider instance, Provider<OfflineManager> nkOfflineManagerProvider) {
    instance.nkOfflineManagerProvider = nkOfflineManagerProvider;
  }

  /**
   * The article parser and article repository sit in separate fields set by separate calls, so
   * either can be replaced without touching the other. The same split holds for edition, manifest,
   * collection, search and remote media.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultArticleParserProvider")
  public static void injectDefaultArticleParserProvider(NewsKitDynamicProvider instance, Provider<ArticleParser> defaultArticleParserProvider) {
    instance.defaultArticleParserProvider = defaultArticleParserProvider;
  }

  /**
   * Nothing checks that this repository provider agrees with the parser provider set before it,
   * and the field simply takes what it is given.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultArticleRepositoryProvider")
  public static void injectDefaultArticleRepositoryProvider(NewsKitDynamicProvider instance, Provider<ArticleRepository> defaultArticleRepositoryProvider) {
    instance.defaultArticleRepositoryProvider = defaultArticleRepositoryProvider;
  }

  /**
   * Edition parser provider, assigned without a null check, so a null here shows up only when the
   * target calls get() on the field.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultEditionParserProvider")
  public static void injectDefaultEditionParserProvider(NewsKitDynamicProvider instance, Provider<EditionParser> defaultEditionParserProvider) {
    instance.defaultEditionParserProvider = defaultEditionParserProvider;
  }

  /**
   * Edition repository provider; a second call replaces the earlier provider rather than adding to
   * it.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultEditionRepositoryProvider")
  public static void injectDefaultEditionRepositoryProvider(NewsKitDynamicProvider instance, Provider<EditionRepository> defaultEditionRepositoryProvider) {
    instance.defaultEditionRepositoryProvider = defaultEditionRepositoryProvider;
  }

  /**
   * Manifest parser provider, written straight into the field without wrapping, so the target sees
   * the very Provider object passed in.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultManifestParserProvider")
  public static void injectDefaultManifestParserProvider(NewsKitDynamicProvider instance, Provider<ManifestParser> defaultManifestParserProvider) {
    instance.defaultManifestParserProvider = defaultManifestParserProvider;
  }

  /**
   * Same ManifestRepository type that NewsKitModule passes to OfflineManagerImpl.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultManifestRepositoryProvider")
  public static void injectDefaultManifestRepositoryProvider(NewsKitDynamicProvider instance, Provider<ManifestRepository> defaultManifestRepositoryProvider) {
    instance.defaultManifestRepositoryProvider = defaultManifestRepositoryProvider;
  }

  /**
   * Collection parser provider; like every setter here, it returns nothing and touches only its
   * one field.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultCollectionParserProvider")
  public static void injectDefaultCollectionParserProvider(NewsKitDynamicProvider instance, Provider<CollectionParser> defaultCollectionParserProvider) {
    instance.defaultCollectionParserProvider = defaultCollectionParserProvider;
  }

  /**
   * Same CollectionRepository type that NewsKitModule passes to OfflineManagerImpl.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultCollectionRepositoryProvider")
  public static void injectDefaultCollectionRepositoryProvider(NewsKitDynamicProvider instance, Provider<CollectionRepository> defaultCollectionRepositoryProvider) {
    instance.defaultCollectionRepositoryProvider = defaultCollectionRepositoryProvider;
  }

  /**
   * The method and field say search result parser while the type is SearchParser, and the
   * signature string follows the field name, not the type.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultSearchResultParserProvider")
  public static void injectDefaultSearchResultParserProvider(NewsKitDynamicProvider instance, Provider<SearchParser> defaultSearchResultParserProvider) {
    instance.defaultSearchResultParserProvider = defaultSearchResultParserProvider;
  }

  /**
   * Search repository provider, the partner of the SearchParser field above.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultSearchRepositoryProvider")
  public static void injectDefaultSearchRepositoryProvider(NewsKitDynamicProvider instance, Provider<SearchRepository> defaultSearchRepositoryProvider) {
    instance.defaultSearchRepositoryProvider = defaultSearchRepositoryProvider;
  }

  /**
   * Provider of GoogleRemoteMediaParser, paired with the repository field set next.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultGoogleRemoteMediaParserProvider")
  public static void injectDefaultGoogleRemoteMediaParserProvider(NewsKitDynamicProvider instance, Provider<GoogleRemoteMediaParser> defaultGoogleRemoteMediaParserProvider) {
    instance.defaultGoogleRemoteMediaParserProvider = defaultGoogleRemoteMediaParserProvider;
  }

  /**
   * Independent of the remote media parser field, so setting only one of the two leaves the other
   * as it was.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultGoogleRemoteMediaRepositoryProvider")
  public static void injectDefaultGoogleRemoteMediaRepositoryProvider(NewsKitDynamicProvider instance, Provider<GoogleRemoteMediaRepository> defaultGoogleRemoteMediaRepositoryProvider) {
    instance.defaultGoogleRemoteMediaRepositoryProvider = defaultGoogleRemoteMediaRepositoryProvider;
  }

  /**
   * The field is named for a file parser but typed SavedFileParser, and the media file repository
   * field further down is typed FileRepository.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultFileParserProvider")
  public static void injectDefaultFileParserProvider(NewsKitDynamicProvider instance, Provider<SavedFileParser> defaultFileParserProvider) {
    instance.defaultFileParserProvider = defaultFileParserProvider;
  }

  /**
   * BookmarkManager provider from the ui.collection package.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultBookmarkManagerProvider")
  public static void injectDefaultBookmarkManagerProvider(NewsKitDynamicProvider instance, Provider<BookmarkManager> defaultBookmarkManagerProvider) {
    instance.defaultBookmarkManagerProvider = defaultBookmarkManagerProvider;
  }

  /**
   * As with every method here, the instance must be non-null or the assignment throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultRecentlyViewedManagerProvider")
  public static void injectDefaultRecentlyViewedManagerProvider(NewsKitDynamicProvider instance, Provider<RecentlyViewedManager> defaultRecentlyViewedManagerProvider) {
    instance.defaultRecentlyViewedManagerProvider = defaultRecentlyViewedManagerProvider;
  }

  /**
   * AppRating provider, stored for the target to resolve when it needs it.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultAppRatingProvider")
  public static void injectDefaultAppRatingProvider(NewsKitDynamicProvider instance, Provider<AppRating> defaultAppRatingProvider) {
    instance.defaultAppRatingProvider = defaultAppRatingProvider;
  }

  /**
   * InterstitialTrigger provider; nothing is resolved until the target calls get().
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultInterstitialTriggerProvider")
  public static void injectDefaultInterstitialTriggerProvider(NewsKitDynamicProvider instance, Provider<InterstitialTrigger> defaultInterstitialTriggerProvider) {
    instance.defaultInterstitialTriggerProvider = defaultInterstitialTriggerProvider;
  }

  /**
   * The field is named location manager but typed ReelLocationManager, and the signature string
   * follows the field name.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultLocationManagerProvider")
  public static void injectDefaultLocationManagerProvider(NewsKitDynamicProvider instance, Provider<ReelLocationManager> defaultLocationManagerProvider) {
    instance.defaultLocationManagerProvider = defaultLocationManagerProvider;
  }

  /**
   * NKPermissionsManager provider, held apart from the location manager field.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultPermissionsManagerProvider")
  public static void injectDefaultPermissionsManagerProvider(NewsKitDynamicProvider instance, Provider<NKPermissionsManager> defaultPermissionsManagerProvider) {
    instance.defaultPermissionsManagerProvider = defaultPermissionsManagerProvider;
  }

  /**
   * PushIntentHandler provider from the push package.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultPushIntentHandlerProvider")
  public static void injectDefaultPushIntentHandlerProvider(NewsKitDynamicProvider instance, Provider<PushIntentHandler> defaultPushIntentHandlerProvider) {
    instance.defaultPushIntentHandlerProvider = defaultPushIntentHandlerProvider;
  }

  /**
   * This ticker service and the weather service below share the raw DataService type, so only the
   * generic argument tells the two fields apart at compile time, and at runtime both are plain
   * Provider references.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultTickerServiceProvider")
  public static void injectDefaultTickerServiceProvider(NewsKitDynamicProvider instance, Provider<DataService<TickerInfo>> defaultTickerServiceProvider) {
    instance.defaultTickerServiceProvider = defaultTickerServiceProvider;
  }

  /**
   * Fits NewsKitDynamicProviderModule_ProvideWeatherServiceFactory, whose
   * Factory<DataService<WeatherInfo>> is also a Provider of that type. Used bare, each get() asks
   * the module again.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultWeatherServiceProvider")
  public static void injectDefaultWeatherServiceProvider(NewsKitDynamicProvider instance, Provider<DataService<WeatherInfo>> defaultWeatherServiceProvider) {
    instance.defaultWeatherServiceProvider = defaultWeatherServiceProvider;
  }

  /**
   * Typed FileRepository even though the field says media file repository, and kept separate from
   * the SavedFileParser field.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultMediaFileRepositoryProvider")
  public static void injectDefaultMediaFileRepositoryProvider(NewsKitDynamicProvider instance, Provider<FileRepository> defaultMediaFileRepositoryProvider) {
    instance.defaultMediaFileRepositoryProvider = defaultMediaFileRepositoryProvider;
  }

  /**
   * Matches NewsKitDynamicProviderModule_ProvidesFileManagerFactory, which null-checks every
   * FileManager it returns.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultFileManagerProvider")
  public static void injectDefaultFileManagerProvider(NewsKitDynamicProvider instance, Provider<FileManager> defaultFileManagerProvider) {
    instance.defaultFileManagerProvider = defaultFileManagerProvider;
  }

  /**
   * The field holds a Provider whose value is itself a WorkConstraintsProvider, which
   * NewsKitDynamicProviderModule_ProvideWorkConstraintsProviderFactoryFactory can supply.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultWorkConstraintsProvider")
  public static void injectDefaultWorkConstraintsProvider(NewsKitDynamicProvider instance, Provider<WorkConstraintsProvider> defaultWorkConstraintsProvider) {
    instance.defaultWorkConstraintsProvider = defaultWorkConstraintsProvider;
  }

  /**
   * Same shape as the constraints field: a Provider of a WorkBackOffProvider, which
   * NewsKitDynamicProviderModule_ProvideWorkBackOffProviderFactoryFactory can supply.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultWorkBackOffProvider")
  public static void injectDefaultWorkBackOffProvider(NewsKitDynamicProvider instance, Provider<WorkBackOffProvider> defaultWorkBackOffProvider) {
    instance.defaultWorkBackOffProvider = defaultWorkBackOffProvider;
  }

  /**
   * DownloadsScheduler provider, kept apart from the DownloadsHelper field set by the next method.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultDownloadsSchedulerProvider")
  public static void injectDefaultDownloadsSchedulerProvider(NewsKitDynamicProvider instance, Provider<DownloadsScheduler> defaultDownloadsSchedulerProvider) {
    instance.defaultDownloadsSchedulerProvider = defaultDownloadsSchedulerProvider;
  }

  /**
   * Matches NewsKitDynamicProviderModule_ProvidesDownloadsHelperFactory, which rejects a null
   * DownloadsHelper from its module.
   */
  @InjectedFieldSignature("com.sylavel.newskit.di.app.NewsKitDynamicProvider.defaultDownloadsHelperProvider")
  public static void injectDefaultDownloadsHelperProvider(NewsKitDynamicProvider instance, Provider<DownloadsHelper> defaultDownloadsHelperProvider) {
    instance.defaultDownloadsHelperProvider = defaultDownloadsHelperProvider;
  }
}
