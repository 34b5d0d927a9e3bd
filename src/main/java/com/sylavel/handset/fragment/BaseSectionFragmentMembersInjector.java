package com.sylavel.handset.fragment;

import tracking.ArticleFeed;

public abstract class BaseSectionFragmentMembersInjector implements dagger.MembersInjector<BaseSectionFragment> {
  /** Sets the injected field on a BaseSectionFragment. */
  public static void injectFragmentField(BaseSectionFragment fragment, ArticleFeed field) {
    // This is a direct field write, so articleFeed must stay visible within this package.
    fragment.articleFeed = field;
  }
}
