/*
 * Supplies the AuthAPI dependency to MENewCommentFrame.MEInjected objects. injectMembers takes one
 * AuthAPI from the provider on each call and passes it to the static injectAuthAPI, which writes
 * the instance's authAPI field directly, so that field cannot be private.
 */
package com.news.metroreel.comments.frames;

import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MENewCommentFrame_MEInjected_MembersInjector implements MembersInjector<MENewCommentFrame.MEInjected> {
  private final Provider<AuthAPI> authAPIProvider;

  public MENewCommentFrame_MEInjected_MembersInjector(Provider<AuthAPI> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  public static MembersInjector<MENewCommentFrame.MEInjected> create(
      Provider<AuthAPI> authAPIProvider) {
    return new MENewCommentFrame_MEInjected_MembersInjector(authAPIProvider);
  }

  /**
   * Can also be called on its own to set the field without going through a provider.
   */
  public static void injectAuthAPI(MENewCommentFrame.MEInjected instance, AuthAPI authAPI) {
    instance.authAPI = authAPI;
  }

  @Override
  public void injectMembers(MENewCommentFrame.MEInjected instance) {
    injectAuthAPI(instance, authAPIProvider.get());
  }
}
