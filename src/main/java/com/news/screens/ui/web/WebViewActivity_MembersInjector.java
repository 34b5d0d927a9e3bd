/*
 * Fills the five injectable fields of a WebViewActivity from Dagger providers. The constructor, or
 * create, captures one Provider per dependency. injectMembers then calls get on each provider and
 * hands the value to a static setter that assigns the activity's field directly. The static
 * setters need no injector instance, so each can also set a single field on its own.
 */
package com.news.screens.ui.web;

import com.news.screens.events.EventBus;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<SKWebViewClient> sKWebViewClientProvider;

  private final Provider<SKWebChromeClient> skWebChromeClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<UiModeHelper> uiModeHelperProvider;

  public WebViewActivity_MembersInjector(Provider<SKWebViewClient> sKWebViewClientProvider,
      Provider<SKWebChromeClient> skWebChromeClientProvider, Provider<EventBus> eventBusProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<UiModeHelper> uiModeHelperProvider) {
    this.sKWebViewClientProvider = sKWebViewClientProvider;
    this.skWebChromeClientProvider = skWebChromeClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.uiModeHelperProvider = uiModeHelperProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<SKWebViewClient> sKWebViewClientProvider,
      Provider<SKWebChromeClient> skWebChromeClientProvider, Provider<EventBus> eventBusProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<UiModeHelper> uiModeHelperProvider) {
    // Only wraps the constructor; it is a static entry point for code that builds the injector.
    return new WebViewActivity_MembersInjector(sKWebViewClientProvider, skWebChromeClientProvider, eventBusProvider, versionCheckerProvider, uiModeHelperProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Fields are set in this fixed order: web view client, chrome client, event bus, version
    // checker, UI mode helper. Each provider's get runs once per injectMembers call.
    injectSKWebViewClient(instance, sKWebViewClientProvider.get());
    injectSkWebChromeClient(instance, skWebChromeClientProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectUiModeHelper(instance, uiModeHelperProvider.get());
  }

  public static void injectSKWebViewClient(WebViewActivity instance,
      SKWebViewClient sKWebViewClient) {
    // Plain field assignment with no null check, so the activity's field must be visible from this
    // package and the setter stores whatever value it is given.
    instance.sKWebViewClient = sKWebViewClient;
  }

  public static void injectSkWebChromeClient(WebViewActivity instance,
      SKWebChromeClient skWebChromeClient) {
    instance.skWebChromeClient = skWebChromeClient;
  }

  public static void injectEventBus(WebViewActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectVersionChecker(WebViewActivity instance,
      VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectUiModeHelper(WebViewActivity instance, UiModeHelper uiModeHelper) {
    instance.uiModeHelper = uiModeHelper;
  }
}
