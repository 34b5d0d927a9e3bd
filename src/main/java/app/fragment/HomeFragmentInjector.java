/*
 * Declares a single method that takes a HomeFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeFragment;

public interface HomeFragmentInjector {

    void inject(HomeFragment targetClass);
}
