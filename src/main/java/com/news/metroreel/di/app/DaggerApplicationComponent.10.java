package com.news.metroreel.di.app;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.news.metroreel.brightcove.MEBrightcoveActivity;
import com.news.metroreel.di.brightcove.MEBrightcoveSubComponent;
import com.news.metroreel.di.comments.MECommentsSubcomponent;
import com.news.screens.di.app.ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory;
import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newscomau.app.di.MEAudioDynamicProvider;
import com.sylavel.newscomau.app.di.MEAudioDynamicProvider_Factory;
import com.sylavel.newscomau.app.di.audio.MEAudioSubComponent;
import com.sylavel.newscomau.app.di.modules.MEAudioModule;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidePodcastPreferenceManagerFactory;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidesMediaBrowserHelperFactory;
import com.sylavel.newscomau.app.di.modules.MEAudioModule_ProvidesPlayerManagerFactory;
import com.sylavel.newscomau.app.frames.MEAudioFrame;
import com.sylavel.newscomau.app.frames.MEAudioFrameInjected;
import com.sylavel.newscomau.app.frames.MEAudioFrameInjected_MembersInjector;
import com.sylavel.newscomau.app.frames.MEDownloadListFrame;
import com.sylavel.newscomau.app.frames.MEDownloadListFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.MEEpisodeFrame;
import com.sylavel.newscomau.app.frames.MEEpisodeFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.MEFavouriteListFrame;
import com.sylavel.newscomau.app.frames.MEFavouriteListFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame_MembersInjector;
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService;
import com.sylavel.newscomau.app.frames.audio.service.MEAudioPlayerService_MembersInjector;
import com.sylavel.newscomau.app.utils.PodcastFrameHelper;
import com.sylavel.newscomau.app.utils.PodcastFrameHelper_MembersInjector;
import com.sylavel.newscomau.app.utils.PodcastSharePreferenceManager;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.audio.app.AudioService;
import com.sylavel.newskit.audio.app.AudioService_Injected_MembersInjector;
import com.sylavel.newskit.audio.di.AudioDynamicProvider;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaModelTransformFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule_ProvidesPlayerManagerFactory;
import com.sylavel.newskit.audio.di.AudioDynamicProvider_MembersInjector;
import com.sylavel.newskit.audio.frame.AudioFrame;
import com.sylavel.newskit.audio.frame.AudioFrame_Injected_MembersInjector;
import com.sylavel.newskit.audio.frame.SleepTimerFrame;
import com.sylavel.newskit.audio.frame.SleepTimerFrame_SleepTimerInjected_MembersInjector;
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider;
import com.sylavel.newskit.brightcove.di.BrightcoveDynamicProvider_Factory;
import com.sylavel.newskit.brightcove.frame.BrightcoveFrame;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.coral.CoralCommentsConfig;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent extends ApplicationComponent {
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Brightcove subcomponent. Each inject overload routes to its own member-injection method,
   * chosen by the target type.
   */
  private static final class MEBrightcoveSubComponentImpl extends MEBrightcoveSubComponent {

    @Override
    protected BrightcoveDynamicProvider dynamicProvider() {
      // Builds and injects a new BrightcoveDynamicProvider on every call. Nothing here caches it.
      return injectBrightcoveDynamicProvider(BrightcoveDynamicProvider_Factory.newInstance());
    }

    @Override
    public void inject(BrightcoveFrame.Injected injected) {
      injectInjected(injected);
    }

    @Override
    public void inject(BrightcoveActivity.Injected injected) {
      injectInjected2(injected);
    }

    @Override
    public void inject(MEBrightcoveActivity meBrightcoveActivity) {
      injectMEBrightcoveActivity(meBrightcoveActivity);
    }
  }

  private static final class MECommentsSubcomponentImpl extends MECommentsSubcomponent {
    private Provider<CommentFrameFactory> providesCommentFrameFactoryProvider;

    private Provider<CoralCommentFrameFactory> provideCoralCommentFrameFactoryProvider;

    private Provider<CoralCommentsConfig> coralCommentsConfigProvider;

    private Provider<CoralCommentRepository> provideCoralCommentRepositoryProvider;
  }

  /**
   * Audio subcomponent. It holds two parallel sets of bindings: scoped ones used to inject the
   * service and frames, and unscoped defaults plus MEAudioModule bindings handed to the dynamic
   * provider.
   */
  private static final class MEAudioSubComponentImpl extends MEAudioSubComponent {
    /**
     * Providers named provide* come from AudioDynamicProviderDefaultsModule and are unscoped. They
     * are handed only to MEAudioDynamicProvider as its defaults.
     */
    private Provider<MediaModelTransform> provideMediaModelTransformProvider;

    private Provider<MediaSessionManager> provideMediaSessionManagerProvider;

    private Provider<MediaSessionConnectorHelper> provideMediaSessionConnectorHelperProvider;

    private Provider<AnalyticsListener> provideAnalyticsListenerProvider;

    private Provider<PlayerManager> providePlayerManagerProvider;

    private Provider<AudioConfig> audioConfigProvider;

    private Provider<MediaNotificationHelper> provideMediaNotificationHelperProvider;

    private Provider<MediaBrowserHelper> provideMediaBrowserHelperProvider;

    private Provider<AudioIntentHelper> provideAudioIntentHelperProvider;

    /**
     * Scoped instance from AudioDynamicProviderModule, used for member injection. The same type
     * from MEAudioModule is held separately below.
     */
    private Provider<MediaBrowserHelper> providesMediaBrowserHelperProvider;

    private Provider<MediaBrowserHelper> providesMediaBrowserHelperProvider2;

    /**
     * Fields named provides* that are assigned through DoubleCheck hold one instance per
     * subcomponent. The ones with the suffix 2 come from MEAudioModule and are unscoped.
     */
    private Provider<MediaModelTransform> providesMediaModelTransformProvider;

    private Provider<MediaSessionManager> providesMediaSessionManagerProvider;

    private Provider<MediaNotificationHelper> providesMediaNotificationHelperProvider;

    private Provider<AudioIntentHelper> providesAudioIntentHelperProvider;

    private Provider<MediaSessionConnectorHelper> providesMediaSessionConnectorHelperProvider;

    private Provider<AnalyticsListener> providesAnalyticsListenerProvider;

    private Provider<PlayerManager> providesPlayerManagerProvider;

    private Provider<PlayerManager> providesPlayerManagerProvider2;

    private final MEAudioSubComponentImpl mEAudioSubComponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    /**
     * Kept for podcastSharePreferenceManager(), which calls this module's method outside
     * initialize().
     */
    private final MEAudioModule mEAudioModule;

    /**
     * Kept in addition to audioConfigProvider so that member injection can pass the instance
     * directly.
     */
    private final AudioConfig audioConfig;

    /**
     * Keeps the creation arguments this subcomponent needs later, then builds its providers. The
     * module and AudioConfig arguments are captured by the providers for as long as this
     * subcomponent lives.
     */
    private MEAudioSubComponentImpl(
        DaggerApplicationComponent applicationComponent,
        MEAudioModule mEAudioModuleParam,
        AudioDynamicProviderModule audioDynamicProviderModuleParam,
        AudioDynamicProviderDefaultsModule audioDynamicProviderDefaultsModuleParam,
        AudioConfig audioConfigParam) {
      // This field must be set before initialize() runs, because initialize() reads
      // applicationComponent's providers through it and would otherwise hit a null reference.
      this.applicationComponent = applicationComponent;
      this.audioConfig = audioConfigParam;
      this.mEAudioModule = mEAudioModuleParam;
      initialize(
          mEAudioModuleParam,
          audioDynamicProviderModuleParam,
          audioDynamicProviderDefaultsModuleParam,
          audioConfigParam);
    }

    // Order matters: later providers capture the ones assigned before them.
    private void initialize(
        final MEAudioModule mEAudioModuleParam,
        final AudioDynamicProviderModule audioDynamicProviderModuleParam,
        final AudioDynamicProviderDefaultsModule audioDynamicProviderDefaultsModuleParam,
        final AudioConfig audioConfigParam) {
      // DoubleCheck memoises the first result, so every injection within this subcomponent
      // instance gets the same player manager. A second subcomponent instance would build its own.
      this.providesPlayerManagerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesPlayerManagerFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaSessionManagerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaNotificationHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaBrowserHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaBrowserHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesMediaModelTransformProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaModelTransformFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesAudioIntentHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory.create(
                  audioDynamicProviderModuleParam));
      // Not scoped: each get() asks MEAudioModule for a browser helper again. This provider is
      // handed to MEAudioDynamicProvider; the scoped providesMediaBrowserHelperProvider is what
      // injected frames and the service receive.
      this.providesMediaBrowserHelperProvider2 =
          MEAudioModule_ProvidesMediaBrowserHelperFactory.create(
              mEAudioModuleParam, applicationComponent.applicationProvider);
      this.providesMediaSessionConnectorHelperProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory.create(
                  audioDynamicProviderModuleParam));
      this.providesAnalyticsListenerProvider =
          DoubleCheck.provider(
              AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory.create(
                  audioDynamicProviderModuleParam));
      // Unlike the AudioDynamicProviderModule bindings above, this one is not wrapped in
      // DoubleCheck, so every get() calls the module method again. It captures the scoped
      // connector helper and analytics listener, which must already be assigned by this point.
      this.providesPlayerManagerProvider2 =
          MEAudioModule_ProvidesPlayerManagerFactory.create(
              mEAudioModuleParam,
              applicationComponent.applicationProvider,
              providesMediaSessionConnectorHelperProvider,
              providesAnalyticsListenerProvider);
      this.provideMediaModelTransformProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory.create(
              audioDynamicProviderDefaultsModuleParam);
      // The default session manager captures the scoped providesPlayerManagerProvider assigned at
      // the top of this method, so it shares the single scoped player manager rather than one of
      // the default player managers.
      this.provideMediaSessionManagerProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaSessionManagerFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              providesPlayerManagerProvider);
      // The default connector helper is wired to the scoped media model transform, not to
      // provideMediaModelTransformProvider.
      this.provideMediaSessionConnectorHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, providesMediaModelTransformProvider);
      this.provideAnalyticsListenerProvider =
          AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.eventBusProvider);
      // The default player manager is built from the scoped connector helper and analytics
      // listener, not the default ones assigned above.
      this.providePlayerManagerProvider =
          AudioDynamicProviderDefaultsModule_ProvidePlayerManagerFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              providesMediaSessionConnectorHelperProvider,
              providesAnalyticsListenerProvider);
      // Wraps the AudioConfig passed in when the subcomponent is created, so every get() returns
      // that same object.
      this.audioConfigProvider = InstanceFactory.create(audioConfigParam);
      // The default notification helper mixes application-level providers with the scoped intent
      // helper. Every application-level provider read here must already exist on
      // applicationComponent when this subcomponent is created.
      this.provideMediaNotificationHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaNotificationHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam,
              applicationComponent.applicationProvider,
              audioConfigProvider,
              applicationComponent.providesVersionCheckerProvider,
              providesAudioIntentHelperProvider,
              applicationComponent.providesImageLoaderProvider2);
      this.provideMediaBrowserHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
      this.provideAudioIntentHelperProvider =
          AudioDynamicProviderDefaultsModule_ProvideAudioIntentHelperFactory.create(
              audioDynamicProviderDefaultsModuleParam, applicationComponent.applicationProvider);
    }

    /**
     * Calls the module method on every injection and keeps no result here, so sharing between
     * frames depends only on what that method returns.
     */
    private PodcastSharePreferenceManager podcastSharePreferenceManager() {
      return MEAudioModule_ProvidePodcastPreferenceManagerFactory.providePodcastPreferenceManager(
          mEAudioModule, applicationComponent.application);
    }

    private AudioService.Injected injectInjected(AudioService.Injected instance) {
      AudioService_Injected_MembersInjector.injectAudioConfig(instance, audioConfig);
      // Gets the version checker by calling the module method directly, not through
      // applicationComponent's provider, so each injection calls it afresh.
      AudioService_Injected_MembersInjector.injectVersionChecker(
          instance,
          ScreenKitDynamicProviderModule_ProvidesVersionCheckerFactory.providesVersionChecker(
              applicationComponent.screenKitDynamicProviderModule));
      // These four come from DoubleCheck providers, so every AudioService instance injected by
      // this subcomponent shares the same player manager, session manager, notification helper and
      // browser helper.
      AudioService_Injected_MembersInjector.injectPlayerManager(
          instance, providesPlayerManagerProvider.get());
      AudioService_Injected_MembersInjector.injectMediaSessionManager(
          instance, providesMediaSessionManagerProvider.get());
      AudioService_Injected_MembersInjector.injectNotificationHelper(
          instance, providesMediaNotificationHelperProvider.get());
      AudioService_Injected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      return instance;
    }

    private AudioFrame.Injected injectInjected2(AudioFrame.Injected instance) {
      // Shares the scoped browser helper and model transform with AudioService, so the frame and
      // the service act on the same objects.
      AudioFrame_Injected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      AudioFrame_Injected_MembersInjector.injectMediaModelTransform(
          instance, providesMediaModelTransformProvider.get());
      return instance;
    }

    private SleepTimerFrame.SleepTimerInjected injectSleepTimerInjected(
        SleepTimerFrame.SleepTimerInjected instance) {
      // The intent helper is the scoped instance, the same one the default notification helper was
      // built with.
      SleepTimerFrame_SleepTimerInjected_MembersInjector.injectIntentHelper(
          instance, providesAudioIntentHelperProvider.get());
      return instance;
    }

    private MEAudioPlayerService injectMEAudioPlayerService(MEAudioPlayerService instance) {
      MEAudioPlayerService_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private MEEpisodeFrame injectMEEpisodeFrame(MEEpisodeFrame instance) {
      MEEpisodeFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private MEDownloadListFrame injectMEDownloadListFrame(MEDownloadListFrame instance) {
      MEDownloadListFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private MEAudioFrameInjected injectMEAudioFrameInjected(MEAudioFrameInjected instance) {
      // Uses the same scoped browser helper and model transform as AudioFrame.Injected. Only the
      // preference manager is obtained anew for each injection.
      MEAudioFrameInjected_MembersInjector.injectMediaBrowserHelper(
          instance, providesMediaBrowserHelperProvider.get());
      MEAudioFrameInjected_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      MEAudioFrameInjected_MembersInjector.injectMediaModelTransform(
          instance, providesMediaModelTransformProvider.get());
      return instance;
    }

    private MEFavouriteListFrame injectMEFavouriteListFrame(MEFavouriteListFrame instance) {
      MEFavouriteListFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private PodcastArticleTrailFrame injectPodcastArticleTrailFrame(
        PodcastArticleTrailFrame instance) {
      PodcastArticleTrailFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private PodcastArticleFrame injectPodcastArticleFrame(PodcastArticleFrame instance) {
      PodcastArticleFrame_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private PodcastFrameHelper injectPodcastFrameHelper(PodcastFrameHelper instance) {
      PodcastFrameHelper_MembersInjector.injectSharedPreferencesManager(
          instance, podcastSharePreferenceManager());
      return instance;
    }

    private MEAudioDynamicProvider injectMEAudioDynamicProvider(MEAudioDynamicProvider instance) {
      // Passes Provider objects, not instances. A default is built only when the dynamic provider
      // calls get(), and because these defaults are unscoped, each call builds a fresh one.
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaModelTransformProvider(
          instance, provideMediaModelTransformProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaSessionManagerProvider(
          instance, provideMediaSessionManagerProvider);
      AudioDynamicProvider_MembersInjector
          .injectSetDefaultMediaSessionConnectorHelperProvider(
              instance, provideMediaSessionConnectorHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultAnalyticsListenerProvider(
          instance, provideAnalyticsListenerProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultPlayerManageProvider(
          instance, providePlayerManagerProvider);
      AudioDynamicProvider_MembersInjector
          .injectSetDefaultMedianNotificationHelperProvider(
              instance, provideMediaNotificationHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultMediaBrowserHelper(
          instance, provideMediaBrowserHelperProvider);
      AudioDynamicProvider_MembersInjector.injectSetDefaultAudioIntentHelperProvider(
          instance, provideAudioIntentHelperProvider);
      return instance;
    }

    @Override
    protected AudioDynamicProvider dynamicProvider() {
      // Delegates so that both overrides yield the same kind of object, an injected
      // MEAudioDynamicProvider.
      return dynamicProvider_2();
    }

    @Override
    protected MEAudioDynamicProvider dynamicProvider_2() {
      // Each call constructs and injects a new MEAudioDynamicProvider. Nothing caches it, so
      // repeated calls give distinct objects with their own unscoped providers.
      return injectMEAudioDynamicProvider(MEAudioDynamicProvider_Factory.newInstance(
          providesMediaBrowserHelperProvider2, providesPlayerManagerProvider2));
    }

    @Override
    public void inject(AudioService.Injected injected) {
      injectInjected(injected);
    }

    @Override
    public void inject(AudioFrame.Injected injected) {
      injectInjected2(injected);
    }

    @Override
    public void inject(SleepTimerFrame.SleepTimerInjected injected) {
      injectSleepTimerInjected(injected);
    }

    @Override
    public void inject(MEAudioPlayerService mEAudioPlayerService) {
      injectMEAudioPlayerService(mEAudioPlayerService);
    }

    @Override
    public void inject(MEEpisodeFrame mEEpisodeFrame) {
      injectMEEpisodeFrame(mEEpisodeFrame);
    }

    @Override
    public void inject(MEAudioFrame mEAudioFrame) {
    }

    @Override
    public void inject(MEDownloadListFrame mEDownloadListFrame) {
      injectMEDownloadListFrame(mEDownloadListFrame);
    }

    @Override
    public void inject(MEAudioFrameInjected mEAudioFrameInjected) {
      injectMEAudioFrameInjected(mEAudioFrameInjected);
    }

    @Override
    public void inject(MEFavouriteListFrame mEFavouriteListFrame) {
      injectMEFavouriteListFrame(mEFavouriteListFrame);
    }

    @Override
    public void inject(PodcastArticleTrailFrame podcastArticleTrailFrame) {
      injectPodcastArticleTrailFrame(podcastArticleTrailFrame);
    }

    @Override
    public void inject(PodcastArticleFrame podcastArticleFrame) {
      injectPodcastArticleFrame(podcastArticleFrame);
    }

    @Override
    public void inject(PodcastFrameHelper podcastFrameHelper) {
      injectPodcastFrameHelper(podcastFrameHelper);
    }

    @Override
    public void inject(MEAudioSubComponent meAudioSubComponent) {
    }
  }
}
