package com.sylavel.api.content.model;

/**
 * Content of type COLLECTION, with the common fields only.
 */
public class ContentCollection extends AbstractContent {

    public ContentCollection() {
        setContentType(ContentType.COLLECTION);
    }
}
