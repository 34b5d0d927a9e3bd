package com.sylavel.handset.fragment;

import tracking.ArticleFeed;

/**
 * Direct field write, so the field cannot be private.
 */
public abstract class SportsStatsFragmentMembersInjector implements f70.a_2 {
  public static void injectArticleFeed(SportsStatsFragment instance, ArticleFeed articleFeed) {
    instance.articleFeed = articleFeed;
  }
}
