/*
 * Injects four dependencies into TwitterFrame.Injected: a version checker, a UI mode helper, the
 * Twitter network client and an intent helper. One Provider per field is stored at construction,
 * through the constructor or create(). injectMembers() pulls a value from each provider and hands
 * it to its static inject method, which assigns the field on the instance directly; the target
 * fields must therefore be reachable from this package.
 */
package com.sylavel.newskit.frame;

import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TwitterFrame_Injected_MembersInjector implements MembersInjector<TwitterFrame.Injected> {
  private final Provider<VersionChecker> versionCheckerProvider;
  private final Provider<UiModeHelper> uiModeHelperProvider;
  private final Provider<TwitterNetwork> twitterNetworkProvider;
  private final Provider<IntentHelper> intentHelperProvider;

  public TwitterFrame_Injected_MembersInjector(Provider<VersionChecker> versionCheckerProvider, Provider<UiModeHelper> uiModeHelperProvider, Provider<TwitterNetwork> twitterNetworkProvider, Provider<IntentHelper> intentHelperProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
    this.uiModeHelperProvider = uiModeHelperProvider;
    this.twitterNetworkProvider = twitterNetworkProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  public static MembersInjector<TwitterFrame.Injected> create(Provider<VersionChecker> versionCheckerProvider, Provider<UiModeHelper> uiModeHelperProvider, Provider<TwitterNetwork> twitterNetworkProvider, Provider<IntentHelper> intentHelperProvider) {
    return new TwitterFrame_Injected_MembersInjector(versionCheckerProvider, uiModeHelperProvider, twitterNetworkProvider, intentHelperProvider);
  }

  @Override
  public void injectMembers(TwitterFrame.Injected instance) {
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectUiModeHelper(instance, uiModeHelperProvider.get());
    injectTwitterNetwork(instance, twitterNetworkProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  /**
   * Each static inject method assigns its one field with no null check, so passing null leaves
   * that field null. These methods can also be called on their own to set a single field.
   */
  public static void injectVersionChecker(TwitterFrame.Injected instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectUiModeHelper(TwitterFrame.Injected instance, UiModeHelper uiModeHelper) {
    instance.uiModeHelper = uiModeHelper;
  }

  public static void injectTwitterNetwork(TwitterFrame.Injected instance, TwitterNetwork twitterNetwork) {
    instance.twitterNetwork = twitterNetwork;
  }

  public static void injectIntentHelper(TwitterFrame.Injected instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
