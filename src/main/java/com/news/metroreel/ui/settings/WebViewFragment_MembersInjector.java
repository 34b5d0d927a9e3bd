/*
 * Supplies a WebViewFragment with its version checker through Dagger's MembersInjector contract.
 * The provider given at construction is asked for a checker on each injectMembers call, and the
 * static setter assigns it directly.
 */
package com.news.metroreel.ui.settings;

import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<VersionChecker> versionCheckerProvider;

  public WebViewFragment_MembersInjector(Provider<VersionChecker> versionCheckerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<VersionChecker> versionCheckerProvider) {
    return new WebViewFragment_MembersInjector(versionCheckerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectVersionChecker(instance, versionCheckerProvider.get());
  }

  /**
   * The checker is stored unchecked; a null instance argument throws NullPointerException at the
   * assignment.
   */
  public static void injectVersionChecker(WebViewFragment instance,
      VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }
}
