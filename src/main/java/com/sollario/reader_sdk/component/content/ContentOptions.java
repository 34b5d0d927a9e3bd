package com.sollario.reader_sdk.component.content;

/**
 * Options a piece of content was fetched with, kept beside a download so it can be fetched again
 * the same way.
 */
public class ContentOptions {

    /** The directory the fetched file is kept in; null for the default. */
    public String requestedPath;

    public ContentOptions() {
    }

    /**
     * The fetch options of an image load.
     */
    public ContentOptions(com.sollario.reader_sdk.component.images.ImageOptions options) {
        requestedPath = options.requestedPath;
    }
}
