/*
 * Dagger members injector for MEEmptyCommentsFrame.MEEmptyContentFrameInjected. Each injectMembers
 * call gets an AuthAPI from the wrapped provider and writes it into the holder's authAPI field
 * through injectAuthAPI. That field is the one the empty-comments image click reads to decide
 * whether to open the new-comment screen.
 */
package com.news.metroreel.comments.frames;

import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector implements MembersInjector<MEEmptyCommentsFrame.MEEmptyContentFrameInjected> {
  private final Provider<AuthAPI> authAPIProvider;

  public MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector(
      Provider<AuthAPI> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  public static MembersInjector<MEEmptyCommentsFrame.MEEmptyContentFrameInjected> create(
      Provider<AuthAPI> authAPIProvider) {
    return new MEEmptyCommentsFrame_MEEmptyContentFrameInjected_MembersInjector(authAPIProvider);
  }

  @Override
  public void injectMembers(MEEmptyCommentsFrame.MEEmptyContentFrameInjected instance) {
    injectAuthAPI(instance, authAPIProvider.get());
  }

  public static void injectAuthAPI(MEEmptyCommentsFrame.MEEmptyContentFrameInjected instance,
      AuthAPI authAPI) {
    // This is a direct assignment that replaces any previous AuthAPI. A null value would later
    // make the click handler's isAuthenticated call throw.
    instance.authAPI = authAPI;
  }
}
