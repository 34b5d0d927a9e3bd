/*
 * Contract for a screen that shows articles: subscriber check, event and ad-impression tracking,
 * URL and section navigation, refresh, subscribe prompt and error display.
 */
package app.feed2;

import com.sylavel.api.config.model.Section;

public interface ArticleView {
  boolean isSubscriber();

  void trackEvent(String category, String action);

  void trackAdImpression(String sectionName, String site, String section, String adUnit);

  void openUrl(String url);

  void onRefresh();

  void showSubscribePrompt();

  void showError(String message);

  void showSection(String section);

  void openSection(Section subSection);
}
