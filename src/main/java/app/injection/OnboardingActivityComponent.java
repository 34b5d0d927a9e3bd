package app.injection;

import com.sylavel.handset.OnboardingActivity;

/**
 * Injects OnboardingActivity's members; the activity component implements it.
 */
public interface OnboardingActivityComponent {

    void injectOnboardingActivity(OnboardingActivity activity);
}
