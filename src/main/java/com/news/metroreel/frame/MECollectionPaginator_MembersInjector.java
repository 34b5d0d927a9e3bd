/*
 * Fills the requestParamsBuilder dependency of an MECollectionPaginator. injectMembers obtains an
 * MERequestParamsBuilderImpl from the provider, and the static injectRequestParamsBuilder writes
 * it into the paginator's field. The paginator must be injected this way before code that relies
 * on that field runs.
 */
package com.news.metroreel.frame;

import com.news.metroreel.util.MERequestParamsBuilderImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MECollectionPaginator_MembersInjector implements MembersInjector<MECollectionPaginator> {
  private final Provider<MERequestParamsBuilderImpl> requestParamsBuilderProvider;

  public MECollectionPaginator_MembersInjector(
      Provider<MERequestParamsBuilderImpl> requestParamsBuilderProvider) {
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  public static MembersInjector<MECollectionPaginator> create(
      Provider<MERequestParamsBuilderImpl> requestParamsBuilderProvider) {
    return new MECollectionPaginator_MembersInjector(requestParamsBuilderProvider);
  }

  @Override
  public void injectMembers(MECollectionPaginator instance) {
    // The provider is asked once per injected paginator.
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }

  public static void injectRequestParamsBuilder(MECollectionPaginator instance,
      MERequestParamsBuilderImpl requestParamsBuilder) {
    // Direct assignment, so the field has to be accessible from this package.
    instance.requestParamsBuilder = requestParamsBuilder;
  }
}
