/*
 * Injects an AuthAPI into MEBrightCoveFrame.MEInlineBrightcoveViewHolder instances after
 * construction. injectMembers resolves the AuthAPI from the held provider, and the static
 * injectAuthAPI assigns it directly to the holder's authAPI field.
 */
package com.news.metroreel.frame;

import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector implements MembersInjector<MEBrightCoveFrame.MEInlineBrightcoveViewHolder> {
  private final Provider<AuthAPI> authAPIProvider;

  public MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector(
      Provider<AuthAPI> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  public static MembersInjector<MEBrightCoveFrame.MEInlineBrightcoveViewHolder> create(
      Provider<AuthAPI> authAPIProvider) {
    return new MEBrightCoveFrame_MEInlineBrightcoveViewHolder_MembersInjector(authAPIProvider);
  }

  @Override
  public void injectMembers(MEBrightCoveFrame.MEInlineBrightcoveViewHolder instance) {
    // One provider lookup is made per holder, and nothing is stored in the injector between calls.
    injectAuthAPI(instance, authAPIProvider.get());
  }

  public static void injectAuthAPI(MEBrightCoveFrame.MEInlineBrightcoveViewHolder instance,
      AuthAPI authAPI) {
    // A plain field write: the instance passed in is the one the holder keeps.
    instance.authAPI = authAPI;
  }
}
