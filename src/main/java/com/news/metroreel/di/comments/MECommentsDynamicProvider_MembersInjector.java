/*
 * Applies setter injection to a MECommentsDynamicProvider that already exists, using five
 * providers for the default comment service, the frame factory, and the Coral frame factory,
 * service and repository. injectMembers delegates each assignment to the static helpers of the
 * CommentsDynamicProvider and CoralCommentsDynamicProvider members injectors, in the same order as
 * MECommentsDynamicProvider_Factory.get(). An instance from
 * MECommentsDynamicProvider_Factory.newInstance needs this step before it holds those values.
 */
package com.news.metroreel.di.comments;

import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProvider_MembersInjector;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MECommentsDynamicProvider_MembersInjector implements MembersInjector<MECommentsDynamicProvider> {
  /**
   * The numbered fields follow the constructor parameters: valueProvider to valueProvider5 are, in
   * order, the comment service, comment frame factory, Coral frame factory, Coral service and
   * Coral repository.
   */
  private final Provider<CommentService> valueProvider;

  private final Provider<CommentFrameFactory> valueProvider2;

  private final Provider<CoralCommentFrameFactory> valueProvider3;

  private final Provider<CoralCommentService> valueProvider4;

  private final Provider<CoralCommentRepository> valueProvider5;

  public MECommentsDynamicProvider_MembersInjector(
      Provider<CommentService> valueProvider, Provider<CommentFrameFactory> valueProvider2,
      Provider<CoralCommentFrameFactory> valueProvider3, Provider<CoralCommentService> valueProvider4,
      Provider<CoralCommentRepository> valueProvider5) {
    this.valueProvider = valueProvider;
    this.valueProvider2 = valueProvider2;
    this.valueProvider3 = valueProvider3;
    this.valueProvider4 = valueProvider4;
    this.valueProvider5 = valueProvider5;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<MECommentsDynamicProvider> create(
      Provider<CommentService> valueProvider, Provider<CommentFrameFactory> valueProvider2,
      Provider<CoralCommentFrameFactory> valueProvider3, Provider<CoralCommentService> valueProvider4,
      Provider<CoralCommentRepository> valueProvider5) {
    return new MECommentsDynamicProvider_MembersInjector(valueProvider, valueProvider2, valueProvider3, valueProvider4, valueProvider5);
  }

  @Override
  public void injectMembers(MECommentsDynamicProvider instance) {
    // Each helper receives a Provider, not a value, and this method calls get() on none of them.
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, valueProvider);
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, valueProvider2);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentFrameFactoryProvider(instance, valueProvider3);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentServiceProvider(instance, valueProvider4);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentRepositoryProvider(instance, valueProvider5);
  }
}
