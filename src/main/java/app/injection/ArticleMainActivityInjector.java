package app.injection;

import com.sylavel.handset.ArticleMainActivity;

/**
 * Listed by the activity component; Hilt_ArticleMainActivity casts the component to it.
 */
public interface ArticleMainActivityInjector {
  void injectArticleMainActivity(final ArticleMainActivity activity);
}
