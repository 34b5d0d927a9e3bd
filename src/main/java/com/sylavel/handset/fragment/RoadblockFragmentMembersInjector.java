/*
 * Static Dagger member-injection helpers for RoadblockFragment. Each one writes a single
 * dependency straight into the matching fragment field, so those fields must be reachable from
 * this package.
 */
package com.sylavel.handset.fragment;

import audiotracking.AudioAnalyticsTracker;
import tracking.ArticleFeed;

public abstract class RoadblockFragmentMembersInjector implements dagger.MembersInjector<RoadblockFragment> {
  public static void injectAudioAnalyticsTracker(RoadblockFragment instance, AudioAnalyticsTracker audioAnalyticsTracker) {
    instance.audioAnalyticsTracker = audioAnalyticsTracker;
  }

  public static void injectArticleFeed(RoadblockFragment instance, ArticleFeed articleFeed) {
    instance.articleFeed = articleFeed;
  }
}
