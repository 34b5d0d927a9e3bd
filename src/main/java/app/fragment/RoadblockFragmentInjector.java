/*
 * Declares a single method that takes a RoadblockFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.RoadblockFragment;

public interface RoadblockFragmentInjector {

    void inject(RoadblockFragment targetClass);
}
