/*
 * Gives ExpandableFrame.ViewHolder its FrameViewHolderRegistry. The injector keeps a provider, and
 * each injectMembers call takes one registry from it and writes it into the holder's
 * viewHolderFactory field. The static injectViewHolderFactory does only that field write, so code
 * that already holds a registry can make the same assignment without an injector.
 */
package com.sylavel.newskit.frame;

import com.news.screens.frames.FrameViewHolderRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpandableFrame_ViewHolder_MembersInjector implements MembersInjector<ExpandableFrame.ViewHolder> {
  private final Provider<FrameViewHolderRegistry> viewHolderFactoryProvider;

  public ExpandableFrame_ViewHolder_MembersInjector(
      Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  public static MembersInjector<ExpandableFrame.ViewHolder> create(
      Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
    return new ExpandableFrame_ViewHolder_MembersInjector(viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(ExpandableFrame.ViewHolder instance) {
    // get() is called once for every holder injected, and this injector keeps no instance of its
    // own.
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  public static void injectViewHolderFactory(ExpandableFrame.ViewHolder instance,
      FrameViewHolderRegistry viewHolderFactory) {
    instance.viewHolderFactory = viewHolderFactory;
  }
}
