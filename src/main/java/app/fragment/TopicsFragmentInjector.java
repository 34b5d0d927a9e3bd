/*
 * Declares a single method that takes a TopicsFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.TopicsFragment;

public interface TopicsFragmentInjector {

    void inject(TopicsFragment targetClass);
}
