/*
 * Builds a MECommentsDynamicProvider in two stages. The constructor receives a comment frame
 * factory and a comment service. Five setter injections then hand over providers for the default
 * comment service, the default frame factory and three Coral comment types. The setters are static
 * helpers on the CommentsDynamicProvider and CoralCommentsDynamicProvider members injectors, so
 * the instance must be assignable to the types they accept.
 * MECommentsDynamicProvider_MembersInjector performs the same five injections, and the two lists
 * must stay in step.
 */
package com.news.metroreel.di.comments;

import com.news.metroreel.comments.MECommentFrameFactory;
import com.news.metroreel.comments.MECommentService;
import com.sylavel.coraltalk.service.CoralCommentRepository;
import com.sylavel.newskit.comments.api.CommentFrameFactory;
import com.sylavel.newskit.comments.api.CommentService;
import com.sylavel.newskit.comments.coral.api.CoralCommentFrameFactory;
import com.sylavel.newskit.comments.coral.api.CoralCommentService;
import com.sylavel.newskit.comments.coral.di.CoralCommentsDynamicProvider_MembersInjector;
import com.sylavel.newskit.comments.di.CommentsDynamicProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MECommentsDynamicProvider_Factory implements Factory<MECommentsDynamicProvider> {
  private final Provider<MECommentFrameFactory> commentFrameFactoryProvider;

  private final Provider<MECommentService> commentServiceProvider;

  /**
   * The five value providers are stored, not resolved. get() passes them on as Provider objects,
   * so no value behind them is fetched by this class.
   */
  private final Provider<CommentService> valueProvider;

  private final Provider<CommentFrameFactory> valueProvider2;

  private final Provider<CoralCommentFrameFactory> valueProvider3;

  private final Provider<CoralCommentService> valueProvider4;

  private final Provider<CoralCommentRepository> valueProvider5;

  public MECommentsDynamicProvider_Factory(
      Provider<MECommentFrameFactory> commentFrameFactoryProvider,
      Provider<MECommentService> commentServiceProvider, Provider<CommentService> valueProvider,
      Provider<CommentFrameFactory> valueProvider2, Provider<CoralCommentFrameFactory> valueProvider3,
      Provider<CoralCommentService> valueProvider4,
      Provider<CoralCommentRepository> valueProvider5) {
    this.commentFrameFactoryProvider = commentFrameFactoryProvider;
    this.commentServiceProvider = commentServiceProvider;
    this.valueProvider = valueProvider;
    this.valueProvider2 = valueProvider2;
    this.valueProvider3 = valueProvider3;
    this.valueProvider4 = valueProvider4;
    this.valueProvider5 = valueProvider5;
  }

  @Override
  public MECommentsDynamicProvider get() {
    // Only the two constructor dependencies are resolved here. Construction must come first
    // because every setter below needs the finished instance.
    MECommentsDynamicProvider instance = newInstance(commentFrameFactoryProvider.get(), commentServiceProvider.get());
    // The base comment members are injected before the Coral ones. Each call receives the Provider
    // itself rather than a resolved value.
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentServiceProvider(instance, valueProvider);
    CommentsDynamicProvider_MembersInjector.injectSetDefaultCommentFrameFactory(instance, valueProvider2);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentFrameFactoryProvider(instance, valueProvider3);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentServiceProvider(instance, valueProvider4);
    CoralCommentsDynamicProvider_MembersInjector.injectSetDefaultCoralCommentRepositoryProvider(instance, valueProvider5);
    return instance;
  }

  public static MECommentsDynamicProvider_Factory create(
      Provider<MECommentFrameFactory> commentFrameFactoryProvider,
      Provider<MECommentService> commentServiceProvider, Provider<CommentService> valueProvider,
      Provider<CommentFrameFactory> valueProvider2, Provider<CoralCommentFrameFactory> valueProvider3,
      Provider<CoralCommentService> valueProvider4,
      Provider<CoralCommentRepository> valueProvider5) {
    return new MECommentsDynamicProvider_Factory(commentFrameFactoryProvider, commentServiceProvider, valueProvider, valueProvider2, valueProvider3, valueProvider4, valueProvider5);
  }

  /**
   * Calls the constructor directly and performs no member injection. An instance made here lacks
   * the five setter values until a members injector runs on it.
   */
  public static MECommentsDynamicProvider newInstance(MECommentFrameFactory commentFrameFactory,
      MECommentService commentService) {
    return new MECommentsDynamicProvider(commentFrameFactory, commentService);
  }
}
