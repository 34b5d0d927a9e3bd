/*
 * Holds six static setters, one for each AudioService.Injected field, and each writes its value
 * straight into the field. The private constructor means the class is never instantiated, and
 * callers use only the setters.
 */
package com.sylavel.newskit.audio.app;

import com.news.screens.util.versions.VersionChecker;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;

/**
 * Field setters for AudioService.Injected, in the form Dagger generates, called by the components that
 * inject it.
 */
public final class AudioService_Injected_MembersInjector {
  private AudioService_Injected_MembersInjector() {
  }

  /**
   * None of these setters checks for null, so a null argument is simply stored. The assignments
   * also require Injected's fields to be visible within the package.
   */
  public static void injectAudioConfig(AudioService.Injected instance, AudioConfig audioConfig) {
    instance.audioConfig = audioConfig;
  }

  public static void injectVersionChecker(AudioService.Injected instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  public static void injectPlayerManager(AudioService.Injected instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectMediaSessionManager(AudioService.Injected instance, MediaSessionManager mediaSessionManager) {
    instance.mediaSessionManager = mediaSessionManager;
  }

  public static void injectNotificationHelper(AudioService.Injected instance, MediaNotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectMediaBrowserHelper(AudioService.Injected instance, MediaBrowserHelper mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }
}
