/*
 * Carries one clipping's data and is written to the clippings file by Java serialization, so every
 * field must be serializable.
 */
package com.dorvinor.smediapdf.model;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * A part of a page the reader cut out: its image, the page and rect (in document coordinates) it came from,
 * and the article or page segment it shows.
 */
public class Clipping implements Serializable {
    /**
     * Matched by ClippingStore.getClippings() to find an issue's clippings.
     */
    private String newsfeedId;
    private String imagePath;
    private String title;
    private String description;
    private String articleId;
    private String segmentId;
    private int page;
    /**
     * The rect is kept as four ints because android.graphics.Rect is not Serializable.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean portrait;
    private boolean isArticle;
    private boolean segmentClip;
    private boolean cropped;
    /**
     * Milliseconds since the epoch, stamped by ClippingStore.add(); getLatestTime() reports the
     * newest.
     */
    private long time;

    public String getNewsfeedId() {
        return newsfeedId;
    }

    public void setNewsfeedId(String newsfeedId) {
        this.newsfeedId = newsfeedId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRect(Rect rect) {
        // The values are copied, so later changes to the passed Rect do not reach the clipping.
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setIsArticle(boolean isArticle) {
        this.isArticle = isArticle;
    }

    public void setSegmentClip(boolean segmentClip) {
        this.segmentClip = segmentClip;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
