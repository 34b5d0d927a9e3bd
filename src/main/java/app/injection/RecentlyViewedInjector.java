/*
 * Interface with one method taking a RecentlyViewedActivity; AppInjectorComponent implements it.
 */
package app.injection;

import com.sylavel.handset.RecentlyViewedActivity;

abstract public interface RecentlyViewedInjector {
  public void injectRecentlyViewed(final RecentlyViewedActivity activity);
}
