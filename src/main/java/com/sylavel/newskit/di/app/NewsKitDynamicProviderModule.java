/*
 * Every @Provides method here follows one pattern: it fetches the provider through the inherited
 * getDynamicProviderOrThrow() and returns whatever that provider's matching method gives, with no
 * caching or change in the module itself. The generated NewsKitDynamicProviderModule_*Factory
 * classes call these methods on a module instance and null-check the result, so a provider method
 * that returns null fails when the binding is injected. None of the methods takes parameters, so
 * the provider must build each object's dependencies itself. Every method is final, so a subclass
 * of this module cannot override a binding; any change belongs in the provider.
 */
package com.sylavel.newskit.di.app;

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

import com.news.screens.di.app.DynamicProviderModule;

import dagger.Module;
import dagger.Provides;

/**
 * Forwards each NewsKit binding to the component's dynamic provider, looked up when the binding is
 * injected (see DynamicProviderModule): the app's subclass of NewsKitDynamicProvider decides what
 * each one is.
 */
@Module
public class NewsKitDynamicProviderModule extends DynamicProviderModule<NewsKitDynamicProvider> {

  /**
   * Parsers and repositories come in pairs (article, edition, manifest, collection, search, Google
   * remote media). Each pair is two independent provider calls, so nothing in this module ties a
   * repository to the parser bound beside it.
   */
  @Provides
  final ArticleParser provideArticleParser() {
    return getDynamicProviderOrThrow().providesArticleParser();
  }

  @Provides
  final ArticleRepository provideArticleRepository() {
    return getDynamicProviderOrThrow().providesArticleRepository();
  }

  @Provides
  final EditionParser provideEditionParser() {
    return getDynamicProviderOrThrow().providesEditionParser();
  }

  @Provides
  final EditionRepository provideEditionRepository() {
    return getDynamicProviderOrThrow().providesEditionRepository();
  }

  @Provides
  final ManifestParser provideManifestParser() {
    return getDynamicProviderOrThrow().providesManifestParser();
  }

  @Provides
  final ManifestRepository provideManifestRepository() {
    return getDynamicProviderOrThrow().providesManifestRepository();
  }

  @Provides
  final CollectionParser provideCollectionParser() {
    return getDynamicProviderOrThrow().providesCollectionParser();
  }

  @Provides
  final CollectionRepository provideCollectionRepository() {
    return getDynamicProviderOrThrow().providesCollectionRepository();
  }

  /**
   * The method is named for search results but returns a SearchParser. The generated factory takes
   * its name from this method, so renaming the method also renames
   * NewsKitDynamicProviderModule_ProvideSearchResultParserFactory.
   */
  @Provides
  final SearchParser provideSearchResultParser() {
    return getDynamicProviderOrThrow().providesSearchResultParser();
  }

  @Provides
  final SearchRepository provideSearchRepository() {
    return getDynamicProviderOrThrow().providesSearchRepository();
  }

  @Provides
  final GoogleRemoteMediaParser provideGoogleRemoteMediaParser() {
    return getDynamicProviderOrThrow().providesGoogleRemoteMediaParser();
  }

  @Provides
  final GoogleRemoteMediaRepository provideGoogleRemoteMediaRepository() {
    return getDynamicProviderOrThrow().providesGoogleRemoteMediaRepository();
  }

  /**
   * SavedFileParser has no repository bound beside it. FileRepository is bound further down,
   * through provideMediaFileRepository.
   */
  @Provides
  final SavedFileParser provideFileParser() {
    return getDynamicProviderOrThrow().providesFileParser();
  }

  /**
   * From here on the bindings are single managers and handlers rather than parser and repository
   * pairs. Each is still a direct pass-through to the provider.
   */
  @Provides
  final BookmarkManager provideBookmarkManager() {
    return getDynamicProviderOrThrow().providesBookmarkManager();
  }

  @Provides
  final RecentlyViewedManager provideRecentlyViewedManager() {
    return getDynamicProviderOrThrow().providesRecentlyViewedManager();
  }

  @Provides
  final AppRating provideAppRating() {
    return getDynamicProviderOrThrow().providesAppRating();
  }

  @Provides
  final InterstitialTrigger provideInterstitialTrigger() {
    return getDynamicProviderOrThrow().providesInterstitialTrigger();
  }

  @Provides
  final ReelLocationManager provideLocationManager() {
    return getDynamicProviderOrThrow().providesLocationManager();
  }

  @Provides
  final NKPermissionsManager providePermissionsManager() {
    return getDynamicProviderOrThrow().providesPermissionsManager();
  }

  @Provides
  final PushIntentHandler providePushIntentHandler() {
    return getDynamicProviderOrThrow().providesPushIntentHandler();
  }

  /**
   * Both the ticker and weather service types also have static bindings in
   * NewsKitDynamicProviderDefaultsModule. Dagger reports a duplicate binding if one component
   * installs both modules for the same type.
   */
  @Provides
  final DataService<TickerInfo> provideTickerService() {
    return getDynamicProviderOrThrow().providesTickerService();
  }

  @Provides
  final DataService<WeatherInfo> provideWeatherService() {
    return getDynamicProviderOrThrow().providesWeatherService();
  }

  /**
   * On the provider this call uses provideMediaFileRepository, not the provides prefix that the
   * other calls use. The bound type is FileRepository.
   */
  @Provides
  final FileRepository provideMediaFileRepository() {
    return getDynamicProviderOrThrow().provideMediaFileRepository();
  }

  @Provides
  final FileManager providesFileManager() {
    return getDynamicProviderOrThrow().providesFileManager();
  }

  /**
   * The Factory suffix appears only in these two method names. Both bindings return the
   * WorkConstraintsProvider and WorkBackOffProvider instances themselves.
   */
  @Provides
  final WorkConstraintsProvider provideWorkConstraintsProviderFactory() {
    return getDynamicProviderOrThrow().providesWorkConstraintsProvider();
  }

  @Provides
  final WorkBackOffProvider provideWorkBackOffProviderFactory() {
    return getDynamicProviderOrThrow().providesWorkBackOffProvider();
  }

  /**
   * DownloadsScheduler and DownloadsHelper are fetched separately, so any sharing between them is
   * left to the provider.
   */
  @Provides
  final DownloadsScheduler provideDownloadsScheduler() {
    return getDynamicProviderOrThrow().providesDownloadsScheduler();
  }

  @Provides
  final DownloadsHelper providesDownloadsHelper() {
    return getDynamicProviderOrThrow().providesDownloadsHelper();
  }
}
