/*
 * Dagger MembersInjector that sets the theaterRepository field of an ArticleScreenView.Injected
 * instance. The constructor, or create, keeps the provider. Each injectMembers call obtains a
 * repository from it and passes it to the static injectTheaterRepository. That method can also be
 * called alone to set the field without a provider.
 */
package com.sylavel.newskit.ui.article;

import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleScreenView_Injected_MembersInjector implements MembersInjector<ArticleScreenView.Injected> {
  private final Provider<TheaterRepository> theaterRepositoryProvider;

  public ArticleScreenView_Injected_MembersInjector(
      Provider<TheaterRepository> theaterRepositoryProvider) {
    this.theaterRepositoryProvider = theaterRepositoryProvider;
  }

  public static MembersInjector<ArticleScreenView.Injected> create(
      Provider<TheaterRepository> theaterRepositoryProvider) {
    return new ArticleScreenView_Injected_MembersInjector(theaterRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticleScreenView.Injected instance) {
    // A new get() is made for every injection, so sharing between instances follows the provider's
    // binding.
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
  }

  public static void injectTheaterRepository(ArticleScreenView.Injected instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }
}
