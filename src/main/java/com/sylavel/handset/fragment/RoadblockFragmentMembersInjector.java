package com.sylavel.handset.fragment;

import analytics.AudioAnalyticsTracker;
import feed.ArticleFeed;

/**
 * Writes the fields directly, so they cannot be private; null arguments are stored unchecked.
 */
public abstract class RoadblockFragmentMembersInjector implements f70.a_2 {
  public static void injectAudioAnalyticsTracker(RoadblockFragment instance, AudioAnalyticsTracker audioAnalyticsTracker) {
    instance.audioAnalyticsTracker = audioAnalyticsTracker;
  }

  public static void injectArticleFeed(RoadblockFragment instance, ArticleFeed articleFeed) {
    instance.articleFeed = articleFeed;
  }
}
