/*
 * Fills the versionChecker and uiModeHelper fields of an InstagramFrame.Injected from two
 * providers. The constructor and create only store the providers. injectMembers calls get on each
 * provider, the version checker first, and passes each result to its matching static setter.
 * Either setter can also be called on its own to set one field directly.
 */
package com.sylavel.newskit.frame;

import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramFrame_Injected_MembersInjector implements MembersInjector<InstagramFrame.Injected> {
  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<UiModeHelper> uiModeHelperProvider;

  public InstagramFrame_Injected_MembersInjector(
      Provider<VersionChecker> versionCheckerProvider,
      Provider<UiModeHelper> uiModeHelperProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
    this.uiModeHelperProvider = uiModeHelperProvider;
  }

  public static MembersInjector<InstagramFrame.Injected> create(
      Provider<VersionChecker> versionCheckerProvider,
      Provider<UiModeHelper> uiModeHelperProvider) {
    return new InstagramFrame_Injected_MembersInjector(versionCheckerProvider, uiModeHelperProvider);
  }

  @Override
  public void injectMembers(InstagramFrame.Injected instance) {
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectUiModeHelper(instance, uiModeHelperProvider.get());
  }

  public static void injectVersionChecker(InstagramFrame.Injected instance,
      VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectUiModeHelper(InstagramFrame.Injected instance,
      UiModeHelper uiModeHelper) {
    instance.uiModeHelper = uiModeHelper;
  }
}
