package com.sollario.reader_sdk.component.reader.pdf;

/**
 * Told of the reader's gestures on a PDF view: zooming, moving and tapping its pages.
 */
public interface PdfChangeListener {

    void scaleBegin();

    void scaleChange(boolean isZoom);

    void onScaleEnd(boolean isZoomOut);

    /** Whether the listener consumed the move. */
    boolean onMove();

    void tapped();

    void moved();
}
