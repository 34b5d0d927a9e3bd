/*
 * Injects ArticleTheaterActivity with its app config, intent helper, bookmark manager,
 * interstitial trigger and recently viewed manager. Five providers are stored at construction. On
 * each injectMembers call every provider is queried once, in that order, and its value is handed
 * to a static setter that writes the activity's field directly. Because the setters touch the
 * fields themselves, none of those five fields can be private. The fields and their order match
 * the injector of ArticleTheaterActivity2.Injected; only the target type differs.
 */
package com.sylavel.newskit.ui.article.theater;

import com.news.screens.ui.misc.intent.IntentHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleTheaterActivity_MembersInjector implements MembersInjector<ArticleTheaterActivity> {
  private final Provider<NKAppConfig> nkAppConfigProvider;
  private final Provider<IntentHelper> intentHelperProvider;
  private final Provider<BookmarkManager> bookmarkManagerProvider;
  private final Provider<InterstitialTrigger> interstitialTriggerProvider;
  private final Provider<RecentlyViewedManager> recentlyViewedManagerProvider;

  public ArticleTheaterActivity_MembersInjector(Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<InterstitialTrigger> interstitialTriggerProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider) {
    this.nkAppConfigProvider = nkAppConfigProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.interstitialTriggerProvider = interstitialTriggerProvider;
    this.recentlyViewedManagerProvider = recentlyViewedManagerProvider;
  }

  /**
   * Static entry point equal to the constructor; it keeps no state beyond the five providers.
   */
  public static MembersInjector<ArticleTheaterActivity> create(Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<InterstitialTrigger> interstitialTriggerProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider) {
    return new ArticleTheaterActivity_MembersInjector(nkAppConfigProvider, intentHelperProvider, bookmarkManagerProvider, interstitialTriggerProvider, recentlyViewedManagerProvider);
  }

  /**
   * A fresh get() is made on each provider at every call, so repeated injection may give the
   * activity new instances unless a provider is scoped.
   */
  @Override
  public void injectMembers(ArticleTheaterActivity instance) {
    injectNkAppConfig(instance, nkAppConfigProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectInterstitialTrigger(instance, interstitialTriggerProvider.get());
    injectRecentlyViewedManager(instance, recentlyViewedManagerProvider.get());
  }

  /**
   * The static setters let one field be assigned alone, bypassing the providers.
   */
  public static void injectNkAppConfig(ArticleTheaterActivity instance, NKAppConfig nkAppConfig) {
    instance.nkAppConfig = nkAppConfig;
  }

  public static void injectIntentHelper(ArticleTheaterActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectBookmarkManager(ArticleTheaterActivity instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectInterstitialTrigger(ArticleTheaterActivity instance, InterstitialTrigger interstitialTrigger) {
    instance.interstitialTrigger = interstitialTrigger;
  }

  public static void injectRecentlyViewedManager(ArticleTheaterActivity instance, RecentlyViewedManager recentlyViewedManager) {
    instance.recentlyViewedManager = recentlyViewedManager;
  }
}
