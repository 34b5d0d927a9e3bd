/*
 * Supplies a FacetFollowButton with an AuthAPI and a C3poRepo through Dagger. Two providers are
 * kept from construction. injectMembers reads each one and assigns the button's fields through the
 * static setters, which other code can also call to set a single field.
 */
package com.news.metroreel.ui.widget;

import com.news.c3po.C3poRepo;
import com.sylavel.api.auth.AuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacetFollowButton_MembersInjector implements MembersInjector<FacetFollowButton> {
  private final Provider<AuthAPI> authAPIProvider;

  private final Provider<C3poRepo> c3poRepoProvider;

  public FacetFollowButton_MembersInjector(Provider<AuthAPI> authAPIProvider, Provider<C3poRepo> c3poRepoProvider) {
    this.authAPIProvider = authAPIProvider;
    this.c3poRepoProvider = c3poRepoProvider;
  }

  public static MembersInjector<FacetFollowButton> create(Provider<AuthAPI> authAPIProvider, Provider<C3poRepo> c3poRepoProvider) {
    return new FacetFollowButton_MembersInjector(authAPIProvider, c3poRepoProvider);
  }

  public static void injectAuthAPI(FacetFollowButton instance, AuthAPI authAPI) {
    instance.authAPI = authAPI;
  }

  public static void injectC3poRepo(FacetFollowButton instance, C3poRepo c3poRepo) {
    instance.c3poRepo = c3poRepo;
  }

  @Override
  public void injectMembers(FacetFollowButton instance) {
    // The auth API is set before the repository, so if the auth provider throws, the repository
    // field is not touched.
    injectAuthAPI(instance, authAPIProvider.get());
    injectC3poRepo(instance, c3poRepoProvider.get());
  }
}
