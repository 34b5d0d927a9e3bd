/*
 * Declares a single method that takes a HomeSectionItemFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.HomeSectionItemFragment;

public interface HomeSectionItemFragmentInjector {

    void inject(HomeSectionItemFragment targetClass);
}
