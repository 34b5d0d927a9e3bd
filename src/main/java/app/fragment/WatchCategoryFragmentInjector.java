/*
 * Declares a single method that takes a WatchCategoryFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.WatchCategoryFragment;

public interface WatchCategoryFragmentInjector {

    void inject(WatchCategoryFragment targetClass);
}
