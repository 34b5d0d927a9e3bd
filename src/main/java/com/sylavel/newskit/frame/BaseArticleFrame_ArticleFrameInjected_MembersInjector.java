/*
 * Fills the four dependency fields of a `BaseArticleFrame.ArticleFrameInjected` holder for Dagger
 * by implementing `dagger.MembersInjector`. Each dependency is kept as a `javax.inject.Provider`
 * given at construction. `injectMembers` asks each provider for its value only when it runs, so
 * each binding's scope decides whether a holder gets a shared or a fresh instance. The static
 * `inject` methods each write one field and can also be called without building an injector.
 */
package com.sylavel.newskit.frame;

import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.util.config.ConfigProvider;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseArticleFrame_ArticleFrameInjected_MembersInjector implements MembersInjector<BaseArticleFrame.ArticleFrameInjected> {
  /**
   * Providers are held rather than values, so nothing is resolved until `injectMembers` runs.
   */
  private final Provider<BookmarkManager> bookmarkManagerProvider;
  private final Provider<ArticleRepository> articleRepositoryProvider;
  private final Provider<SchedulersProvider> schedulersProviderProvider;
  private final Provider<ConfigProvider> configProviderProvider;

  public BaseArticleFrame_ArticleFrameInjected_MembersInjector(Provider<BookmarkManager> bookmarkManagerProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  /**
   * Static factory that only wraps the four providers in a new injector.
   */
  public static MembersInjector<BaseArticleFrame.ArticleFrameInjected> create(Provider<BookmarkManager> bookmarkManagerProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new BaseArticleFrame_ArticleFrameInjected_MembersInjector(bookmarkManagerProvider, articleRepositoryProvider, schedulersProviderProvider, configProviderProvider);
  }

  @Override
  public void injectMembers(BaseArticleFrame.ArticleFrameInjected instance) {
    // Fields are set in this order. If a provider throws, the fields already set keep their values
    // and the later ones stay unset.
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectArticleRepository(instance, articleRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
  }

  /**
   * Each of these writes the field directly, so the target field must be reachable from this
   * package.
   */
  public static void injectBookmarkManager(BaseArticleFrame.ArticleFrameInjected instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectArticleRepository(BaseArticleFrame.ArticleFrameInjected instance, ArticleRepository articleRepository) {
    instance.articleRepository = articleRepository;
  }

  public static void injectSchedulersProvider(BaseArticleFrame.ArticleFrameInjected instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectConfigProvider(BaseArticleFrame.ArticleFrameInjected instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
