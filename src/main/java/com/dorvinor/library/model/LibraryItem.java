package com.dorvinor.library.model;

/**
 * One hit of a library search: a readable issue and the page to open it at.
 */
public class LibraryItem {
    private final NewsMag feed;
    private final int pageNum;
    private final String articleId;

    public LibraryItem(NewsMag feed, int pageNum, String articleId) {
        this.feed = feed;
        this.pageNum = pageNum;
        this.articleId = articleId;
    }

    public NewsMag getFeed() {
        return feed;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getArticleId() {
        return articleId;
    }
}
