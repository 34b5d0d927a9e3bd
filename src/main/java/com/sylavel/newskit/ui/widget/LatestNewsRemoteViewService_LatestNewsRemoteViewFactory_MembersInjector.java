/*
 * Sets the four injected fields of LatestNewsRemoteViewService.LatestNewsRemoteViewFactory: image
 * loader, app config, сollectionRepository and config provider. One provider per field is kept
 * from the constructor or create. Each injectMembers call asks every provider once, in that order,
 * and hands the value to a static setter that assigns the factory's field directly. Of these, the
 * factory's onDataSetChanged reads the repository and the config provider to fetch its collection.
 */
package com.sylavel.newskit.ui.widget;

import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.config.ConfigProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector implements MembersInjector<LatestNewsRemoteViewService.LatestNewsRemoteViewFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<CollectionRepository> сollectionRepositoryProvider;
  private final Provider<ConfigProvider> configProviderProvider;

  public LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<NKAppConfig> appConfigProvider, Provider<CollectionRepository> сollectionRepositoryProvider, Provider<ConfigProvider> configProviderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigProvider = appConfigProvider;
    this.сollectionRepositoryProvider = сollectionRepositoryProvider;
    this.configProviderProvider = configProviderProvider;
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static MembersInjector<LatestNewsRemoteViewService.LatestNewsRemoteViewFactory> create(Provider<ImageLoader> imageLoaderProvider, Provider<NKAppConfig> appConfigProvider, Provider<CollectionRepository> сollectionRepositoryProvider, Provider<ConfigProvider> configProviderProvider) {
    return new LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector(imageLoaderProvider, appConfigProvider, сollectionRepositoryProvider, configProviderProvider);
  }

  /**
   * If a provider's get() throws, the fields after it stay unassigned, and reading one of those
   * lateinit properties in the factory then throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectсollectionRepository(instance, сollectionRepositoryProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
  }

  public static void injectImageLoader(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppConfig(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Assigns the field by the factory's own spelling of its name; renaming that property means
   * changing this assignment too.
   */
  public static void injectсollectionRepository(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance, CollectionRepository сollectionRepository) {
    instance.сollectionRepository = сollectionRepository;
  }

  public static void injectConfigProvider(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
