/*
 * Article view that can also track an event tied to a single article.
 */
package app.feed2;

public interface ArticleActionView extends ArticleView {
  void trackArticleEvent(String articleId, String action, String position);
}
