/*
 * Sets the router field of a MEOnboardingActivity from a Dagger Provider, calling get once for
 * each injectMembers call.
 */
package com.news.metroreel.ui.onboarding;

import com.news.metroreel.MERouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEOnboardingActivity_MembersInjector implements MembersInjector<MEOnboardingActivity> {
  private final Provider<MERouter> routerProvider;

  public MEOnboardingActivity_MembersInjector(Provider<MERouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MEOnboardingActivity> create(Provider<MERouter> routerProvider) {
    return new MEOnboardingActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(MEOnboardingActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in the activity.
   */
  public static void injectRouter(MEOnboardingActivity instance, MERouter router) {
    instance.router = router;
  }
}
