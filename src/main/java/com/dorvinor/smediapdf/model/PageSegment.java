package com.dorvinor.smediapdf.model;

import android.graphics.Rect;

/**
 * A segment of a (1-based) page of the document index, in document coordinates; its type tells what it holds
 * (type 2 segments are clipped as a segment).
 */
public class PageSegment {
    private final String id;
    private final int type;
    private final int pageNumber;
    private final Rect rect;

    public PageSegment(String id, int type, int pageNumber, Rect rect) {
        this.id = id;
        this.type = type;
        this.pageNumber = pageNumber;
        this.rect = rect;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Rect getRect() {
        return new Rect(rect);
    }
}
