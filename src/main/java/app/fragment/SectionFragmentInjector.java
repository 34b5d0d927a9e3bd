/*
 * Declares a single method that takes a SectionFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SectionFragment;

public interface SectionFragmentInjector {

    void inject(SectionFragment targetClass);
}
