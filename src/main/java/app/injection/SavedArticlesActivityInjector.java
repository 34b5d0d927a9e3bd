package app.injection;

import com.sylavel.handset.SavedArticlesActivity;

/**
 * Listed by the activity component; Hilt_SavedArticlesActivity casts the component to it.
 */
public interface SavedArticlesActivityInjector {
  void injectSavedArticlesActivity(final SavedArticlesActivity activity);
}
