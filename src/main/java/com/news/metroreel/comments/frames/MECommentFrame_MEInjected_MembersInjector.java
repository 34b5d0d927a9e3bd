/*
 * Dagger members injector for MECommentFrame.MEInjected. injectMembers takes an AuthAPI from the
 * wrapped provider on every call. It then stores that AuthAPI in the holder's authAPI field via
 * the static injectAuthAPI.
 */
package com.news.metroreel.comments.frames;

import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MECommentFrame_MEInjected_MembersInjector implements MembersInjector<MECommentFrame.MEInjected> {
  private final Provider<AuthAPI> authAPIProvider;

  public MECommentFrame_MEInjected_MembersInjector(Provider<AuthAPI> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  public static MembersInjector<MECommentFrame.MEInjected> create(Provider<AuthAPI> authAPIProvider) {
    return new MECommentFrame_MEInjected_MembersInjector(authAPIProvider);
  }

  @Override
  public void injectMembers(MECommentFrame.MEInjected instance) {
    injectAuthAPI(instance, authAPIProvider.get());
  }

  public static void injectAuthAPI(MECommentFrame.MEInjected instance, AuthAPI authAPI) {
    // Assignment only, with no null check, so a null AuthAPI is stored as-is.
    instance.authAPI = authAPI;
  }
}
