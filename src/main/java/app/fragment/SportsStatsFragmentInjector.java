/*
 * Declares a single method that takes a SportsStatsFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SportsStatsFragment;

public interface SportsStatsFragmentInjector {

    void inject(SportsStatsFragment targetClass);
}
