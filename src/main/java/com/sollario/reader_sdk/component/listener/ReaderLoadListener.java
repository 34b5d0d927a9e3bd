package com.sollario.reader_sdk.component.listener;

/**
 * Hears the reader load the page a bookmark opens; handed to the bookmark manager by the screen
 * that opens it.
 */
public interface ReaderLoadListener {
}
