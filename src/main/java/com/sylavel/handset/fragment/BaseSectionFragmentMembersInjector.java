package com.sylavel.handset.fragment;

import feed.ArticleFeed;

public abstract class BaseSectionFragmentMembersInjector implements f70.a_2 {
  /** Sets the injected field on a BaseSectionFragment. */
  public static void injectFragmentField(BaseSectionFragment fragment, ArticleFeed field) {
    // This is a direct field write, so articleFeed must stay visible within this package.
    fragment.articleFeed = field;
  }
}
