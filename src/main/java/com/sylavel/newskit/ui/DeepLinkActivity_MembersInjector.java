/*
 * Dagger MembersInjector that sets the single intentHelper field of a DeepLinkActivity. Each
 * injectMembers call takes a value from the stored provider and passes it to the static
 * injectIntentHelper, which assigns the field directly.
 */
package com.sylavel.newskit.ui;

import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<IntentHelper> intentHelperProvider;

  public DeepLinkActivity_MembersInjector(Provider<IntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<IntentHelper> intentHelperProvider) {
    return new DeepLinkActivity_MembersInjector(intentHelperProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  public static void injectIntentHelper(DeepLinkActivity instance, IntentHelper intentHelper) {
    // This is a direct assignment, so the activity's field must stay visible to this package.
    instance.intentHelper = intentHelper;
  }
}
