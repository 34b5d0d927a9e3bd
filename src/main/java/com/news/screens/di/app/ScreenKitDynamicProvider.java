/*
 * Holds one lazily resolved Provider for each @ScreenKit-qualified default service, from config,
 * parsing and repositories to styling helpers and web clients. Each is exposed through a protected
 * provides method that simply calls get() on it. Dagger creates the object through the protected
 * @Inject constructor, then fills the package-private fields by field injection. Being @Singleton,
 * it exists once per ScreenKitComponent: the component's dynamicProvider() returns it, and its
 * builder hands it to ScreenKitDynamicProviderModule after the component is built. The methods are
 * protected and not final, so a subclass can override any of them to return its own object instead
 * of the default.
 */
package com.news.screens.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.web.SKWebChromeClient;
import com.news.screens.ui.web.SKWebViewClient;
import com.news.screens.user.UserManager;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.CertificatePinner;

@Singleton
public class ScreenKitDynamicProvider {

  /**
   * Each field below is a Provider rather than an instance, so injecting this object creates no
   * defaults; each one is built only when its provides method runs. The fields stay non-private
   * because Dagger cannot inject private fields.
   */
  @Inject
  @ScreenKit
  Provider<ConfigProvider> configProvider;

  @Inject
  @ScreenKit
  Provider<AnalyticsManager> defaultAnalyticsManagerProvider;

  @Inject
  @ScreenKit
  Provider<AppParser> defaultAppParserProvider;

  @Inject
  @ScreenKit
  Provider<AppRepository> defaultAppRepositoryProvider;

  /**
   * Read by providesBackgroundChangeAnimatorFactory.
   */
  @Inject
  @ScreenKit
  Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider;

  @Inject
  @ScreenKit
  Provider<BarStyleApplier> defaultBarStyleApplier;

  @Inject
  @ScreenKit
  Provider<BitmapSaver> defaultBitmapSaverProvider;

  /**
   * CertificatePinner is OkHttp's certificate-pinning type; this field supplies the default that
   * providesCertificatePinner returns.
   */
  @Inject
  @ScreenKit
  Provider<CertificatePinner> defaultCertificatePinner;

  @Inject
  @ScreenKit
  Provider<ColorStyleHelper> defaultColorStyleHelperProvider;

  @Inject
  @ScreenKit
  Provider<DiskCache> defaultDiskCacheProvider;

  @Inject
  @ScreenKit
  Provider<DomainKeyProvider> defaultDomainKeyProvider;

  @Inject
  @ScreenKit
  Provider<FollowManager> defaultFollowManagerProvider;

  @Inject
  @ScreenKit
  Provider<FrameInjector> defaultFrameInjectorProvider;

  @Inject
  @ScreenKit
  Provider<GradientStyleHelper> defaultGradientStyleHelperProvider;

  @Inject
  @ScreenKit
  Provider<ImageLoader> defaultImageLoaderProvider;

  @Inject
  @ScreenKit
  Provider<IntentHelper> defaultIntentHelperProvider;

  @Inject
  @ScreenKit
  Provider<OfflineManager> defaultOfflineManagerProvider;

  @Inject
  @ScreenKit
  Provider<PaywallManager> defaultPaywallManagerProvider;

  @Inject
  @ScreenKit
  Provider<PersistedScreenManager> defaultPersistedScreenManager;

  @Inject
  @ScreenKit
  Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider;

  @Inject
  @ScreenKit
  Provider<RecyclerViewStrategy> defaultRecyclerViewStrategyProvider;

  @Inject
  @ScreenKit
  Provider<RemoteConfig> defaultRemoteConfigProvider;

  @Inject
  @ScreenKit
  Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider;

  @Inject
  @ScreenKit
  Provider<Router> defaultRouterProvider;

  /**
   * Read by providesFrameStateManager, whose name omits the Runtime prefix of this type.
   */
  @Inject
  @ScreenKit
  Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider;

  @Inject
  @ScreenKit
  Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider;

  @Inject
  @ScreenKit
  Provider<StorageProvider> defaultStorageProvider;

  @Inject
  @ScreenKit
  Provider<TextStyleHelper> defaultTextStyleHelperProvider;

  @Inject
  @ScreenKit
  Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider;

  @Inject
  @ScreenKit
  Provider<TheaterParser> defaultTheaterParserProvider;

  @Inject
  @ScreenKit
  Provider<TheaterRepository> defaultTheaterRepository;

  @Inject
  @ScreenKit
  Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider;

  @Inject
  @ScreenKit
  Provider<TwitterNetwork> defaultTwitterNetworkProvider;

  @Inject
  @ScreenKit
  Provider<TwitterParser> defaultTwitterParserProvider;

  @Inject
  @ScreenKit
  Provider<TypefaceCache> defaultTypefaceCacheProvider;

  @Inject
  @ScreenKit
  Provider<UiModeHelper> defaultUiModeHelperProvider;

  @Inject
  @ScreenKit
  Provider<UserManager> defaultUserManagerProvider;

  @Inject
  @ScreenKit
  Provider<VersionChecker> defaultVersionCheckerProvider;

  @Inject
  @ScreenKit
  Provider<SKWebChromeClient> defaultWebChromeClientProvider;

  @Inject
  @ScreenKit
  Provider<SKWebViewClient> defaultWebViewClientProvider;

  /**
   * Supplies a GsonBuilder rather than a finished Gson, so callers of providesGsonBuilder can
   * register their own adapters before building.
   */
  @Inject
  @ScreenKit
  Provider<GsonBuilder> gsonBuilderProvider;

