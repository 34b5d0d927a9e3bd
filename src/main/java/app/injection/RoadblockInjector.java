/*
 * Interface with one method taking a RoadblockActivity; AppInjectorComponent implements it.
 */
package app.injection;

import com.sylavel.handset.RoadblockActivity;

abstract public interface RoadblockInjector {
  public void injectRoadblock(final RoadblockActivity activity);
}
