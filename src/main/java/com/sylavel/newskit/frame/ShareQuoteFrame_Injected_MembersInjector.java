/*
 * Sets ShareQuoteFrame.Injected's bitmapSaver field from a provider. Each injectMembers call
 * fetches one BitmapSaver and hands it to the static injectBitmapSaver, a bare field assignment
 * that can also be called directly with a saver already at hand.
 */
package com.sylavel.newskit.frame;

import com.news.screens.util.bitmaps.BitmapSaver;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareQuoteFrame_Injected_MembersInjector implements MembersInjector<ShareQuoteFrame.Injected> {
  private final Provider<BitmapSaver> bitmapSaverProvider;

  public ShareQuoteFrame_Injected_MembersInjector(Provider<BitmapSaver> bitmapSaverProvider) {
    this.bitmapSaverProvider = bitmapSaverProvider;
  }

  public static MembersInjector<ShareQuoteFrame.Injected> create(Provider<BitmapSaver> bitmapSaverProvider) {
    return new ShareQuoteFrame_Injected_MembersInjector(bitmapSaverProvider);
  }

  @Override
  public void injectMembers(ShareQuoteFrame.Injected instance) {
    injectBitmapSaver(instance, bitmapSaverProvider.get());
  }

  public static void injectBitmapSaver(ShareQuoteFrame.Injected instance, BitmapSaver bitmapSaver) {
    instance.bitmapSaver = bitmapSaver;
  }
}
