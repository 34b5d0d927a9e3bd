/*
 * Declares a single method that takes a NotificationFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.NotificationFragment;

public interface NotificationFragmentInjector {

    void inject(NotificationFragment targetClass);
}
