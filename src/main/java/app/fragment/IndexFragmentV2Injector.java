/*
 * Declares a single method that takes an IndexFragmentV2 to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.IndexFragmentV2;

public interface IndexFragmentV2Injector {

    void inject(IndexFragmentV2 targetClass);
}
