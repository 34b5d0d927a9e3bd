/*
 * Declares a single method that takes an OnboardingNotificationFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.OnboardingNotificationFragment;

public interface OnboardingNotificationFragmentInjector {

    void inject(OnboardingNotificationFragment targetClass);
}
