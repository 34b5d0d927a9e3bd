/*
 * Fills RadioListFrame.RadioListInjected's sharedPreferences field. injectMembers gets one
 * SharedPreferences from the stored provider and passes it to the static injectSharedPreferences,
 * which only assigns the field. The static method lets the same assignment be made with
 * preferences already in hand, without an injector instance.
 */
package com.sylavel.newskit.frame;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RadioListFrame_RadioListInjected_MembersInjector implements MembersInjector<RadioListFrame.RadioListInjected> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RadioListFrame_RadioListInjected_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RadioListFrame.RadioListInjected> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RadioListFrame_RadioListInjected_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RadioListFrame.RadioListInjected instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(RadioListFrame.RadioListInjected instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
