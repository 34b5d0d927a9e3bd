/*
 * Dagger members injector that fills the two dependency fields of an MESportEventFrameViewHolder.
 * It keeps one provider per dependency, and injectMembers pulls a value from each and writes it
 * straight into the holder, theater repository first, then request params builder.
 */
package com.news.metroreel.frame;

import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MESportEventFrame_MESportEventFrameViewHolder_MembersInjector implements MembersInjector<MESportEventFrame.MESportEventFrameViewHolder> {
  /**
   * Queried on every injectMembers call; this class caches nothing itself.
   */
  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public MESportEventFrame_MESportEventFrameViewHolder_MembersInjector(
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  /**
   * Static factory that does the same as the constructor but hands back the MembersInjector
   * interface type.
   */
  public static MembersInjector<MESportEventFrame.MESportEventFrameViewHolder> create(
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new MESportEventFrame_MESportEventFrameViewHolder_MembersInjector(
        theaterRepositoryProvider, requestParamsBuilderProvider);
  }

  /**
   * These static setters let generated code assign one field without the providers; they rely on
   * the holder's field being visible from this package.
   */
  public static void injectRequestParamsBuilder(MESportEventFrame.MESportEventFrameViewHolder instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectTheaterRepository(MESportEventFrame.MESportEventFrameViewHolder instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  /**
   * Each call invokes get() on both providers again, so injecting two holders makes two requests
   * to each provider.
   */
  @Override
  public void injectMembers(MESportEventFrame.MESportEventFrameViewHolder instance) {
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
  }
}
