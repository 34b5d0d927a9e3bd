/*
 * Declares a single method that takes a SectionHolderFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.SectionHolderFragment;

public interface SectionHolderFragmentInjector {

    void inject(SectionHolderFragment targetClass);
}