  @Inject
  protected ScreenKitDynamicProvider() {
  }

  protected AnalyticsManager providesAnalyticsManager() {
    return defaultAnalyticsManagerProvider.get();
  }

  protected AppParser providesAppParser() {
    return defaultAppParserProvider.get();
  }

  protected AppRepository providesAppRepository() {
    return defaultAppRepositoryProvider.get();
  }

  protected AnimatorFactory providesBackgroundChangeAnimatorFactory() {
    return defaultBackgroundChangeAnimatorFactorProvider.get();
  }

  protected BarStyleApplier providesBarStyleApplier() {
    return defaultBarStyleApplier.get();
  }

  protected BitmapSaver providesBitmapSaver() {
    return defaultBitmapSaverProvider.get();
  }

  protected CertificatePinner providesCertificatePinner() {
    return defaultCertificatePinner.get();
  }

  protected ColorStyleHelper providesColorStyleHelper() {
    return defaultColorStyleHelperProvider.get();
  }

  /**
   * Delegates to configProvider, the one field here without the default prefix.
   */
  protected ConfigProvider providesConfigProvider() {
    return configProvider.get();
  }

  protected DiskCache providesDiskCache() {
    return defaultDiskCacheProvider.get();
  }

  protected DomainKeyProvider providesDomainKeyProvider() {
    return defaultDomainKeyProvider.get();
  }

  protected FollowManager providesFollowManager() {
    return defaultFollowManagerProvider.get();
  }

  protected FrameInjector providesFrameInjector() {
    return defaultFrameInjectorProvider.get();
  }

  /**
   * Returns the RuntimeFrameStateManager from defaultRuntimeFrameStateManagerProvider.
   */
  protected RuntimeFrameStateManager providesFrameStateManager() {
    return defaultRuntimeFrameStateManagerProvider.get();
  }

  protected GradientStyleHelper providesGradientStyleHelper() {
    return defaultGradientStyleHelperProvider.get();
  }

  /**
   * If the GsonBuilder binding is unscoped, each call yields a separate builder, so a caller
   * should configure and build from the one it receives rather than calling again.
   */
  protected GsonBuilder providesGsonBuilder() {
    return gsonBuilderProvider.get();
  }

  protected ImageLoader providesImageLoader() {
    return defaultImageLoaderProvider.get();
  }

  protected IntentHelper providesIntentHelper() {
    return defaultIntentHelperProvider.get();
  }

  protected OfflineManager providesOfflineManager() {
    return defaultOfflineManagerProvider.get();
  }

  protected PaywallManager providesPaywallManager() {
    return defaultPaywallManagerProvider.get();
  }

  protected PersistedScreenManager providesPersistedScreenManager() {
    return defaultPersistedScreenManager.get();
  }

  protected PersistedScreenPositioner providesPersistedScreenPositioner() {
    return defaultPersistedScreenPositionerProvider.get();
  }

  protected RecyclerViewStrategy providesRecyclerViewStrategy() {
    return defaultRecyclerViewStrategyProvider.get();
  }

  protected RemoteConfig providesRemoteConfig() {
    return defaultRemoteConfigProvider.get();
  }

  protected RequestParamsBuilder providesRequestParamsBuilder() {
    return defaultRequestParamsBuilderProvider.get();
  }

  protected Router providesRouter() {
    return defaultRouterProvider.get();
  }

  protected ScreenBackgroundHelper providesScreenBackgroundHelper() {
    return defaultScreenBackgroundHelperProvider.get();
  }

  protected StorageProvider providesStorageProvider() {
    return defaultStorageProvider.get();
  }

  protected TextStyleHelper providesTextStyleHelper() {
    return defaultTextStyleHelperProvider.get();
  }

  protected TheaterErrorHandler providesTheaterErrorHandler() {
    return defaultTheaterErrorHandlerProvider.get();
  }

  protected TheaterParser providesTheaterParser() {
    return defaultTheaterParserProvider.get();
  }

  protected TheaterRepository providesTheaterRepository() {
    return defaultTheaterRepository.get();
  }

  protected TheaterScreensLoadConfig providesTheaterScreensLoadConfig() {
    return defaultTheaterScreensLoadConfigProvider.get();
  }

  protected TwitterNetwork providesTwitterNetwork() {
    return defaultTwitterNetworkProvider.get();
  }

  protected TwitterParser providesTwitterParser() {
    return defaultTwitterParserProvider.get();
  }

  protected TypefaceCache providesTypefaceCache() {
    return defaultTypefaceCacheProvider.get();
  }

  /**
   * Returns the UiModeHelper itself, not a provider, even though the method name ends in Provider.
   */
  protected UiModeHelper providesUiModeHelperProvider() {
    return defaultUiModeHelperProvider.get();
  }

  protected UserManager providesUserManager() {
    return defaultUserManagerProvider.get();
  }

  protected VersionChecker providesVersionChecker() {
    return defaultVersionCheckerProvider.get();
  }

  /**
   * The web clients are resolved on each call; if their bindings are unscoped, every WebView set
   * up through these methods gets its own client object.
   */
  protected SKWebChromeClient providesWebChromeClient() {
    return defaultWebChromeClientProvider.get();
  }

  /**
   * Like providesWebChromeClient, this passes straight through to its provider and can be
   * overridden independently of it.
   */
  protected SKWebViewClient providesWebViewClient() {
    return defaultWebViewClientProvider.get();
  }
}
