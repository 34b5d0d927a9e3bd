/*
 * Stand-in for the reader's MuPDF ReaderView (com.artifex.mupdf.android), written from its calls: a ReaderView
 * that zooms onto a rect of the displayed view, such as an article's title.
 */
package com.artifex.mupdf.android;

import android.content.Context;
import android.graphics.Rect;

public class SmediaReaderView extends ReaderView {

    public SmediaReaderView(Context context) {
        super(context);
    }

    /**
     * Scales the displayed view so the rect (in its unscaled coordinates) spans this view's width, and puts the
     * rect's top left corner at the top left; the orientation is the one the rect was computed for.
     */
    public void zoomWithTitleRect(int orientation, Rect rect) {
        if (rect == null || rect.width() <= 0 || getWidth() == 0) {
            return;
        }
        mScale = Math.max(1.0f, Math.min(5.0f, getWidth() / (float) rect.width()));
        cvLeft = (int) (-rect.left * mScale);
        cvTop = (int) (-rect.top * mScale);
        placeDisplayed();
    }
}
