/*
 * Copies a fixed set of 41 javax.inject Provider references into the matching fields of a
 * ScreenKitDynamicProvider in the same package. A caller builds one injector through create or the
 * constructor, which keeps every Provider in a final field, and later passes a target object to
 * injectMembers. That method hands each stored Provider to a public static setter, and each setter
 * performs a single field assignment on the target. No setter calls get on a Provider, so
 * injecting creates none of the wrapped objects; the target receives the Providers themselves and
 * can resolve them whenever it chooses.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

/**
 * Implements Dagger's MembersInjector contract for ScreenKitDynamicProvider, so after construction
 * its only work is the field writes triggered from injectMembers. Every field is final and
 * injectMembers writes only into its argument, so one injector can be reused on several targets,
 * and each target then holds references to the very same Provider objects as the others.
 */
public final class ScreenKitDynamicProvider_MembersInjector implements MembersInjector<ScreenKitDynamicProvider> {
  /**
   * Each of the 41 fields below is set once by the constructor and never reassigned; injectMembers
   * reads them and passes them on unchanged. No field is checked for null, so a null Provider
   * given to the constructor is stored and later written into the target as null.
   */
  private final Provider<ConfigProvider> configProvider;

  /**
   * The target's defaultAppParserProvider field receives this same object, and no AppParser is
   * requested from it while injecting.
   */
  private final Provider<AppParser> defaultAppParserProvider;

  private final Provider<Router> defaultRouterProvider;

  private final Provider<IntentHelper> defaultIntentHelperProvider;

  private final Provider<AppRepository> defaultAppRepositoryProvider;

  private final Provider<TheaterParser> defaultTheaterParserProvider;

  /**
   * Holds the Provider for the target's defaultTheaterRepository field; injectMembers passes it to
   * injectDefaultTheaterRepository, whose name and target field drop the Provider suffix this
   * field carries.
   */
  private final Provider<TheaterRepository> defaultTheaterRepositoryProvider;

  private final Provider<OfflineManager> defaultOfflineManagerProvider;

  private final Provider<ImageLoader> defaultImageLoaderProvider;

  private final Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider;

  private final Provider<FrameInjector> defaultFrameInjectorProvider;

  private final Provider<AnalyticsManager> defaultAnalyticsManagerProvider;

  private final Provider<PaywallManager> defaultPaywallManagerProvider;

  private final Provider<FollowManager> defaultFollowManagerProvider;

  private final Provider<RecyclerViewStrategy> defaultRecyclerViewStrategyProvider;

  private final Provider<UserManager> defaultUserManagerProvider;

  private final Provider<SKWebViewClient> defaultWebViewClientProvider;

  private final Provider<SKWebChromeClient> defaultWebChromeClientProvider;

  private final Provider<TypefaceCache> defaultTypefaceCacheProvider;

  private final Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider;

  private final Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider;

  private final Provider<UiModeHelper> defaultUiModeHelperProvider;

  private final Provider<ColorStyleHelper> defaultColorStyleHelperProvider;

  private final Provider<GradientStyleHelper> defaultGradientStyleHelperProvider;

  private final Provider<TextStyleHelper> defaultTextStyleHelperProvider;

  private final Provider<VersionChecker> defaultVersionCheckerProvider;

  private final Provider<DiskCache> defaultDiskCacheProvider;

  /**
   * The field name matches the wrapped type's name instead of adding a Provider suffix; it holds a
   * Provider of DomainKeyProvider, not a DomainKeyProvider itself.
   */
  private final Provider<DomainKeyProvider> defaultDomainKeyProvider;

  /**
   * Same naming pattern as the field above: this is a Provider wrapping a StorageProvider, and the
   * target field of the same name receives the wrapper.
   */
  private final Provider<StorageProvider> defaultStorageProvider;

  private final Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider;

  private final Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider;

  private final Provider<BitmapSaver> defaultBitmapSaverProvider;

  /**
   * Unlike most fields here, this one has no default prefix, and its setter
   * injectGsonBuilderProvider follows the same naming, so a search for the default prefix will
   * miss it.
   */
  private final Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Written into the target's defaultBarStyleApplier field, not a field named after this one,
   * through injectDefaultBarStyleApplier.
   */
  private final Provider<BarStyleApplier> defaultBarStyleApplierProvider;

