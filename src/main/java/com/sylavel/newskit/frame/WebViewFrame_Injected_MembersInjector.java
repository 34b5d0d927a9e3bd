/*
 * Sets WebViewFrame.Injected's version checker and UI mode helper as a Dagger MembersInjector. The
 * constructor or create() keeps one Provider per field. injectMembers() reads each provider at
 * injection time and passes its value to the static inject method, which assigns the field on the
 * instance directly.
 */
package com.sylavel.newskit.frame;

import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewFrame_Injected_MembersInjector implements MembersInjector<WebViewFrame.Injected> {
  private final Provider<VersionChecker> versionCheckerProvider;
  private final Provider<UiModeHelper> uiModeHelperProvider;

  public WebViewFrame_Injected_MembersInjector(Provider<VersionChecker> versionCheckerProvider, Provider<UiModeHelper> uiModeHelperProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
    this.uiModeHelperProvider = uiModeHelperProvider;
  }

  public static MembersInjector<WebViewFrame.Injected> create(Provider<VersionChecker> versionCheckerProvider, Provider<UiModeHelper> uiModeHelperProvider) {
    return new WebViewFrame_Injected_MembersInjector(versionCheckerProvider, uiModeHelperProvider);
  }

  @Override
  public void injectMembers(WebViewFrame.Injected instance) {
    // Version checker first, then UI mode helper. Providers are queried on each call, and if one
    // throws the later field stays unset.
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectUiModeHelper(instance, uiModeHelperProvider.get());
  }

  public static void injectVersionChecker(WebViewFrame.Injected instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectUiModeHelper(WebViewFrame.Injected instance, UiModeHelper uiModeHelper) {
    instance.uiModeHelper = uiModeHelper;
  }
}
