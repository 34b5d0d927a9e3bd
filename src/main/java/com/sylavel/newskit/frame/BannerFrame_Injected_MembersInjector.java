/*
 * Dagger members injector for BannerFrame.Injected. injectMembers takes a FileRepository from its
 * provider on each call. The static injectFileRepository writes it straight into the instance's
 * fileRepository field, which must therefore not be private.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.data.repository.repositories.FileRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerFrame_Injected_MembersInjector implements MembersInjector<BannerFrame.Injected> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public BannerFrame_Injected_MembersInjector(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<BannerFrame.Injected> create(Provider<FileRepository> fileRepositoryProvider) {
    return new BannerFrame_Injected_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(BannerFrame.Injected instance) {
    // A new call replaces whatever fileRepository the instance held before.
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  public static void injectFileRepository(BannerFrame.Injected instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
