package com.news.screens.events;

/**
 * Sent when the article with {@link #id} is saved ({@link #isSaved}) or removed from the saved ones.
 */
public class SavedArticleEvent extends Event {
    public final String id;
    public final boolean isSaved;

    public SavedArticleEvent(String id, boolean isSaved) {
        this.id = id;
        this.isSaved = isSaved;
    }
}
