/*
 * Relays the splash reveal animation's start and end to SplashScreenActivity: the start begins the
 * logo colour fade, and the end gives back one startup token so navigation can proceed.
 */
package com.sylavel.handset;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RevealAnimationListener extends AnimatorListenerAdapter {

    final SplashScreenActivity activity;

    RevealAnimationListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashScreenActivity.proceedToNextScreen(activity);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SplashScreenActivity.animateBackgroundColor(activity);
    }
}
