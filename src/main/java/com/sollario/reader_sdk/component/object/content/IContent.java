package com.sollario.reader_sdk.component.object.content;

/**
 * Anything the reader delivers as content (an edition, a page, a feed, saved speech), known by its
 * id.
 */
public interface IContent {

    String getId();

    /**
     * Where the content is fetched from; null for content that has no URL.
     */
    default String getUrl() {
        return null;
    }
}
