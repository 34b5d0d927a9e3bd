/*
 * Exposes objects held by a ScreenKitDynamicProvider to the dependency graph as Dagger @Provides
 * methods. Each method fetches the provider through getDynamicProviderOrThrow, which it inherits
 * from DynamicProviderModule, and returns whatever the matching provider method gives back, with
 * no logic of its own. None of the methods carries a scope annotation, so every injection request
 * reaches the provider again at request time, not when the module is built. The separate module
 * factory classes wrap these methods and turn a null result into NullPointerException.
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

import dagger.Provides;

import okhttp3.CertificatePinner;

@dagger.Module
public class ScreenKitDynamicProviderModule
  extends DynamicProviderModule<ScreenKitDynamicProvider>
{
  /**
   * Like every method here, this looks up the dynamic provider again on each call and passes its
   * result through unchanged.
   */
  @Provides
  final BarStyleApplier provideBarStyleApplier()
  {
    return getDynamicProviderOrThrow().providesBarStyleApplier();
  }
  
  @Provides
  final BitmapSaver provideBitmapSaver()
  {
    return getDynamicProviderOrThrow().providesBitmapSaver();
  }
  
  /**
   * ConfigProvider is one of the inputs the default TheaterRepository factory takes, as are the
   * FollowManager, AppRepository, RequestParamsBuilder and TheaterParser bound in this module.
   */
  @Provides
  final ConfigProvider provideConfigProvider()
  {
    return getDynamicProviderOrThrow().providesConfigProvider();
  }
  
  @Provides
  final FollowManager provideFollowManager()
  {
    return getDynamicProviderOrThrow().providesFollowManager();
  }
  
  @Provides
  final SKWebChromeClient provideWebChromeClient()
  {
    return getDynamicProviderOrThrow().providesWebChromeClient();
  }
  
  @Provides
  final SKWebViewClient provideWebViewClient()
  {
    return getDynamicProviderOrThrow().providesWebViewClient();
  }
  
  @Provides
  final AnalyticsManager providesAnalyticsManager()
  {
    return getDynamicProviderOrThrow().providesAnalyticsManager();
  }
  
  @Provides
  final AppParser providesAppParser()
  {
    return getDynamicProviderOrThrow().providesAppParser();
  }
  
  @Provides
  final AppRepository providesAppRepository()
  {
    return getDynamicProviderOrThrow().providesAppRepository();
  }
  
  @Provides
  final AnimatorFactory providesBackgroundChangeAnimatorFactory()
  {
    return getDynamicProviderOrThrow().providesBackgroundChangeAnimatorFactory();
  }
  
  /**
   * Supplies the OkHttp CertificatePinner, which OkHttp uses to check server certificates against
   * pinned public key hashes. The pins themselves come from the dynamic provider.
   */
  @Provides
  final CertificatePinner providesCertificatePinner()
  {
    return getDynamicProviderOrThrow().providesCertificatePinner();
  }
  
  @Provides
  final ColorStyleHelper providesColorStyleHelper()
  {
    return getDynamicProviderOrThrow().providesColorStyleHelper();
  }
  
  @Provides
  final DiskCache providesDiskCache()
  {
    return getDynamicProviderOrThrow().providesDiskCache();
  }
  
  @Provides
  final DomainKeyProvider providesDomainKeyProvider()
  {
    return getDynamicProviderOrThrow().providesDomainKeyProvider();
  }
  
  @Provides
  final FrameInjector providesFrameInjector()
  {
    return getDynamicProviderOrThrow().providesFrameInjector();
  }
  
  @Provides
  final GradientStyleHelper providesGradientStyleHelper()
  {
    return getDynamicProviderOrThrow().providesGradientStyleHelper();
  }
  
  /**
   * Returns a GsonBuilder, which is a mutable builder and not a finished Gson instance.
   */
  @Provides
  final GsonBuilder providesGsonBuilder()
  {
    return getDynamicProviderOrThrow().providesGsonBuilder();
  }
  
  @Provides
  final ImageLoader providesImageLoader()
  {
    return getDynamicProviderOrThrow().providesImageLoader();
  }
  
  @Provides
  final IntentHelper providesIntentHelper()
  {
    return getDynamicProviderOrThrow().providesIntentHelper();
  }
  
  @Provides
  final OfflineManager providesOfflineManager()
  {
    return getDynamicProviderOrThrow().providesOfflineManager();
  }
  
  @Provides
  final PaywallManager providesPaywallManager()
  {
    return getDynamicProviderOrThrow().providesPaywallManager();
  }
  
  @Provides
  PersistedScreenPositioner providesPersistedScreenPositioner()
  {
    return getDynamicProviderOrThrow().providesPersistedScreenPositioner();
  }
  
  /**
   * The method name says Persistence, but it delegates to providesPersistedScreenManager. Renaming
   * it would also rename the Dagger factory class that is named after it.
   */
  @Provides
  final PersistedScreenManager providesPersistenceScreenManager()
  {
    return getDynamicProviderOrThrow().providesPersistedScreenManager();
  }
  
  @Provides
  final RecyclerViewStrategy providesRecyclerViewStrategy()
  {
    return getDynamicProviderOrThrow().providesRecyclerViewStrategy();
  }
  
  @Provides
  final RemoteConfig providesRemoteConfig()
  {
    return getDynamicProviderOrThrow().providesRemoteConfig();
  }
  
  @Provides
  final RequestParamsBuilder providesRequestParamsBuilder()
  {
    return getDynamicProviderOrThrow().providesRequestParamsBuilder();
  }
  
  /**
   * ScreenKitDynamicProviderDefaultsModule also has a static providesRouter, but here the Router
   * comes from the dynamic provider.
   */
  @Provides
  final Router providesRouter()
  {
    return getDynamicProviderOrThrow().providesRouter();
  }
  
  /**
   * Binds RuntimeFrameStateManager from the provider's providesFrameStateManager, so the two
   * method names differ.
   */
  @Provides
  final RuntimeFrameStateManager providesRuntimeFrameStateManager()
  {
    return getDynamicProviderOrThrow().providesFrameStateManager();
  }
  
  @Provides
  final ScreenBackgroundHelper providesScreenBackgroundHelper()
  {
    return getDynamicProviderOrThrow().providesScreenBackgroundHelper();
  }
  
  @Provides
  final StorageProvider providesStorageProvider()
  {
    return getDynamicProviderOrThrow().providesStorageProvider();
  }
  
  @Provides
  final TextStyleHelper providesTextStyleHelper()
  {
    return getDynamicProviderOrThrow().providesTextStyleHelper();
  }
  
  @Provides
  final TheaterErrorHandler providesTheaterErrorHandler()
  {
    return getDynamicProviderOrThrow().providesTheaterErrorHandler();
  }
  
  @Provides
  final TheaterParser providesTheaterParser()
  {
    return getDynamicProviderOrThrow().providesTheaterParser();
  }
  
  /**
   * TheaterRepository comes ready-made from the dynamic provider here, while the defaults module
   * builds one from ten dependencies.
   */
  @Provides
  final TheaterRepository providesTheaterRepository()
  {
    return getDynamicProviderOrThrow().providesTheaterRepository();
  }
  
  @Provides
  final TheaterScreensLoadConfig providesTheaterScreensLoadConfig()
  {
    return getDynamicProviderOrThrow().providesTheaterScreensLoadConfig();
  }
  
  /**
   * TwitterNetwork and TwitterParser are bound separately, each through its own provider method.
   */
  @Provides
  final TwitterNetwork providesTwitterNetwork()
  {
    return getDynamicProviderOrThrow().providesTwitterNetwork();
  }
  
  @Provides
  final TwitterParser providesTwitterParser()
  {
    return getDynamicProviderOrThrow().providesTwitterParser();
  }
  
  @Provides
  final TypefaceCache providesTypefaceCache()
  {
    return getDynamicProviderOrThrow().providesTypefaceCache();
  }
  
  /**
   * Returns a UiModeHelper itself, despite the Provider suffix that both this method and the
   * provider method carry.
   */
  @Provides
  final UiModeHelper providesUiModeHelperProvider()
  {
    return getDynamicProviderOrThrow().providesUiModeHelperProvider();
  }
  
  /**
   * UserManager is returned exactly as the provider gives it, and because there is no scope here,
   * whether it is shared depends on what the provider hands back.
   */
  @Provides
  final UserManager providesUserManager()
  {
    return getDynamicProviderOrThrow().providesUserManager();
  }
  
  @Provides
  final VersionChecker providesVersionChecker()
  {
    return getDynamicProviderOrThrow().providesVersionChecker();
  }
}
