package com.sollario.reader_sdk.component.content;

/**
 * Options a piece of content was fetched with, kept beside a download so it can be fetched again
 * the same way.
 */
public class ContentOptions {

    public ContentOptions() {
    }
}
