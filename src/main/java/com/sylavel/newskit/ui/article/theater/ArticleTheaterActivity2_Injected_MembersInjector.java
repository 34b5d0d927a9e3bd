/*
 * Sets the five injected fields of ArticleTheaterActivity2.Injected: app config, intent helper,
 * bookmark manager, interstitial trigger and recently viewed manager. The constructor, or create,
 * keeps one Provider per field. injectMembers then asks each provider for a value once and passes
 * it to the matching static setter. Those setters assign the instance's fields directly, so the
 * fields must stay visible from this package. Each injectMembers call asks every provider again,
 * so whether instances are shared depends on how each provider is scoped.
 */
package com.sylavel.newskit.ui.article.theater;

import com.news.screens.ui.misc.intent.IntentHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleTheaterActivity2_Injected_MembersInjector implements MembersInjector<ArticleTheaterActivity2.Injected> {
  private final Provider<NKAppConfig> nkAppConfigProvider;
  private final Provider<IntentHelper> intentHelperProvider;
  private final Provider<BookmarkManager> bookmarkManagerProvider;
  private final Provider<InterstitialTrigger> interstitialTriggerProvider;
  private final Provider<RecentlyViewedManager> recentlyViewedManagerProvider;

  public ArticleTheaterActivity2_Injected_MembersInjector(Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<InterstitialTrigger> interstitialTriggerProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider) {
    this.nkAppConfigProvider = nkAppConfigProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.interstitialTriggerProvider = interstitialTriggerProvider;
    this.recentlyViewedManagerProvider = recentlyViewedManagerProvider;
  }

  /**
   * Static factory that does nothing but call the constructor with the same five providers in the
   * same order.
   */
  public static MembersInjector<ArticleTheaterActivity2.Injected> create(Provider<NKAppConfig> nkAppConfigProvider, Provider<IntentHelper> intentHelperProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<InterstitialTrigger> interstitialTriggerProvider, Provider<RecentlyViewedManager> recentlyViewedManagerProvider) {
    return new ArticleTheaterActivity2_Injected_MembersInjector(nkAppConfigProvider, intentHelperProvider, bookmarkManagerProvider, interstitialTriggerProvider, recentlyViewedManagerProvider);
  }

  /**
   * Fields are set one at a time in declaration order; if a provider's get() throws, the fields
   * after it stay unassigned.
   */
  @Override
  public void injectMembers(ArticleTheaterActivity2.Injected instance) {
    injectNkAppConfig(instance, nkAppConfigProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectInterstitialTrigger(instance, interstitialTriggerProvider.get());
    injectRecentlyViewedManager(instance, recentlyViewedManagerProvider.get());
  }

  /**
   * Each static setter assigns one field with no provider involved, so a single dependency can be
   * set on its own.
   */
  public static void injectNkAppConfig(ArticleTheaterActivity2.Injected instance, NKAppConfig nkAppConfig) {
    instance.nkAppConfig = nkAppConfig;
  }

  public static void injectIntentHelper(ArticleTheaterActivity2.Injected instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectBookmarkManager(ArticleTheaterActivity2.Injected instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectInterstitialTrigger(ArticleTheaterActivity2.Injected instance, InterstitialTrigger interstitialTrigger) {
    instance.interstitialTrigger = interstitialTrigger;
  }

  public static void injectRecentlyViewedManager(ArticleTheaterActivity2.Injected instance, RecentlyViewedManager recentlyViewedManager) {
    instance.recentlyViewedManager = recentlyViewedManager;
  }
}
