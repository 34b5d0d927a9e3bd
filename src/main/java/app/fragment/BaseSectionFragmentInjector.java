/*
 * Declares a single method that takes a BaseSectionFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.BaseSectionFragment;

public interface BaseSectionFragmentInjector {

    void inject(BaseSectionFragment targetClass);
}
