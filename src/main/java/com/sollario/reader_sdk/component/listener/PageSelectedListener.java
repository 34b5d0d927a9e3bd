package com.sollario.reader_sdk.component.listener;

/**
 * Hears which pages of a spread the reader picked: the left, the right or both.
 */
public interface PageSelectedListener {
    void leftPageSelected();

    void rightPageSelected();

    void bothPagesSelected();
}
