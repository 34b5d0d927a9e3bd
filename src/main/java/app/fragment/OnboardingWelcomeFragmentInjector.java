/*
 * Declares a single method that takes an OnboardingWelcomeFragment to inject into.
 */
package app.fragment;

import com.sylavel.handset.fragment.OnboardingWelcomeFragment;

public interface OnboardingWelcomeFragmentInjector {

    void inject(OnboardingWelcomeFragment targetClass);
}
