package com.sollario.reader_sdk.component.object.content;

/**
 * Content made of pages, such as an edition, known by its edition guid.
 */
public abstract class PageCollection extends BaseContent {

    protected PageCollection(String id) {
        super(id);
    }
}
