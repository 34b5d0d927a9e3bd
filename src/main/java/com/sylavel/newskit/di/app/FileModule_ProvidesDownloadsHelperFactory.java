/*
 * Builds a DownloadsHelper from two dependencies. get() resolves an RxSharedPreferences and an
 * IdentifierProvider from its stored providers and passes them to the module's
 * providesDownloadsHelper. The constructor and create() only keep the providers, so no preference
 * or identifier object exists until get() runs.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.preferences.RxSharedPreferences;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.util.identifier.IdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileModule_ProvidesDownloadsHelperFactory implements Factory<DownloadsHelper> {
  private final FileModule module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;
  private final Provider<IdentifierProvider> identifierProviderProvider;

  public FileModule_ProvidesDownloadsHelperFactory(FileModule module, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<IdentifierProvider> identifierProviderProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.identifierProviderProvider = identifierProviderProvider;
  }

  @Override
  public DownloadsHelper get() {
    // Preferences are resolved before the identifier provider, matching the module method's
    // parameter order; a failure in the first stops the second from being called.
    return providesDownloadsHelper(module, rxSharedPreferencesProvider.get(), identifierProviderProvider.get());
  }

  public static FileModule_ProvidesDownloadsHelperFactory create(FileModule module, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<IdentifierProvider> identifierProviderProvider) {
    return new FileModule_ProvidesDownloadsHelperFactory(module, rxSharedPreferencesProvider, identifierProviderProvider);
  }

  public static DownloadsHelper providesDownloadsHelper(FileModule instance, RxSharedPreferences rxSharedPreferences, IdentifierProvider identifierProvider) {
    // Static form for callers holding resolved values; a null return from the module method throws
    // NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsHelper(rxSharedPreferences, identifierProvider));
  }
}
