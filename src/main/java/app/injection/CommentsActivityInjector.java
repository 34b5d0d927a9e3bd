package app.injection;

import com.sylavel.handset.CommentsActivity;

/**
 * Listed by the activity component; Hilt_CommentsActivity casts the component to it.
 */
public interface CommentsActivityInjector {
  void injectCommentsActivity(final CommentsActivity activity);
}
