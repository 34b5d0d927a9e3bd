/*
 * Fills the viewHolderFactory field of a MEDefconFrame.ViewHolderFactory for Dagger: injectMembers
 * asks the stored provider for a FrameViewHolderRegistry and passes it to the static
 * injectViewHolderFactory, which assigns the field directly.
 */
package com.news.metroreel.frame;

import com.news.screens.frames.FrameViewHolderRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEDefconFrame_ViewHolderFactory_MembersInjector implements MembersInjector<MEDefconFrame.ViewHolderFactory> {
  private final Provider<FrameViewHolderRegistry> viewHolderFactoryProvider;

  public MEDefconFrame_ViewHolderFactory_MembersInjector(Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  public static MembersInjector<MEDefconFrame.ViewHolderFactory> create(Provider<FrameViewHolderRegistry> viewHolderFactoryProvider) {
      return new MEDefconFrame_ViewHolderFactory_MembersInjector(viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(MEDefconFrame.ViewHolderFactory instance) {
    // The provider is queried again on every call, so whether instances share one registry depends
    // on how that binding is scoped.
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  public static void injectViewHolderFactory(MEDefconFrame.ViewHolderFactory instance, FrameViewHolderRegistry viewHolderFactory) {
    instance.viewHolderFactory = viewHolderFactory;
  }
}
