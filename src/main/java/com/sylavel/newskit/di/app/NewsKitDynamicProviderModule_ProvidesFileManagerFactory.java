/*
 * Hands out a FileManager from NewsKitDynamicProviderModule.providesFileManager. The module is
 * stored once, and each get() calls it again through the static method, with no caching.
 */
package com.sylavel.newskit.di.app;

import com.sylavel.newskit.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsKitDynamicProviderModule_ProvidesFileManagerFactory implements Factory<FileManager> {
  private final NewsKitDynamicProviderModule module;

  public NewsKitDynamicProviderModule_ProvidesFileManagerFactory(NewsKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public FileManager get() {
    return providesFileManager(module);
  }

  public static NewsKitDynamicProviderModule_ProvidesFileManagerFactory create(NewsKitDynamicProviderModule module) {
    return new NewsKitDynamicProviderModule_ProvidesFileManagerFactory(module);
  }

  public static FileManager providesFileManager(NewsKitDynamicProviderModule instance) {
    // A null FileManager from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFileManager());
  }
}
