/*
 * Dagger members injector that writes the set of WorkerProvider bindings into WorkerFactoryImpl's
 * providers field. injectMembers pulls the set from its provider on each call. The static
 * injectProviders assigns the field directly, so that field must be visible from this package.
 */
package com.sylavel.newskit.downloads.scheduling;

import com.sylavel.newskit.downloads.provider.WorkerProvider;
import java.util.Set;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkerFactoryImpl_MembersInjector implements MembersInjector<WorkerFactoryImpl> {
  private final Provider<Set<WorkerProvider>> providersProvider;

  public WorkerFactoryImpl_MembersInjector(Provider<Set<WorkerProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  public static MembersInjector<WorkerFactoryImpl> create(Provider<Set<WorkerProvider>> providersProvider) {
    return new WorkerFactoryImpl_MembersInjector(providersProvider);
  }

  @Override
  public void injectMembers(WorkerFactoryImpl instance) {
    injectProviders(instance, providersProvider.get());
  }

  public static void injectProviders(WorkerFactoryImpl instance, Set<WorkerProvider> providers) {
    // A plain field write, so repeated injection replaces the previous set.
    instance.providers = providers;
  }
}
