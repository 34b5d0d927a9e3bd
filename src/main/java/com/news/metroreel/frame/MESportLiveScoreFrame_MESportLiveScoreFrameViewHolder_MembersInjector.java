/*
 * Dagger members injector for MESportLiveScoreFrameViewHolder that sets two fields on an existing
 * holder. It stores a provider for each dependency, and injectMembers takes one value from each,
 * setting the theater repository and then the request params builder by direct field assignment.
 */
package com.news.metroreel.frame;

import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector implements MembersInjector<MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder> {
  /**
   * Both providers are supplied by the caller at construction and never replaced afterwards.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector(
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  /**
   * Equivalent to calling the constructor; returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder> create(
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new MESportLiveScoreFrame_MESportLiveScoreFrameViewHolder_MembersInjector(
        theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  /**
   * Static setters allow assigning a single dependency without providers; the holder's fields must
   * be reachable from this package for these writes to compile.
   */
  public static void injectRequestParamsBuilder(
      MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectTheaterRepository(
      MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  /**
   * Fresh get() calls happen on every invocation, so whatever each provider returns per call is
   * what the holder receives.
   */
  @Override
  public void injectMembers(MESportLiveScoreFrame.MESportLiveScoreFrameViewHolder instance) {
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }
}