  /**
   * Written into the target's defaultPersistedScreenManager field through
   * injectDefaultPersistedScreenManager, so the target field name lacks the Provider suffix seen
   * here.
   */
  private final Provider<PersistedScreenManager> defaultPersistedScreenManagerProvider;

  private final Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider;

  private final Provider<TwitterNetwork> defaultTwitterNetworkProvider;

  private final Provider<TwitterParser> defaultTwitterParserProvider;

  private final Provider<RemoteConfig> defaultRemoteConfigProvider;

  /**
   * Ends up in the target's defaultCertificatePinner field; every use of the okhttp3
   * CertificatePinner type in this class is as this Provider's type argument.
   */
  private final Provider<CertificatePinner> defaultCertificatePinnerProvider;

  /**
   * Holds a Provider of AnimatorFactory; the identical name is used by the setter
   * injectDefaultBackgroundChangeAnimatorFactorProvider and by the target field it writes, so
   * renaming one requires renaming all three.
   */
  private final Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider;

  /**
   * Takes the 41 Providers positionally. Each parameter has a distinct Provider type argument, so
   * swapping two arguments at a call site fails to compile rather than wiring the wrong
   * collaborator; adding a second Provider of an already used type would remove that check for the
   * pair.
   */
  public ScreenKitDynamicProvider_MembersInjector(
      Provider<ConfigProvider> configProvider, Provider<AppParser> defaultAppParserProvider,
      Provider<Router> defaultRouterProvider, Provider<IntentHelper> defaultIntentHelperProvider,
      Provider<AppRepository> defaultAppRepositoryProvider,
      Provider<TheaterParser> defaultTheaterParserProvider,
      Provider<TheaterRepository> defaultTheaterRepositoryProvider,
      Provider<OfflineManager> defaultOfflineManagerProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider,
      Provider<FrameInjector> defaultFrameInjectorProvider,
      Provider<AnalyticsManager> defaultAnalyticsManagerProvider,
      Provider<PaywallManager> defaultPaywallManagerProvider,
      Provider<FollowManager> defaultFollowManagerProvider,
      Provider<RecyclerViewStrategy> defaultRecyclerViewStrategyProvider,
      Provider<UserManager> defaultUserManagerProvider,
      Provider<SKWebViewClient> defaultWebViewClientProvider,
      Provider<SKWebChromeClient> defaultWebChromeClientProvider,
      Provider<TypefaceCache> defaultTypefaceCacheProvider,
      Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider,
      Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider,
      Provider<UiModeHelper> defaultUiModeHelperProvider,
      Provider<ColorStyleHelper> defaultColorStyleHelperProvider,
      Provider<GradientStyleHelper> defaultGradientStyleHelperProvider,
      Provider<TextStyleHelper> defaultTextStyleHelperProvider,
      Provider<VersionChecker> defaultVersionCheckerProvider,
      Provider<DiskCache> defaultDiskCacheProvider,
      Provider<DomainKeyProvider> defaultDomainKeyProvider,
      Provider<StorageProvider> defaultStorageProvider,
      Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider,
      Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider,
      Provider<BitmapSaver> defaultBitmapSaverProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<BarStyleApplier> defaultBarStyleApplierProvider,
      Provider<PersistedScreenManager> defaultPersistedScreenManagerProvider,
      Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider,
      Provider<TwitterNetwork> defaultTwitterNetworkProvider,
      Provider<TwitterParser> defaultTwitterParserProvider,
      Provider<RemoteConfig> defaultRemoteConfigProvider,
      Provider<CertificatePinner> defaultCertificatePinnerProvider,
      Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider) {
    // Plain assignments in parameter order with no validation; assigning references invokes no
    // method on any Provider, so constructing the injector resolves nothing.
    this.configProvider = configProvider;
    this.defaultAppParserProvider = defaultAppParserProvider;
    this.defaultRouterProvider = defaultRouterProvider;
    this.defaultIntentHelperProvider = defaultIntentHelperProvider;
    this.defaultAppRepositoryProvider = defaultAppRepositoryProvider;
    this.defaultTheaterParserProvider = defaultTheaterParserProvider;
    this.defaultTheaterRepositoryProvider = defaultTheaterRepositoryProvider;
    this.defaultOfflineManagerProvider = defaultOfflineManagerProvider;
    this.defaultImageLoaderProvider = defaultImageLoaderProvider;
    this.defaultScreenBackgroundHelperProvider = defaultScreenBackgroundHelperProvider;
    this.defaultFrameInjectorProvider = defaultFrameInjectorProvider;
    this.defaultAnalyticsManagerProvider = defaultAnalyticsManagerProvider;
    this.defaultPaywallManagerProvider = defaultPaywallManagerProvider;
    this.defaultFollowManagerProvider = defaultFollowManagerProvider;
    this.defaultRecyclerViewStrategyProvider = defaultRecyclerViewStrategyProvider;
    this.defaultUserManagerProvider = defaultUserManagerProvider;
    this.defaultWebViewClientProvider = defaultWebViewClientProvider;
    this.defaultWebChromeClientProvider = defaultWebChromeClientProvider;
    this.defaultTypefaceCacheProvider = defaultTypefaceCacheProvider;
    this.defaultTheaterScreensLoadConfigProvider = defaultTheaterScreensLoadConfigProvider;
    this.defaultRuntimeFrameStateManagerProvider = defaultRuntimeFrameStateManagerProvider;
    this.defaultUiModeHelperProvider = defaultUiModeHelperProvider;
    this.defaultColorStyleHelperProvider = defaultColorStyleHelperProvider;
    this.defaultGradientStyleHelperProvider = defaultGradientStyleHelperProvider;
    this.defaultTextStyleHelperProvider = defaultTextStyleHelperProvider;
    this.defaultVersionCheckerProvider = defaultVersionCheckerProvider;
    this.defaultDiskCacheProvider = defaultDiskCacheProvider;
    this.defaultDomainKeyProvider = defaultDomainKeyProvider;
    this.defaultStorageProvider = defaultStorageProvider;
    this.defaultRequestParamsBuilderProvider = defaultRequestParamsBuilderProvider;
    this.defaultTheaterErrorHandlerProvider = defaultTheaterErrorHandlerProvider;
    this.defaultBitmapSaverProvider = defaultBitmapSaverProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.defaultBarStyleApplierProvider = defaultBarStyleApplierProvider;
    this.defaultPersistedScreenManagerProvider = defaultPersistedScreenManagerProvider;
    this.defaultPersistedScreenPositionerProvider = defaultPersistedScreenPositionerProvider;
    this.defaultTwitterNetworkProvider = defaultTwitterNetworkProvider;
    this.defaultTwitterParserProvider = defaultTwitterParserProvider;
    this.defaultRemoteConfigProvider = defaultRemoteConfigProvider;
    this.defaultCertificatePinnerProvider = defaultCertificatePinnerProvider;
    // Last assignment; once the constructor returns, the injector's state is complete and fixed,
    // since every field is final.
    this.defaultBackgroundChangeAnimatorFactorProvider = defaultBackgroundChangeAnimatorFactorProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor and returns the new
   * injector typed as the MembersInjector interface, so a caller holding the result sees only
   * injectMembers.
   */
  public static MembersInjector<ScreenKitDynamicProvider> create(
      Provider<ConfigProvider> configProvider, Provider<AppParser> defaultAppParserProvider,
      Provider<Router> defaultRouterProvider, Provider<IntentHelper> defaultIntentHelperProvider,
      Provider<AppRepository> defaultAppRepositoryProvider,
      Provider<TheaterParser> defaultTheaterParserProvider,
      Provider<TheaterRepository> defaultTheaterRepositoryProvider,
      Provider<OfflineManager> defaultOfflineManagerProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider,
      Provider<FrameInjector> defaultFrameInjectorProvider,
      Provider<AnalyticsManager> defaultAnalyticsManagerProvider,
      Provider<PaywallManager> defaultPaywallManagerProvider,
      Provider<FollowManager> defaultFollowManagerProvider,
      Provider<RecyclerViewStrategy> defaultRecyclerViewStrategyProvider,
      Provider<UserManager> defaultUserManagerProvider,
      Provider<SKWebViewClient> defaultWebViewClientProvider,
      Provider<SKWebChromeClient> defaultWebChromeClientProvider,
      Provider<TypefaceCache> defaultTypefaceCacheProvider,
      Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider,
      Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider,
      Provider<UiModeHelper> defaultUiModeHelperProvider,
      Provider<ColorStyleHelper> defaultColorStyleHelperProvider,
      Provider<GradientStyleHelper> defaultGradientStyleHelperProvider,
      Provider<TextStyleHelper> defaultTextStyleHelperProvider,
      Provider<VersionChecker> defaultVersionCheckerProvider,
      Provider<DiskCache> defaultDiskCacheProvider,
      Provider<DomainKeyProvider> defaultDomainKeyProvider,
      Provider<StorageProvider> defaultStorageProvider,
      Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider,
      Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider,
      Provider<BitmapSaver> defaultBitmapSaverProvider, Provider<GsonBuilder> gsonBuilderProvider,
      Provider<BarStyleApplier> defaultBarStyleApplierProvider,
      Provider<PersistedScreenManager> defaultPersistedScreenManagerProvider,
      Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider,
      Provider<TwitterNetwork> defaultTwitterNetworkProvider,
      Provider<TwitterParser> defaultTwitterParserProvider,
      Provider<RemoteConfig> defaultRemoteConfigProvider,
      Provider<CertificatePinner> defaultCertificatePinnerProvider,
      Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider) {
    // The argument list keeps the constructor's parameter order; as with the constructor, the
    // distinct type arguments make an out-of-order call a compile error rather than a silent
    // miswiring.
    return new ScreenKitDynamicProvider_MembersInjector(
        configProvider, defaultAppParserProvider, defaultRouterProvider,
        defaultIntentHelperProvider, defaultAppRepositoryProvider, defaultTheaterParserProvider,
        defaultTheaterRepositoryProvider, defaultOfflineManagerProvider,
        defaultImageLoaderProvider, defaultScreenBackgroundHelperProvider,
        defaultFrameInjectorProvider, defaultAnalyticsManagerProvider,
        defaultPaywallManagerProvider, defaultFollowManagerProvider,
        defaultRecyclerViewStrategyProvider, defaultUserManagerProvider,
        defaultWebViewClientProvider, defaultWebChromeClientProvider,
        defaultTypefaceCacheProvider, defaultTheaterScreensLoadConfigProvider,
        defaultRuntimeFrameStateManagerProvider, defaultUiModeHelperProvider,
        defaultColorStyleHelperProvider, defaultGradientStyleHelperProvider,
        defaultTextStyleHelperProvider, defaultVersionCheckerProvider, defaultDiskCacheProvider,
        defaultDomainKeyProvider, defaultStorageProvider, defaultRequestParamsBuilderProvider,
        defaultTheaterErrorHandlerProvider, defaultBitmapSaverProvider, gsonBuilderProvider,
        defaultBarStyleApplierProvider, defaultPersistedScreenManagerProvider,
        defaultPersistedScreenPositionerProvider, defaultTwitterNetworkProvider,
        defaultTwitterParserProvider, defaultRemoteConfigProvider,
        defaultCertificatePinnerProvider, defaultBackgroundChangeAnimatorFactorProvider);
  }

  @ScreenKit
  public static void injectConfigProvider(ScreenKitDynamicProvider instance,
      Provider<ConfigProvider> configProvider) {
    // Stores the Provider itself, not a value taken from it, so the target field has type Provider
    // of ConfigProvider; the direct write needs that field to be visible here, which the shared
    // package allows for any non-private field.
    instance.configProvider = configProvider;
  }

  /**
   * Setters are declared in alphabetical order of their names rather than in the order
   * injectMembers calls them, so their position in the class carries no meaning.
   */
  @ScreenKit
  public static void injectDefaultAnalyticsManagerProvider(ScreenKitDynamicProvider instance,
      Provider<AnalyticsManager> defaultAnalyticsManagerProvider) {
    instance.defaultAnalyticsManagerProvider = defaultAnalyticsManagerProvider;
  }

  @ScreenKit
  public static void injectDefaultAppParserProvider(ScreenKitDynamicProvider instance,
      Provider<AppParser> defaultAppParserProvider) {
    instance.defaultAppParserProvider = defaultAppParserProvider;
  }

  @ScreenKit
  public static void injectDefaultAppRepositoryProvider(ScreenKitDynamicProvider instance,
      Provider<AppRepository> defaultAppRepositoryProvider) {
    instance.defaultAppRepositoryProvider = defaultAppRepositoryProvider;
  }

  @ScreenKit
  public static void injectDefaultBackgroundChangeAnimatorFactorProvider(
      ScreenKitDynamicProvider instance,
      Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider) {
    // Writes into a target field of exactly this name; renaming that field requires updating this
    // assignment in step.
    instance.defaultBackgroundChangeAnimatorFactorProvider = defaultBackgroundChangeAnimatorFactorProvider;
  }

  /**
   * One of four setters whose target field drops the Provider suffix; the parameter name follows
   * the target field, while injectMembers feeds it from the defaultBarStyleApplierProvider field.
   */
  @ScreenKit
  public static void injectDefaultBarStyleApplier(ScreenKitDynamicProvider instance,
      Provider<BarStyleApplier> defaultBarStyleApplier) {
    // After this write the target's defaultBarStyleApplier holds a Provider of BarStyleApplier,
    // not a BarStyleApplier; code in the target has to call get on it to obtain an instance.
    instance.defaultBarStyleApplier = defaultBarStyleApplier;
  }

  @ScreenKit
  public static void injectDefaultBitmapSaverProvider(ScreenKitDynamicProvider instance,
      Provider<BitmapSaver> defaultBitmapSaverProvider) {
    instance.defaultBitmapSaverProvider = defaultBitmapSaverProvider;
  }

  /**
   * Setter name and target field omit Provider even though the stored value is a Provider of
   * CertificatePinner, so the target field is not a ready pinner.
   */
  @ScreenKit
  public static void injectDefaultCertificatePinner(ScreenKitDynamicProvider instance,
      Provider<CertificatePinner> defaultCertificatePinner) {
    instance.defaultCertificatePinner = defaultCertificatePinner;
  }

  @ScreenKit
  public static void injectDefaultColorStyleHelperProvider(ScreenKitDynamicProvider instance,
      Provider<ColorStyleHelper> defaultColorStyleHelperProvider) {
    instance.defaultColorStyleHelperProvider = defaultColorStyleHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultDiskCacheProvider(ScreenKitDynamicProvider instance,
      Provider<DiskCache> defaultDiskCacheProvider) {
    instance.defaultDiskCacheProvider = defaultDiskCacheProvider;
  }

  /**
   * The parameter type is Provider of DomainKeyProvider, so the target ends up with one provider
   * wrapping another provider-named type; calling get on it yields a DomainKeyProvider.
   */
  @ScreenKit
  public static void injectDefaultDomainKeyProvider(ScreenKitDynamicProvider instance,
      Provider<DomainKeyProvider> defaultDomainKeyProvider) {
    instance.defaultDomainKeyProvider = defaultDomainKeyProvider;
  }

  @ScreenKit
  public static void injectDefaultFollowManagerProvider(ScreenKitDynamicProvider instance,
      Provider<FollowManager> defaultFollowManagerProvider) {
    instance.defaultFollowManagerProvider = defaultFollowManagerProvider;
  }

  @ScreenKit
  public static void injectDefaultFrameInjectorProvider(ScreenKitDynamicProvider instance,
      Provider<FrameInjector> defaultFrameInjectorProvider) {
    instance.defaultFrameInjectorProvider = defaultFrameInjectorProvider;
  }

  @ScreenKit
  public static void injectDefaultGradientStyleHelperProvider(ScreenKitDynamicProvider instance,
      Provider<GradientStyleHelper> defaultGradientStyleHelperProvider) {
    instance.defaultGradientStyleHelperProvider = defaultGradientStyleHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultImageLoaderProvider(ScreenKitDynamicProvider instance,
      Provider<ImageLoader> defaultImageLoaderProvider) {
    instance.defaultImageLoaderProvider = defaultImageLoaderProvider;
  }

  @ScreenKit
  public static void injectDefaultIntentHelperProvider(ScreenKitDynamicProvider instance,
      Provider<IntentHelper> defaultIntentHelperProvider) {
    instance.defaultIntentHelperProvider = defaultIntentHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultOfflineManagerProvider(ScreenKitDynamicProvider instance,
      Provider<OfflineManager> defaultOfflineManagerProvider) {
    instance.defaultOfflineManagerProvider = defaultOfflineManagerProvider;
  }

  @ScreenKit
  public static void injectDefaultPaywallManagerProvider(ScreenKitDynamicProvider instance,
      Provider<PaywallManager> defaultPaywallManagerProvider) {
    instance.defaultPaywallManagerProvider = defaultPaywallManagerProvider;
  }

  /**
   * Feeds the target's defaultPersistedScreenManager field; injectMembers passes the
   * defaultPersistedScreenManagerProvider field here, so the two names differ only by the Provider
   * suffix.
   */
  @ScreenKit
  public static void injectDefaultPersistedScreenManager(ScreenKitDynamicProvider instance,
      Provider<PersistedScreenManager> defaultPersistedScreenManager) {
    instance.defaultPersistedScreenManager = defaultPersistedScreenManager;
  }

  @ScreenKit
  public static void injectDefaultPersistedScreenPositionerProvider(
      ScreenKitDynamicProvider instance,
      Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider) {
    instance.defaultPersistedScreenPositionerProvider = defaultPersistedScreenPositionerProvider;
  }

  @ScreenKit
  public static void injectDefaultRecyclerViewStrategyProvider(ScreenKitDynamicProvider instance,
      Provider<RecyclerViewStrategy> defaultRecyclerViewStrategyProvider) {
    instance.defaultRecyclerViewStrategyProvider = defaultRecyclerViewStrategyProvider;
  }

  @ScreenKit
  public static void injectDefaultRemoteConfigProvider(ScreenKitDynamicProvider instance,
      Provider<RemoteConfig> defaultRemoteConfigProvider) {
    instance.defaultRemoteConfigProvider = defaultRemoteConfigProvider;
  }

  @ScreenKit
  public static void injectDefaultRequestParamsBuilderProvider(ScreenKitDynamicProvider instance,
      Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider) {
    instance.defaultRequestParamsBuilderProvider = defaultRequestParamsBuilderProvider;
  }

  @ScreenKit
  public static void injectDefaultRouterProvider(ScreenKitDynamicProvider instance,
      Provider<Router> defaultRouterProvider) {
    instance.defaultRouterProvider = defaultRouterProvider;
  }

  @ScreenKit
  public static void injectDefaultRuntimeFrameStateManagerProvider(ScreenKitDynamicProvider instance,
      Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider) {
    instance.defaultRuntimeFrameStateManagerProvider = defaultRuntimeFrameStateManagerProvider;
  }

  @ScreenKit
  public static void injectDefaultScreenBackgroundHelperProvider(ScreenKitDynamicProvider instance,
      Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider) {
    instance.defaultScreenBackgroundHelperProvider = defaultScreenBackgroundHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultStorageProvider(ScreenKitDynamicProvider instance,
      Provider<StorageProvider> defaultStorageProvider) {
    instance.defaultStorageProvider = defaultStorageProvider;
  }

  @ScreenKit
  public static void injectDefaultTextStyleHelperProvider(ScreenKitDynamicProvider instance,
      Provider<TextStyleHelper> defaultTextStyleHelperProvider) {
    instance.defaultTextStyleHelperProvider = defaultTextStyleHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultTheaterErrorHandlerProvider(ScreenKitDynamicProvider instance,
      Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider) {
    instance.defaultTheaterErrorHandlerProvider = defaultTheaterErrorHandlerProvider;
  }

  @ScreenKit
  public static void injectDefaultTheaterParserProvider(ScreenKitDynamicProvider instance,
      Provider<TheaterParser> defaultTheaterParserProvider) {
    instance.defaultTheaterParserProvider = defaultTheaterParserProvider;
  }

  /**
   * Same naming pattern as injectDefaultPersistedScreenManager: the target field
   * defaultTheaterRepository receives the Provider held in this injector's
   * defaultTheaterRepositoryProvider field.
   */
  @ScreenKit
  public static void injectDefaultTheaterRepository(ScreenKitDynamicProvider instance,
      Provider<TheaterRepository> defaultTheaterRepository) {
    instance.defaultTheaterRepository = defaultTheaterRepository;
  }

  @ScreenKit
  public static void injectDefaultTheaterScreensLoadConfigProvider(ScreenKitDynamicProvider instance,
      Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider) {
    instance.defaultTheaterScreensLoadConfigProvider = defaultTheaterScreensLoadConfigProvider;
  }

  @ScreenKit
  public static void injectDefaultTwitterNetworkProvider(ScreenKitDynamicProvider instance,
      Provider<TwitterNetwork> defaultTwitterNetworkProvider) {
    instance.defaultTwitterNetworkProvider = defaultTwitterNetworkProvider;
  }

  @ScreenKit
  public static void injectDefaultTwitterParserProvider(ScreenKitDynamicProvider instance,
      Provider<TwitterParser> defaultTwitterParserProvider) {
    instance.defaultTwitterParserProvider = defaultTwitterParserProvider;
  }

  @ScreenKit
  public static void injectDefaultTypefaceCacheProvider(ScreenKitDynamicProvider instance,
      Provider<TypefaceCache> defaultTypefaceCacheProvider) {
    instance.defaultTypefaceCacheProvider = defaultTypefaceCacheProvider;
  }

  @ScreenKit
  public static void injectDefaultUiModeHelperProvider(ScreenKitDynamicProvider instance,
      Provider<UiModeHelper> defaultUiModeHelperProvider) {
    instance.defaultUiModeHelperProvider = defaultUiModeHelperProvider;
  }

  @ScreenKit
  public static void injectDefaultUserManagerProvider(ScreenKitDynamicProvider instance,
      Provider<UserManager> defaultUserManagerProvider) {
    instance.defaultUserManagerProvider = defaultUserManagerProvider;
  }

  @ScreenKit
  public static void injectDefaultVersionCheckerProvider(ScreenKitDynamicProvider instance,
      Provider<VersionChecker> defaultVersionCheckerProvider) {
    instance.defaultVersionCheckerProvider = defaultVersionCheckerProvider;
  }

  @ScreenKit
  public static void injectDefaultWebChromeClientProvider(ScreenKitDynamicProvider instance,
      Provider<SKWebChromeClient> defaultWebChromeClientProvider) {
    instance.defaultWebChromeClientProvider = defaultWebChromeClientProvider;
  }

  @ScreenKit
  public static void injectDefaultWebViewClientProvider(ScreenKitDynamicProvider instance,
      Provider<SKWebViewClient> defaultWebViewClientProvider) {
    instance.defaultWebViewClientProvider = defaultWebViewClientProvider;
  }

  /**
   * Last setter in name order; it fills the target's gsonBuilderProvider field, which, like the
   * others, receives a Provider rather than a GsonBuilder, so whether each get returns a new or
   * shared builder depends on that Provider alone.
   */
  @ScreenKit
  public static void injectGsonBuilderProvider(ScreenKitDynamicProvider instance,
      Provider<GsonBuilder> gsonBuilderProvider) {
    instance.gsonBuilderProvider = gsonBuilderProvider;
  }

  /**
   * Performs 41 independent field writes on the given target in a fixed sequence. Each call
   * touches a different field and none reads the target or invokes a Provider, so the sequence
   * does not change the outcome, and calling this twice on one target rewrites the same
   * references. A null target fails on the first write with NullPointerException, leaving no
   * fields set.
   */
  @Override
  public void injectMembers(ScreenKitDynamicProvider instance) {
    // Calls follow the constructor's parameter order, not the alphabetical order of the setter
    // declarations, which makes this list easy to check against the field list above.
    injectConfigProvider(instance, configProvider);
    injectDefaultAppParserProvider(instance, defaultAppParserProvider);
    injectDefaultRouterProvider(instance, defaultRouterProvider);
    injectDefaultIntentHelperProvider(instance, defaultIntentHelperProvider);
    injectDefaultAppRepositoryProvider(instance, defaultAppRepositoryProvider);
    injectDefaultTheaterParserProvider(instance, defaultTheaterParserProvider);
    // The setter for this Provider is injectDefaultTheaterRepository, without the Provider suffix;
    // the same mismatch between field name and setter name recurs below for the bar style applier,
    // persisted screen manager and certificate pinner calls.
    injectDefaultTheaterRepository(instance, defaultTheaterRepositoryProvider);
    injectDefaultOfflineManagerProvider(instance, defaultOfflineManagerProvider);
    injectDefaultImageLoaderProvider(instance, defaultImageLoaderProvider);
    injectDefaultScreenBackgroundHelperProvider(instance, defaultScreenBackgroundHelperProvider);
    injectDefaultFrameInjectorProvider(instance, defaultFrameInjectorProvider);
    injectDefaultAnalyticsManagerProvider(instance, defaultAnalyticsManagerProvider);
    injectDefaultPaywallManagerProvider(instance, defaultPaywallManagerProvider);
    injectDefaultFollowManagerProvider(instance, defaultFollowManagerProvider);
    injectDefaultRecyclerViewStrategyProvider(instance, defaultRecyclerViewStrategyProvider);
    injectDefaultUserManagerProvider(instance, defaultUserManagerProvider);
    injectDefaultWebViewClientProvider(instance, defaultWebViewClientProvider);
    injectDefaultWebChromeClientProvider(instance, defaultWebChromeClientProvider);
    injectDefaultTypefaceCacheProvider(instance, defaultTypefaceCacheProvider);
    injectDefaultTheaterScreensLoadConfigProvider(instance, defaultTheaterScreensLoadConfigProvider);
    injectDefaultRuntimeFrameStateManagerProvider(instance, defaultRuntimeFrameStateManagerProvider);
    injectDefaultUiModeHelperProvider(instance, defaultUiModeHelperProvider);
    injectDefaultColorStyleHelperProvider(instance, defaultColorStyleHelperProvider);
    injectDefaultGradientStyleHelperProvider(instance, defaultGradientStyleHelperProvider);
    injectDefaultTextStyleHelperProvider(instance, defaultTextStyleHelperProvider);
    injectDefaultVersionCheckerProvider(instance, defaultVersionCheckerProvider);
    injectDefaultDiskCacheProvider(instance, defaultDiskCacheProvider);
    injectDefaultDomainKeyProvider(instance, defaultDomainKeyProvider);
    injectDefaultStorageProvider(instance, defaultStorageProvider);
    injectDefaultRequestParamsBuilderProvider(instance, defaultRequestParamsBuilderProvider);
    injectDefaultTheaterErrorHandlerProvider(instance, defaultTheaterErrorHandlerProvider);
    injectDefaultBitmapSaverProvider(instance, defaultBitmapSaverProvider);
    // No default prefix here, matching both the field and the setter names.
    injectGsonBuilderProvider(instance, gsonBuilderProvider);
    injectDefaultBarStyleApplier(instance, defaultBarStyleApplierProvider);
    injectDefaultPersistedScreenManager(instance, defaultPersistedScreenManagerProvider);
    injectDefaultPersistedScreenPositionerProvider(instance, defaultPersistedScreenPositionerProvider);
    injectDefaultTwitterNetworkProvider(instance, defaultTwitterNetworkProvider);
    injectDefaultTwitterParserProvider(instance, defaultTwitterParserProvider);
    injectDefaultRemoteConfigProvider(instance, defaultRemoteConfigProvider);
    // Through this call the target's defaultCertificatePinner receives a Provider, so no
    // CertificatePinner is requested from it during injection.
    injectDefaultCertificatePinner(instance, defaultCertificatePinnerProvider);
    // Final write; once it returns, each of the 41 target fields holds the corresponding Provider
    // from this injector, and the target can begin resolving them.
    injectDefaultBackgroundChangeAnimatorFactorProvider(instance, defaultBackgroundChangeAnimatorFactorProvider);
  }
}
