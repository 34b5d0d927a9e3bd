/*
 * Declares a single method that takes a HomeSectionFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeSectionFragment;

public interface HomeSectionFragmentInjector {

    void inject(HomeSectionFragment targetClass);
}
