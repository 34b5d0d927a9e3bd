/*
 * Sets a VimeoFrame.ViewHolder's app config and its cache directory, the File bound under the name
 * "http-cache". The constructor or create() stores one Provider per field. injectMembers() reads
 * both providers and assigns the fields through the static methods, app config first.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.NKAppConfig;
import java.io.File;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VimeoFrame_ViewHolder_MembersInjector implements MembersInjector<VimeoFrame.ViewHolder> {
  private final Provider<NKAppConfig> appConfigProvider;
  private final Provider<File> cacheDirProvider;

  public VimeoFrame_ViewHolder_MembersInjector(Provider<NKAppConfig> appConfigProvider, Provider<File> cacheDirProvider) {
    this.appConfigProvider = appConfigProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  public static MembersInjector<VimeoFrame.ViewHolder> create(Provider<NKAppConfig> appConfigProvider, Provider<File> cacheDirProvider) {
    return new VimeoFrame_ViewHolder_MembersInjector(appConfigProvider, cacheDirProvider);
  }

  @Override
  public void injectMembers(VimeoFrame.ViewHolder instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectCacheDir(instance, cacheDirProvider.get());
  }

  public static void injectAppConfig(VimeoFrame.ViewHolder instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * This method accepts any File; the "http-cache" qualifier only decides which File the provider
   * supplies.
   */
  public static void injectCacheDir(VimeoFrame.ViewHolder instance, File cacheDir) {
    instance.cacheDir = cacheDir;
  }
}
