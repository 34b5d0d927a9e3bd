/*
 * Declares a single method that takes a HomeTabFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeTabFragment;

public interface HomeTabFragmentInjector {

    void inject(HomeTabFragment targetClass);
}
