package com.dorvinor.smediapdf.model;

import android.graphics.Rect;

/**
 * An article of the document index: its place on a (1-based) page, in the page view's coordinates.
 */
public class Article {
    private final String id;
    private final String title;
    private final String description;
    private final int pageNumber;
    private final Rect rect;

    public Article(String id, String title, String description, int pageNumber, Rect rect) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.pageNumber = pageNumber;
        this.rect = rect;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Rect getRect() {
        return new Rect(rect);
    }
}
