/*
 * Declares a single method that takes an IndexFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.IndexFragment;

public interface IndexFragmentInjector {

    void inject(IndexFragment targetClass);
}
