/*
 * Dagger member-injection helper that assigns the given ArticleFeed directly to
 * SportsStatsFragment's articleFeed field.
 */
package com.sylavel.handset.fragment;

import tracking.ArticleFeed;

public abstract class SportsStatsFragmentMembersInjector implements dagger.MembersInjector<SportsStatsFragment> {
  public static void injectArticleFeed(SportsStatsFragment instance, ArticleFeed articleFeed) {
    instance.articleFeed = articleFeed;
  }
}
