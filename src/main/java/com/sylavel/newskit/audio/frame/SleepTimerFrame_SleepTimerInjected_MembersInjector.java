package com.sylavel.newskit.audio.frame;

import com.sylavel.newskit.audio.api.AudioIntentHelper;

/**
 * Field setters for SleepTimerFrame.SleepTimerInjected, in the form Dagger generates, called by the components that
 * inject it.
 */
public final class SleepTimerFrame_SleepTimerInjected_MembersInjector {
  private SleepTimerFrame_SleepTimerInjected_MembersInjector() {
  }

  public static void injectIntentHelper(SleepTimerFrame.SleepTimerInjected instance, AudioIntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
