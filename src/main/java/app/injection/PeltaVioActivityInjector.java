package app.injection;

import com.sylavel.handset.PeltaVioActivity;

/**
 * Fills the match centre's members (its tracking context); the activity component implements it.
 */
public interface PeltaVioActivityInjector {
  void injectPeltaVioActivity(PeltaVioActivity activity);
}
