package com.dorvinor.smediapdf.reader;

/**
 * The screen a document's data is loaded for.
 */
public interface DocumentListener {
    String getNewsfeedId();
}
