package app.injection;

import com.sylavel.handset.SplashScreenActivity;

/**
 * Injects SplashScreenActivity's members; the activity component implements it.
 */
public interface SplashScreenActivityComponent {

    void injectSplashScreenActivity(SplashScreenActivity activity);
}
