/*
 * Declares a single method that takes a TabletHomeContentFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.TabletHomeContentFragment;

public interface TabletHomeContentFragmentInjector {

    void inject(TabletHomeContentFragment targetClass);
}
