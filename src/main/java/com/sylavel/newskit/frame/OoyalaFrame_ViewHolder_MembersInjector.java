/*
 * A Dagger members injector that fills the view holder's appConfig field. It calls the provider on
 * every injectMembers call and passes the result to the static injectAppConfig, which the
 * ViewHolder constructor reaches through the component's inject call.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.NKAppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OoyalaFrame_ViewHolder_MembersInjector implements MembersInjector<OoyalaFrame.ViewHolder> {
  private final Provider<NKAppConfig> appConfigProvider;

  public OoyalaFrame_ViewHolder_MembersInjector(Provider<NKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<OoyalaFrame.ViewHolder> create(Provider<NKAppConfig> appConfigProvider) {
    return new OoyalaFrame_ViewHolder_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(OoyalaFrame.ViewHolder instance) {
    // Because it calls get() on every injection, each holder receives whatever the provider
    // returns at that moment.
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppConfig(OoyalaFrame.ViewHolder instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
