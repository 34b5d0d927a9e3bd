package com.sylavel.handset;

import android.content.Intent;
import android.os.Bundle;

import com.sylavel.handset.fragment.OnboardingNotificationFragment;
import com.sylavel.handset.fragment.OnboardingWelcomeFragment;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.v2.MainActivityV2;

/**
 * First-run onboarding, shown when a notification prompt is due: the welcome page, whose "get started"
 * leads on to the notification page, whose "skip" leads on to the main screen.
 */
public class OnboardingActivity extends GeneratedOnboardingActivity {

    /** Onboarding's notification prompt comes back every this many launches of the app. */
    public static final int NOTIFICATION_PROMPT_INTERVAL = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, OnboardingWelcomeFragment.newInstance(true))
                    .commit();
        }
    }

    /** Shows the notification page; back returns to the welcome page. */
    public void onGetStarted() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new OnboardingNotificationFragment())
                .addToBackStack(null)
                .commit();
    }

    /** Ends onboarding and opens the main screen. */
    public void onOnboardingFinished() {
        AppPreferences.setOnboardingShown(getApplicationContext());
        startActivity(new Intent(getApplicationContext(), MainActivityV2.class));
        finish();
    }
}
